/*
 * Plays locally stored load tasks in an IjkVideoView, with an injected PlayerPresenter behind this
 * LoadTaskView. setup forwards the player's prepare, info, completion, error, time-change and
 * play-state callbacks to the EvvorixPlaybackControl. When the presenter delivers the task list
 * through updateTasks, a ControlListener is installed first and the control is then initialised
 * with the tasks, current task, type and position. Lifecycle callbacks pause, stop and release the
 * player, and back presses are offered to the control before the default handling.
 */
package com.fenrelia.evvorix.activity;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.view.View;
import android.view.WindowManager;

import com.kb.widget.listener.PlayerListeners;
import com.kb.widget.media.IjkVideoView;
import com.fenrelia.evvorix.R;
import com.fenrelia.evvorix.base.view.BaseView;
import com.fenrelia.evvorix.di.component.PlayOfflineComponent;
import com.fenrelia.evvorix.di.module.PlayOfflineModule;
import com.fenrelia.evvorix.db.LoadTask;
import com.fenrelia.evvorix.mvp.contract.LoadTaskContract;
import com.fenrelia.evvorix.presenter.PlayerPresenter;
import com.fenrelia.evvorix.utils.time.DateTimeUtils;
import com.fenrelia.evvorix.view.play.EvvorixPlaybackControl;

import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * Plays downloaded tasks. EvvorixPlaybackControl drives the IjkVideoView through a listener that
 * bridges the two.
 */
public final class PlayOfflineAty extends  BaseActivity2 implements LoadTaskContract.LoadTaskView{

    public PlayerPresenter mPresenter;

    public PlayerPresenter getPresenter() {
        PlayerPresenter mPresenter = this.mPresenter;
        if (mPresenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mPresenter");
        }

        return mPresenter;
    }

    public void attachPresenter(LoadTaskContract.LoadTaskPresenter loadTaskPresenter) {
        // Only checks the argument for null and keeps nothing; the injected PlayerPresenter is the
        // one used.
        Intrinsics.checkParameterIsNotNull(loadTaskPresenter, "presenter");
    }


    @Inject
    public void setPresenter(PlayerPresenter playerPresenter) {
        Intrinsics.checkParameterIsNotNull(playerPresenter, "<set-?>");
        this.mPresenter = playerPresenter;
    }


    @Override
    public void showError(String url) {
        // The string passed to this callback is set as the player's subtitle path.
        Intrinsics.checkParameterIsNotNull(url, "url");
        ((IjkVideoView) this._$_findCachedViewById(R.id.playView)).setSubtitlePath(url);
    }


    @Override
    public void updateTasks(List<LoadTask> tasks, LoadTask curTask, String vodType, int curPosition) {
        Intrinsics.checkParameterIsNotNull(vodType, "vodType");
        ((EvvorixPlaybackControl) this._$_findCachedViewById(R.id.evvorixPlaybackControl)).setControlListener((EvvorixPlaybackControl.ControlListener) (new EvvorixPlaybackControl.ControlListener() {
            public void start() {
                ((IjkVideoView) PlayOfflineAty.this._$_findCachedViewById(R.id.playView)).startPlay();
            }

            public void pause() {
                ((IjkVideoView) PlayOfflineAty.this._$_findCachedViewById(R.id.playView)).pausePlay();
            }

            // Each listener method looks the player up through the view cache at call time instead
            // of holding a reference to it.
            public int duration() {
                IjkVideoView playView = (IjkVideoView) PlayOfflineAty.this._$_findCachedViewById(R.id.playView);
                Intrinsics.checkExpressionValueIsNotNull(playView, "playView");
                return playView.getDuration();
            }

            // The player's position is widened to long here, while duration is returned as an int.
            public long getCurrentPosition() {
                IjkVideoView playView = (IjkVideoView) PlayOfflineAty.this._$_findCachedViewById(R.id.playView);
                Intrinsics.checkExpressionValueIsNotNull(playView, "playView");
                return playView.getCurrentPosition();
            }

            public void seekTo(long msec) {
                ((IjkVideoView) PlayOfflineAty.this._$_findCachedViewById(R.id.playView)).seekToPosition(msec);
            }

            public boolean isPlaying() {
                IjkVideoView playView = (IjkVideoView) PlayOfflineAty.this._$_findCachedViewById(R.id.playView);
                Intrinsics.checkExpressionValueIsNotNull(playView, "playView");
                return playView.isVideoPlaying();
            }

            public void stopBackgroundPlay() {
                ((IjkVideoView) PlayOfflineAty.this._$_findCachedViewById(R.id.playView)).stopBackgroundPlay();
            }

            public Bitmap screenshot() {
                IjkVideoView playView = (IjkVideoView) PlayOfflineAty.this._$_findCachedViewById(R.id.playView);
                Intrinsics.checkExpressionValueIsNotNull(playView, "playView");
                return playView.getScreenshot();
            }

            public void setVideoPath(String curPlayUrl) {
                Intrinsics.checkParameterIsNotNull(curPlayUrl, "curPlayUrl");
                IjkVideoView playView = (IjkVideoView) PlayOfflineAty.this._$_findCachedViewById(R.id.playView);
                Intrinsics.checkExpressionValueIsNotNull(playView, "playView");
                playView.setVideoPath(curPlayUrl);
            }

            public void clickBack() {
                // Back from the control closes through the presenter rather than by finishing the
                // activity directly.
                PlayerPresenter mPresenter = PlayOfflineAty.this.getPresenter();
                mPresenter.close();
            }

        }));
        ((EvvorixPlaybackControl) this._$_findCachedViewById(R.id.evvorixPlaybackControl)).initData(tasks, curTask, vodType, curPosition);
    }

