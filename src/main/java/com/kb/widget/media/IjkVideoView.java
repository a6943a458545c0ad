/*
 * Plays one media path at a time through an android.media.MediaPlayer drawn on a TextureView, with
 * SubRip subtitles on a TextView above it. Two fields drive it: currentState, set only through
 * setCurrentState from player callbacks and commands, and targetState, the caller's last request,
 * so start(), pause() or seekTo() called before preparation take effect in onPrepared. openVideo
 * releases the old player and creates a new one, and release frees it. Listeners get
 * mediaPlayerHandle as their player, and the per-second tick, the buffering timeout and the
 * subtitle results all run on a main-looper Handler.
 */
package com.kb.widget.media;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.SurfaceTexture;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.Surface;
import android.view.TextureView;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.kb.widget.callback.VideoCallback;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * Video view on android.media.MediaPlayer: a TextureView for the picture and a TextView for
 * subtitles. setVideoPath opens the media; start() before or after that plays it once prepared.
 */
public class IjkVideoView extends FrameLayout {

    /**
     * Values of currentState and targetState; isInPlaybackState treats PAUSED, PLAYING, PREPARED
     * and PLAYBACK_COMPLETED as states in which the player can be queried.
     */
    public static final int STATE_ERROR = -1;
    public static final int STATE_IDLE = 0;
    public static final int STATE_PREPARING = 1;
    public static final int STATE_PAUSED = 2;
    public static final int STATE_PLAYING = 3;
    public static final int STATE_PREPARED = 4;
    public static final int STATE_PLAYBACK_COMPLETED = 5;

    /** Display mode: keep the video's aspect ratio inside the view. */
    public static final int DISPLAY_FIT = 0;
    /** Display mode: stretch the video over the whole view. */
    public static final int DISPLAY_FILL = 1;

    /**
     * Passed as the what value to onErrorListener when opening the media throws.
     */
    private static final int MEDIA_ERROR_UNKNOWN = 1;
    private static final long TIME_CHANGE_INTERVAL = 1000L;
    /**
     * How long buffering may last before onBufferingTimeOut is called.
     */
    private static final long BUFFERING_TIMEOUT = 30000L;

    /**
     * Matches a timing line such as 00:01:02,500 --> 00:01:04,000; groups 1 to 4 are the start and
     * 5 to 8 the end, with a comma or dot before the last field.
     */
    private static final Pattern SRT_TIME = Pattern.compile(
            "(\\d+):(\\d+):(\\d+)[,.](\\d+)\\s*-->\\s*(\\d+):(\\d+):(\\d+)[,.](\\d+)");

    /**
     * Bound to the main looper, so work posted from the subtitle reader thread runs on the UI
     * thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /** What the listeners get as the player that raised them. */
    private final IMediaPlayer mediaPlayerHandle = new IMediaPlayer() {
    };

    private TextureView textureView;
    private TextView subtitleView;
    /**
     * Exists only while the texture is available; openVideo attaches it when it is present,
     * otherwise onSurfaceTextureAvailable attaches it to the player later.
     */
    private Surface surface;
    private MediaPlayer mediaPlayer;

    private String videoPath;
    private String subtitlePath;
    /** SubRip cues of subtitlePath: start and end in milliseconds, then the text. */
    private List<Object[]> subtitles = Collections.emptyList();
    private int currentState = STATE_IDLE;
    private int targetState = STATE_IDLE;
    /**
     * A seek requested before the player could seek; 0 means no seek is pending.
     */
    private long seekWhenPrepared;
    /**
     * Stays 0 until the player reports a size, and while it is 0 layoutTexture stretches the
     * texture over the view.
     */
    private int videoWidth;
    private int videoHeight;
    private int displayMode = DISPLAY_FIT;
    private int playerType;

