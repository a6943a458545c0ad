/*
 * Defines the contract that player implementations expose: transport controls (start, pause, stop,
 * resume, reset, release), position and duration queries, seeking, and the video and subtitle
 * paths. Callers observe a player through the nested single-purpose listener interfaces, and each
 * interface is attached by its own setter.
 */
package com.fenrelia.evvorix.player;

/**
 * 点播播放器基础接口
 *
 */

public interface VodPlayer {
    void start();
    void pause();
    void stop();
    void resume();
    void release();
    void reset();
    boolean isPlaying();
    long getCurPosition();
    long getPlayDuration();
    void seekTo(long time);
    String getVideoPath();
    void setVideoPath(String videoPath);
    String getSubPath();
    void setSubPath(String subPath);
    /**
     * Completion, error and prepared callbacks receive the player that fired them, so one listener
     * object can serve several players; the other callbacks carry no player argument.
     */
    void setOnBufferTimeOutListener(BufferTimeOutListener listener);
    void setOnCompletionListener(CompletionListener listener);
    void setOnErrorListener(ErrorListener listener);
    void setOnInfoListener(InfoListener listener);
    void setOnPreparedListener(PreparedListener listener);
    void setOnStateListener(StateListener listener);
    void setOnStopPlayBackListener(StopPlayBackListener listener);
    void setOnTimeChangeListener(TimeChangeListener listener);

    interface BufferTimeOutListener {
        void onBufferTimeOut();
    }

    interface CompletionListener {
        void onCompletion(VodPlayer iMediaPlayer);
    }

    interface ErrorListener {
        void onError(VodPlayer iMediaPlayer, int error);
    }

    interface InfoListener {
        void onBufferingStart();
        void onBufferingEnd();
        void onRenderStart();
    }

    interface PreparedListener {
        void onPrepared(VodPlayer iMediaPlayer);
    }

    interface StateListener {
        void onPlay();
        void onPause();
    }

    interface StopPlayBackListener {
        void onStopPlayBack();
    }

    interface TimeChangeListener {
        void onTimeChange();
    }
}