    public View _$_findCachedViewById(int id) {
        // The cache map is created on the first lookup; a miss falls back to findViewById and
        // stores the result, null included.
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }

        View view = (View)this._$_findViewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this._$_findViewCache.put(id, view);
        }

        return view;
    }

    public PlayOfflineComponent getComponent() {
        // Built once, on the first call, from the app component's offline subcomponent.
        return (PlayOfflineComponent) this.componentLazy.getValue();
    }

    @Override
    public void injectDependencies() {
        // Injection runs the @Inject setter that fills mPresenter; getPresenter depends on this
        // having happened.
        this.getComponent().inject(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.aty_play_offline;
    }

    @Override
    public void setup() {
        // No video path is set here; the only path setter shown is setVideoPath on the listener
        // that updateTasks installs.
        this.initPlayer();
    }

    @Override
    public void onBackPressed() {
        // The control decides: true lets the default handling finish the activity, and false keeps
        // the press within the control.
        if (((EvvorixPlaybackControl) this._$_findCachedViewById(R.id.evvorixPlaybackControl)).onBackPressed()) {
            super.onBackPressed();
        }

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        Intrinsics.checkParameterIsNotNull(newConfig, "newConfig");
        super.onConfigurationChanged(newConfig);
        Resources resources = this.getResources();
        Intrinsics.checkExpressionValueIsNotNull(resources, "this.resources");
        // Copies the new orientation into the resources configuration; unlike PlayAty, no layout
        // change is made here.
        resources.getConfiguration().orientation = newConfig.orientation;
    }

    @Override
    protected void onDestroy() {
        ((IjkVideoView) this._$_findCachedViewById(R.id.playView)).release(true);
        ((IjkVideoView) this._$_findCachedViewById(R.id.playView)).stopBackgroundPlay();
        super.onDestroy();
    }

    /**
     * Pauses and saves the play time, then clears FLAG_KEEP_SCREEN_ON so the screen may
     * sleep while paused.
     */
    @Override
    protected void onPause() {
        ((IjkVideoView) this._$_findCachedViewById(R.id.playView)).pausePlay();
        ((EvvorixPlaybackControl) this._$_findCachedViewById(R.id.evvorixPlaybackControl)).savePlayTime();
        this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        super.onPause();
    }

    @Override
    protected void onResume() {
        // The presenter resumes before the base onResume runs.
        this.getPresenter().resume();
        super.onResume();
    }

    @Override
    public void onStop() {
        ((IjkVideoView) this._$_findCachedViewById(R.id.playView)).stopPlay();
        // Stops the player and clears FLAG_KEEP_SCREEN_ON before the base onStop.
        this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        super.onStop();
    }

    @Override
    public Object getComponentObject() {
        return this.getComponent();
    }

    @Override
    public BaseView getBasePresenter() {
        // This is a cast, so the injected PlayerPresenter must also be a BaseView, or a
        // ClassCastException is thrown.
        return (BaseView)this.getPresenter();
    }

    @Override
    public void setPresenter(LoadTaskContract.LoadTaskPresenter presenter) {
        this.attachPresenter(presenter);
    }

    private final void initPlayer() {
        ((EvvorixPlaybackControl) this._$_findCachedViewById(R.id.evvorixPlaybackControl)).loadingViewVisible(View.VISIBLE);
        ((IjkVideoView) this._$_findCachedViewById(R.id.playView)).setOnPreparedListener(new IMediaPlayer.OnPreparedListener() {
            public final void onPrepared(IMediaPlayer it) {
                 ((EvvorixPlaybackControl) PlayOfflineAty.this._$_findCachedViewById(R.id.evvorixPlaybackControl)).setCurrentPosition();
            }
        });
        ((IjkVideoView) this._$_findCachedViewById(R.id.playView)).setOnInfoListener(new IMediaPlayer.OnInfoListener() {
            public final boolean onInfo(IMediaPlayer mp, int what, int extra) {
                // The control's return value becomes the player's handled flag for info events.
                return ((EvvorixPlaybackControl) PlayOfflineAty.this._$_findCachedViewById(R.id.evvorixPlaybackControl)).onInfo(mp, what, extra);
            }
        });
        ((IjkVideoView) this._$_findCachedViewById(R.id.playView)).setOnCompletionListener(new IMediaPlayer.OnCompletionListener() {
            public final void onCompletion(IMediaPlayer mp) {
                ((EvvorixPlaybackControl) PlayOfflineAty.this._$_findCachedViewById(R.id.evvorixPlaybackControl)).onCompletion();
            }
        });
        ((IjkVideoView) this._$_findCachedViewById(R.id.playView)).setOnErrorListener(new IMediaPlayer.OnErrorListener() {
            public final boolean onError(IMediaPlayer mp, int what, int extra) {
                // The control's return value becomes the player's handled flag for errors.
                return  ((EvvorixPlaybackControl) PlayOfflineAty.this._$_findCachedViewById(R.id.evvorixPlaybackControl)).onError(mp, what, extra);
            }
        });
        ((IjkVideoView) this._$_findCachedViewById(R.id.playView)).setOnVideoSizeChangedListener((IMediaPlayer.OnVideoSizeChangedListener) VideoSizeListener.INSTANCE);
        ((IjkVideoView) this._$_findCachedViewById(R.id.playView)).setOnTimeChangeListener((PlayerListeners.OnTimeChangeListener) (new PlayerListeners.OnTimeChangeListener() {
            public final void onTimeChange() {
                com.logging.printer.LogPrinter.log("time change", new Object[0]);
                IjkVideoView playView = (IjkVideoView)PlayOfflineAty.this._$_findCachedViewById(R.id.playView);
                Intrinsics.checkExpressionValueIsNotNull(playView, "playView");
                // On each time change the current position is read, the control is set to the
                // playing state, and its time text and progress are updated from that position.
                long playTime = (long)playView.getCurrentPosition();
                ((EvvorixPlaybackControl)PlayOfflineAty.this._$_findCachedViewById(R.id.evvorixPlaybackControl)).setControllerState(EvvorixPlaybackControl.PlayerState.Companion.getSTATE_PLAYING());
                EvvorixPlaybackControl control = (EvvorixPlaybackControl)PlayOfflineAty.this._$_findCachedViewById(R.id.evvorixPlaybackControl);
                String timeText = DateTimeUtils.showTime(playTime);
                Intrinsics.checkExpressionValueIsNotNull(timeText, "DateTimeUtils.showTime(playTime)");
                control.setCurrentTime(timeText);
                ((EvvorixPlaybackControl)PlayOfflineAty.this._$_findCachedViewById(R.id.evvorixPlaybackControl)).setProgress();
            }
        }));
        ((IjkVideoView) this._$_findCachedViewById(R.id.playView)).setOnPlayStateChangeLister((PlayerListeners.OnPlayStateChangeListener) (new PlayerListeners.OnPlayStateChangeListener() {
            // The raw play-state int is passed straight to the control.
            public final void onPlayStateChange(int state) {
                ((EvvorixPlaybackControl)PlayOfflineAty.this._$_findCachedViewById(R.id.evvorixPlaybackControl)).playStateChange(state);
            }
        }));
    }

    static final KProperty[] $$delegatedProperties = new KProperty[]{(KProperty)Reflection.property1((PropertyReference1)(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(PlayOfflineAty.class), "mComponent", "getMComponent()Lcom/fenrelia/evvorix/dagger/component/PlayOfflineAtyComponent;")))};
    private HashMap _$_findViewCache;
    /**
     * Built on the first getComponent call by the factory in the initializer below, with a
     * PlayOfflineModule that wraps this activity as the LoadTaskView.
     */
    private final Lazy componentLazy;

    {
        this.componentLazy = LazyKt.lazy((Function0)(new Function0<PlayOfflineComponent>() {
            @Override
            public PlayOfflineComponent invoke() {
                return getAppComponent().getPlayOfflineSubcomponent().module(new PlayOfflineModule((LoadTaskContract.LoadTaskView)PlayOfflineAty.this)).build();
            }
        }));
    }
}