    private IMediaPlayer.OnPreparedListener onPreparedListener;
    private IMediaPlayer.OnCompletionListener onCompletionListener;
    private IMediaPlayer.OnInfoListener onInfoListener;
    private IMediaPlayer.OnErrorListener onErrorListener;
    private IMediaPlayer.OnVideoSizeChangedListener onVideoSizeChangedListener;
    private IMediaPlayer.OnBufferingTimeOutListener onBufferingTimeOutListener;
    private VideoCallback.OnPlayStateChangeListener onPlayStateChangeListener;
    private VideoCallback.OnTimeChangeListener onTimeChangeListener;

    /**
     * Posted by setCurrentState on entering PLAYING; each run shows the subtitle for the current
     * position and calls the listener, and it stops rescheduling itself once the player is not
     * playing.
     */
    private final Runnable timeTick = new Runnable() {
        @Override
        public void run() {
            if (isInPlaybackState() && mediaPlayer.isPlaying()) {
                showSubtitle(mediaPlayer.getCurrentPosition());
                if (onTimeChangeListener != null) {
                    onTimeChangeListener.onTimeChange();
                }
                handler.postDelayed(this, TIME_CHANGE_INTERVAL);
            }
        }
    };

    /**
     * Posted when buffering starts and removed when buffering ends or on release, so it fires only
     * after 30 s of unbroken buffering.
     */
    private final Runnable bufferingTimeout = new Runnable() {
        @Override
        public void run() {
            if (onBufferingTimeOutListener != null) {
                onBufferingTimeOutListener.onBufferingTimeOut(mediaPlayerHandle);
            }
        }
    };

    public IjkVideoView(Context context) {
        this(context, null);
    }

    public IjkVideoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IjkVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        textureView = new TextureView(context);
        textureView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture texture, int width, int height) {
                // The surface wraps the new texture and is handed to the current player, if there
                // is one.
                surface = new Surface(texture);
                if (mediaPlayer != null) {
                    mediaPlayer.setSurface(surface);
                }
            }

            @Override
            public void onSurfaceTextureSizeChanged(SurfaceTexture texture, int width, int height) {
            }

            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture texture) {
                // The player is detached before the surface is released.
                if (mediaPlayer != null) {
                    mediaPlayer.setSurface(null);
                }
                if (surface != null) {
                    surface.release();
                    surface = null;
                }
                // Returning true lets the TextureView release the SurfaceTexture itself.
                return true;
            }

            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture texture) {
            }
        });
        // Added before the subtitle view, so the FrameLayout draws the subtitles on top.
        addView(textureView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        subtitleView = new TextView(context);
        subtitleView.setTextColor(Color.WHITE);
        subtitleView.setGravity(Gravity.CENTER_HORIZONTAL);
        addView(subtitleView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
    }

    public void setVideoPath(String path) {
        videoPath = path;
        // A new path drops any seek kept for the previous one.
        seekWhenPrepared = 0;
        // As ijkplayer's default (start-on-prepared), a newly set path plays once prepared.
        targetState = STATE_PLAYING;
        openVideo();
        requestLayout();
        invalidate();
    }

    public String getVideoPath() {
        return videoPath;
    }

    /**
     * Reads the SubRip file at path (a URL or a file) in the background; its lines are then shown
     * in time with the video.
     */
    public void setSubtitlePath(final String path) {
        subtitlePath = path;
        subtitles = Collections.emptyList();
        // Old cues and text are cleared at once, so the previous file's lines do not show with the
        // new video.
        subtitleView.setText(null);
        if (path == null) {
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                final List<Object[]> cues = readSubtitles(path);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Cues of a path that was replaced while it was being read are dropped.
                        if (path.equals(subtitlePath)) {
                            subtitles = cues;
                        }
                    }
                });
            }
        }).start();
    }

    private static List<Object[]> readSubtitles(String path) {
        List<Object[]> cues = new ArrayList<>();
        // A path containing :// is opened as a URL, and anything else as a local file.
        try (InputStream in = path.contains("://") ? new URL(path).openStream() : new FileInputStream(path);
             BufferedReader reader = new BufferedReader(new InputStreamReader(in, "UTF-8"))) {
            String line;
            Object[] cue = null;
            while ((line = reader.readLine()) != null) {
                Matcher time = SRT_TIME.matcher(line);
                // A timing line opens a cue, a blank line closes it, and text lines join the open
                // cue with line breaks; the index line before each timing line finds no open cue
                // and is skipped.
                if (time.find()) {
                    cue = new Object[]{millis(time, 1), millis(time, 5), ""};
                    cues.add(cue);
                } else if (line.trim().isEmpty()) {
                    cue = null;
                } else if (cue != null) {
                    cue[2] = ((String) cue[2]).isEmpty() ? line : cue[2] + "\n" + line;
                }
            }
        } catch (IOException | RuntimeException e) {
            // On a read or parse failure, the cues read so far are kept.
            return cues;
        }
        return cues;
    }

    /**
     * Combines hours, minutes, seconds and the last field from the four groups starting at group:
     * 01:02:03,450 gives ((1*60+2)*60+3)*1000+450 = 3723450.
     */
    private static long millis(Matcher time, int group) {
        return ((Long.parseLong(time.group(group)) * 60 + Long.parseLong(time.group(group + 1))) * 60
                + Long.parseLong(time.group(group + 2))) * 1000 + Long.parseLong(time.group(group + 3));
    }

    private void showSubtitle(long position) {
        String text = null;
        for (Object[] cue : subtitles) {
            // The start is inclusive and the end exclusive; the first matching cue wins, and when
            // none matches the text is cleared.
            if ((Long) cue[0] <= position && position < (Long) cue[1]) {
                text = (String) cue[2];
                break;
            }
        }
        subtitleView.setText(text);
    }

    public String getSubTitlePath() {
        return subtitlePath;
    }

    public void setPlayerType(int playerType) {
        this.playerType = playerType;
    }

    public void setDisplayMode(int displayMode) {
        this.displayMode = displayMode;
        // Applied to the texture's layout params at once.
        layoutTexture();
    }

    /**
     * Opens the media of the path set so far; without a path nothing happens.
     */
    public void prepareAsync() {
        // Releases any open player and prepares again, keeping the target state.
        openVideo();
    }

    private void openVideo() {
        if (videoPath == null) {
            return;
        }
        // targetState survives, so a start() requested earlier still happens once the new player
        // is prepared.
        release(false);
        MediaPlayer player = new MediaPlayer();
        mediaPlayer = player;
        // On preparation the order is: state, video size and texture layout, the listener, then
        // any pending seek, then start if playing was requested.
        player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                setCurrentState(STATE_PREPARED);
                videoWidth = mp.getVideoWidth();
                videoHeight = mp.getVideoHeight();
                layoutTexture();
                if (onPreparedListener != null) {
                    onPreparedListener.onPrepared(mediaPlayerHandle);
                }
                if (seekWhenPrepared != 0) {
                    seekTo(seekWhenPrepared);
                }
                if (targetState == STATE_PLAYING) {
                    start();
                }
            }
        });
        player.setOnVideoSizeChangedListener(new MediaPlayer.OnVideoSizeChangedListener() {
            @Override
            public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
                videoWidth = width;
                videoHeight = height;
                layoutTexture();
                if (onVideoSizeChangedListener != null) {
                    // The last two arguments are always 1.
                    onVideoSizeChangedListener.onVideoSizeChanged(mediaPlayerHandle, width, height, 1, 1);
                }
            }
        });
        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // An error state is kept, because MediaPlayer calls onCompletion after an error
                // that was not reported as handled; the listener is called either way.
                if (currentState != STATE_ERROR) {
                    setCurrentState(STATE_PLAYBACK_COMPLETED);
                    targetState = STATE_PLAYBACK_COMPLETED;
                }
                if (onCompletionListener != null) {
                    onCompletionListener.onCompletion(mediaPlayerHandle);
                }
            }
        });
        player.setOnInfoListener(new MediaPlayer.OnInfoListener() {
            @Override
            public boolean onInfo(MediaPlayer mp, int what, int extra) {
                // Each buffering start restarts the 30 s timer; the method returns the listener's
                // result, or false when there is none.
                if (what == IMediaPlayer.MEDIA_INFO_BUFFERING_START) {
                    handler.removeCallbacks(bufferingTimeout);
                    handler.postDelayed(bufferingTimeout, BUFFERING_TIMEOUT);
                } else if (what == IMediaPlayer.MEDIA_INFO_BUFFERING_END) {
                    handler.removeCallbacks(bufferingTimeout);
                }
                return onInfoListener != null && onInfoListener.onInfo(mediaPlayerHandle, what, extra);
            }
        });
        player.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                // Both states become ERROR, so start() and seekTo() no longer reach this player
                // until the media is opened again.
                setCurrentState(STATE_ERROR);
                targetState = STATE_ERROR;
                return onErrorListener != null && onErrorListener.onError(mediaPlayerHandle, what, extra);
            }
        });
        try {
            // MediaPlayer's state rules require setDataSource before prepareAsync and the stream
            // type to be set before preparing.
            player.setDataSource(videoPath);
            if (surface != null) {
                player.setSurface(surface);
            }
            player.setAudioStreamType(AudioManager.STREAM_MUSIC);
            player.setScreenOnWhilePlaying(true);
            player.prepareAsync();
            // PREPARING is set only after prepareAsync returns without throwing.
            setCurrentState(STATE_PREPARING);
        } catch (IOException | IllegalArgumentException | IllegalStateException e) {
            setCurrentState(STATE_ERROR);
            targetState = STATE_ERROR;
            // Reported from the main loop, as the media player reports its own errors, so a
            // listener that opens the media again does not recurse.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (onErrorListener != null) {
                        onErrorListener.onError(mediaPlayerHandle, MEDIA_ERROR_UNKNOWN, 0);
                    }
                }
            });
        }
    }

    private void layoutTexture() {
        LayoutParams params = (LayoutParams) textureView.getLayoutParams();
        int width = getWidth();
        int height = getHeight();
        // Fill mode, an unknown video size and a view not yet measured all stretch the texture
        // over the whole view.
        if (displayMode == DISPLAY_FILL || videoWidth <= 0 || videoHeight <= 0 || width <= 0 || height <= 0) {
            params.width = LayoutParams.MATCH_PARENT;
            params.height = LayoutParams.MATCH_PARENT;
        } else if ((long) videoWidth * height > (long) width * videoHeight) {
            params.width = width;
            params.height = (int) ((long) width * videoHeight / videoWidth);
        } else {
            params.width = (int) ((long) height * videoWidth / videoHeight);
            params.height = height;
        }
        textureView.setLayoutParams(params);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Deferred to a later message, so the new params are set after the current layout pass
        // rather than during it.
        post(new Runnable() {
            @Override
            public void run() {
                layoutTexture();
            }
        });
    }

    private boolean isInPlaybackState() {
        return mediaPlayer != null && currentState != STATE_ERROR && currentState != STATE_IDLE
                && currentState != STATE_PREPARING;
    }

    private void setCurrentState(int state) {
        // A repeated state does nothing, so the listener hears only changes; every state except
        // PLAYING stops the tick.
        if (currentState == state) {
            return;
        }
        currentState = state;
        handler.removeCallbacks(timeTick);
        if (state == STATE_PLAYING) {
            handler.post(timeTick);
        }
        if (onPlayStateChangeListener != null) {
            onPlayStateChangeListener.onPlayStateChange(state);
        }
    }

    public void start() {
        // Before preparation only targetState is set, and onPrepared calls start() again.
        if (isInPlaybackState()) {
            mediaPlayer.start();
            setCurrentState(STATE_PLAYING);
        }
        targetState = STATE_PLAYING;
    }

    public void play() {
        start();
    }

    public void startPlay() {
        start();
    }

    public void pause() {
        pauseMedia();
    }

    private void pauseMedia() {
        // Pausing a player that is not playing changes only targetState, which keeps a pending
        // preparation from starting playback.
        if (isInPlaybackState() && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            setCurrentState(STATE_PAUSED);
        }
        targetState = STATE_PAUSED;
    }

    public void pausePlay() {
        pause();
    }

    /**
     * Pauses; the media stays open, so resume() goes on from the same place. It pauses the media
     * itself: a subclass's pause() may do more (the app's player stops and releases there).
     */
    public void reset() {
        pauseMedia();
    }

    /**
     * Goes on playing; a released player opens the media again first.
     */
    public void resume() {
        // After release the player is opened again from videoPath, and start() then sets
        // targetState so it plays once prepared; with no videoPath, start() only sets targetState.
        if (mediaPlayer == null) {
            openVideo();
        }
        start();
    }

    public void seekTo(long msec) {
        // When the player is not ready yet, the position is kept and applied in onPrepared.
        if (isInPlaybackState()) {
            mediaPlayer.seekTo((int) msec);
            seekWhenPrepared = 0;
        } else {
            seekWhenPrepared = msec;
        }
    }

    public void seekToPosition(long msec) {
        seekTo(msec);
    }

    public boolean isPlaying() {
        return isInPlaybackState() && mediaPlayer.isPlaying();
    }

    public boolean isVideoPlaying() {
        return isPlaying();
    }

    public int getCurrentPosition() {
        // Returns 0 while no player is in a playback state.
        if (isInPlaybackState()) {
            return mediaPlayer.getCurrentPosition();
        }
        return 0;
    }

    public int getDuration() {
        if (isInPlaybackState()) {
            return mediaPlayer.getDuration();
        }
        // Returns -1 while the duration cannot be queried.
        return -1;
    }

    /**
     * The frame on screen, or null while nothing is shown.
     */
    public Bitmap getScreenshot() {
        // getBitmap copies the current frame at the view's size.
        return textureView.isAvailable() ? textureView.getBitmap() : null;
    }

    /**
     * Stops playback and frees the media player.
     */
    public void stopPlay() {
        if (mediaPlayer != null) {
            // stop is called only in a playback state; release(true) then clears targetState so
            // that nothing starts later.
            if (isInPlaybackState()) {
                mediaPlayer.stop();
            }
            release(true);
        }
    }

    public void stopVideo() {
        stopPlay();
    }

    /**
     * The view plays nothing once it is gone: the media player still held is freed.
     */
    public void stopBackgroundPlay() {
        release(true);
    }

    public void release(boolean clearTargetState) {
        // The buffering timer is cancelled even when no player is held.
        handler.removeCallbacks(bufferingTimeout);
        if (mediaPlayer != null) {
            // reset returns the player to idle before it is released; switching to IDLE also stops
            // the tick.
            mediaPlayer.reset();
            mediaPlayer.release();
            mediaPlayer = null;
            setCurrentState(STATE_IDLE);
            // openVideo passes false, so a requested start survives the swap to a new player.
            if (clearTargetState) {
                targetState = STATE_IDLE;
            }
        }
    }

    public void setOnPreparedListener(IMediaPlayer.OnPreparedListener listener) {
        onPreparedListener = listener;
    }

    public void setOnCompletionListener(IMediaPlayer.OnCompletionListener listener) {
        onCompletionListener = listener;
    }

    public void setOnInfoListener(IMediaPlayer.OnInfoListener listener) {
        onInfoListener = listener;
    }

    public void setOnErrorListener(IMediaPlayer.OnErrorListener listener) {
        onErrorListener = listener;
    }

    public void setOnVideoSizeChangedListener(IMediaPlayer.OnVideoSizeChangedListener listener) {
        onVideoSizeChangedListener = listener;
    }

    public void setOnBufferingTimeOutListener(IMediaPlayer.OnBufferingTimeOutListener listener) {
        onBufferingTimeOutListener = listener;
    }

    public void setOnPlayStateChangeLister(VideoCallback.OnPlayStateChangeListener listener) {
        onPlayStateChangeListener = listener;
    }

    public void setOnTimeChangeListener(VideoCallback.OnTimeChangeListener listener) {
        onTimeChangeListener = listener;
    }
}
