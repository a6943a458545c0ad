/*
 * Plays a video-on-demand programme in an activity that serves as the view of an injected
 * PlayPresenter. setup reads the source id, type, content id, entry type and topic title from the
 * intent, places a lazily created ProgramInfoView below the player, registers on the EventBus and
 * asks the presenter to load the programme. The presenter answers through the view callbacks:
 * showAsset posts a ProgramInfoEvent, a RequestAuthEvent from the bus starts a play-auth request,
 * and showPlayUrl hands a redirect URL to the VodPlayerController. Lifecycle and orientation
 * changes are forwarded to the player controller, and a static field holds SLB info shared by
 * every instance.
 */
package com.fenrelia.evvorix.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.RelativeLayout;

import com.fenrelia.evvorix.R;
import com.fenrelia.evvorix.base.view.BaseView;
import com.fenrelia.evvorix.bean.EnterType;
import com.fenrelia.evvorix.bean.event.LSBUpdateEvent;
import com.fenrelia.evvorix.bean.event.ProgramInfoEvent;
import com.fenrelia.evvorix.bean.event.RequestAuthEvent;
import com.fenrelia.evvorix.di.component.PlayComponent;
import com.fenrelia.evvorix.di.module.PlayModule;
import com.fenrelia.evvorix.db.VodDao;
import com.fenrelia.evvorix.mvp.contract.VodPlayContract;
import com.fenrelia.evvorix.presenter.PlayPresenter;
import com.fenrelia.evvorix.player.VodPlayerController;
import com.fenrelia.evvorix.player.view.ProgramInfoView;
import com.fenrelia.evvorix.utils.CommonUtils;
import com.fenrelia.evvorix.utils.NavigationUtils;
import com.fenrelia.evvorix.view.dialog.SimpleDialog;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.HashMap;

import javax.inject.Inject;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import swl.com.requestframe.cyhd.response.AssetData;
import swl.com.requestframe.cyhd.response.GetSlbInfoBeanResultData;
import swl.com.requestframe.cyhd.response.GetVodPlayUrlResult;

public final class PlayAty extends BaseActivity2 implements VodPlayContract.VodPlayView {

    static final KProperty[] $$delegatedProperties = {Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(PlayAty.class), "infoView", "getInfoView()Lcom/fenrelia/evvorix/player/view/ProgramInfoView;")), Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(PlayAty.class), "mComponent", "getMComponent()Lcom/fenrelia/evvorix/dagger/component/PlayAtyComponent;"))};
    /**
     * Set by injection through setVodDao; showAsset throws UninitializedPropertyAccessException if
     * it is still null when an asset arrives.
     */
    public VodDao mVodDao;
    /**
     * Set by injection through setPresenter(PlayPresenter) and read only through getPresenter,
     * which throws while it is null.
     */
    public PlayPresenter mPresenter;
    /**
     * Created on first use by _$_findCachedViewById and keyed by view id.
     */
    private HashMap _$_findViewCache;
    /**
     * The defaults here are replaced in setup; sourceId is then passed with each load, each auth
     * request and each ProgramInfoEvent.
     */
    private String sourceId = "";
    /**
     * Passed as the program type to loadProgram and compared with "movie" in handleRequestAuth to
     * choose the title format.
     */
    private String sourceType = "";
    private String vodId = "";
    /**
     * Replaced in setup by the intent's serializable extra, which leaves it null when that extra
     * is missing.
     */
    private EnterType enterType = EnterType.CATEGORY;
    private String extraTitle;
    /**
     * Assigned in the instance initializer; the factory runs on the first getInfoView call, after
     * which the same ProgramInfoView is returned each time.
     */
    private final Lazy infoViewLazy;

    /**
     * Fresh RelativeLayout params of the given size replace the player's current params, so any
     * rules the layout gave the player are dropped on each call.
     */
    private final void setVideoLayout(int width, int height) {
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(width, height);
        VodPlayerController mVodPlayer = (VodPlayerController) _$_findCachedViewById(R.id.mVodPlayer);
        Intrinsics.checkExpressionValueIsNotNull(mVodPlayer, "mVodPlayer");
        mVodPlayer.setLayoutParams(layoutParams);
    }

    /**
     * slbInfo is static, so a value set here is seen by every PlayAty instance and through
     * Companion.
     */
    public static final void setSlbInfo(GetSlbInfoBeanResultData getSlbInfoBeanResultData) {
        slbInfo = getSlbInfoBeanResultData;
    }

    public static final GetSlbInfoBeanResultData getSlbInfo() {
        return slbInfo;
    }

    private final ProgramInfoView getInfoView() {
        return (ProgramInfoView) this.infoViewLazy.getValue();
    }

    @Override
    public void showLoading() {
        // Answers the loading callback by opening a dialog with the resource_no_enough message.
        SimpleDialog dialog = new SimpleDialog(getContext());
        dialog.setMessage(R.string.resource_no_enough);
        dialog.show();
    }

    @Override
    public void hideLoading() {
        // Answers the hide callback by having the info view show its check error.
        this.getInfoView().showCheckError();
    }

    @Override
    public void showEmpty() {
        // Answers the empty callback by resetting the info view's scroll state.
        this.getInfoView().resetScrollState();
    }

    public void closePage() {
        finishPage();
    }

    @Override
    public void showPoster(Bitmap bitmap, String label, String detail) {
        Intrinsics.checkParameterIsNotNull(bitmap, "bitmap");
        ((VodPlayerController) this._$_findCachedViewById(R.id.mVodPlayer)).displayAdImg(bitmap, label, detail);
    }

    @Inject
    public final void setVodDao(VodDao vodDao) {
        Intrinsics.checkParameterIsNotNull(vodDao, "<set-?>");
        this.mVodDao = vodDao;
    }

    public void attachPresenter(VodPlayContract.VodPlayPresenter vodPlayPresenter) {
        // Only checks the argument for null and keeps nothing; the presenter actually used is the
        // injected PlayPresenter.
        Intrinsics.checkParameterIsNotNull(vodPlayPresenter, "presenter");
    }

    @Inject
    public void setPresenter(PlayPresenter playPresenter) {
        Intrinsics.checkParameterIsNotNull(playPresenter, "<set-?>");
        this.mPresenter = playPresenter;
    }

    @Override
    public void showLoadError(String errorCode) {
        Intrinsics.checkParameterIsNotNull(errorCode, "errorCode");
        // The code is handed to CommonUtils together with this activity, which shows it as a
        // localized toast.
        CommonUtils.showLocalizedToast((Context) this, errorCode);
    }

    public final void loadProgram(String contentId, String programType) {
        Intrinsics.checkParameterIsNotNull(contentId, "contentId");
        Intrinsics.checkParameterIsNotNull(programType, "programType");
        // The activity's sourceId is inserted between the two arguments, e.g. loadProgram("42",
        // "movie") calls the presenter with ("42", sourceId, "movie").
        this.getPresenter().loadProgram(contentId, sourceId, programType);
    }

    @Override
    public void showException(Throwable throwable) {
    }

    @Override
    public void showAsset(AssetData assetData) {
        Intrinsics.checkParameterIsNotNull(assetData, "data");
        // Clears the info view's helper state before the event for the new asset is built.
        this.getInfoView().clearHelperState();
        VodDao vodDao = this.mVodDao;
        // Fails with UninitializedPropertyAccessException if injection has not yet set the DAO.
        if (vodDao == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mVodDao");
        }
        final ProgramInfoEvent event = new ProgramInfoEvent(assetData, vodDao, sourceId, enterType, extraTitle);
        // The player and the details listen from when they are attached to the window, which an
        // early answer can precede: the view posts the event once it is attached.
        this._$_findCachedViewById(R.id.mVodPlayer).post(new Runnable() {
            @Override
            public void run() {
                EventBus.getDefault().post(event);
            }
        });
    }

    @Override
    public void showPlayUrl(GetVodPlayUrlResult getVodPlayUrlResult) {
        Intrinsics.checkParameterIsNotNull(getVodPlayUrlResult, "bean");
        // Only the redirect URL from the result reaches the player, through setPlayUrl and
        // setUrlList.
        String playUrl = getVodPlayUrlResult.getRedirect_url();
        Intrinsics.checkExpressionValueIsNotNull(playUrl, "bean.redirect_url");
        setPlayUrl(playUrl);
    }

    @Subscribe
    public final void handleRequestAuth(RequestAuthEvent event) {
        String title;
        Intrinsics.checkParameterIsNotNull(event, "event");
        PlayPresenter mPresenter = this.getPresenter();
        String contentId = event.getData().getContentId();
        Intrinsics.checkExpressionValueIsNotNull(contentId, "event.data.contentId");

        // The auth request goes out first; the title and current content id are recorded after it.
        mPresenter.requestPlayAuth(contentId, sourceId);
        // Movies use the name alone, while any other type appends the event index, e.g. name "Ep"
        // with index 2 gives "Ep2".
        if (Intrinsics.areEqual("movie", this.sourceType)) {
            title = event.getData().getName();
            Intrinsics.checkExpressionValueIsNotNull(title, "event.data.name");
        } else {
            title = event.getData().getName() + event.getIndex();
        }
        this.programTitle = title;
        String contentId2 = event.getData().getContentId();
        Intrinsics.checkExpressionValueIsNotNull(contentId2, "event.data.contentId");
        this.currentContentId = contentId2;
    }

    public View _$_findCachedViewById(int id) {
        // The cache map is created on the first lookup.
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(id);
        // A miss falls back to findViewById and stores the result; a null result is stored as
        // well, so a later call looks the id up again.
        if (view == null) {
            view = this.findViewById(id);
            this._$_findViewCache.put(id, view);
        }
        return view;
    }

    public PlayComponent getComponent() {
        // Built once, on the first call, by componentLazy from the app component's play
        // subcomponent with a PlayModule that wraps this activity.
        return (PlayComponent) this.componentLazy.getValue();
    }

    @Override
    public void injectDependencies() {
        // Injection runs the @Inject setters, filling mVodDao and mPresenter; getPresenter and
        // showAsset depend on this having happened.
        this.getComponent().inject(this);
    }

    public PlayPresenter getPresenter() {
        PlayPresenter mPresenter = this.mPresenter;
        if (mPresenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mPresenter");
        }
        return mPresenter;
    }

    @Override
    public int getLayoutId() {
        return R.layout.aty_play;
    }

    @Override
    public void setup() {
        // Missing extras fall back to defaults: the source id and content id become a single
        // space, and the type becomes "movie".
        String extra = this.getIntent().getStringExtra(VodPlayContract.VodPlayView.keys.getSourceIdKey());
        if (extra == null) {
            extra = " ";
        }

        this.sourceId = extra;
        extra = this.getIntent().getStringExtra(VodPlayContract.VodPlayView.keys.getTypeKey());
        if (extra == null) {
            extra = "movie";
        }

        this.sourceType = extra;
        extra = this.getIntent().getStringExtra(VodPlayContract.VodPlayView.keys.getContentIdKey());
        if (extra == null) {
            extra = " ";
        }

        this.vodId = extra;
        Object enterTypeExtra = this.getIntent().getSerializableExtra(VodPlayContract.VodPlayView.keys.getEntryTypeKey());
        // A missing entry-type extra makes this null, replacing the CATEGORY default.
        this.enterType = (EnterType) enterTypeExtra;
        extra = this.getIntent().getStringExtra(VodPlayContract.VodPlayView.keys.getTopicNameKey());
        if (extra == null) {
            extra = null;
        }

        this.extraTitle = extra;
        // The programme's details go under the player; a rotation to landscape hides them.
        RelativeLayout.LayoutParams infoParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        // BELOW ties the info view to the player's id, so it stays under the player when
        // onConfigurationChanged resizes it.
        infoParams.addRule(RelativeLayout.BELOW, R.id.mVodPlayer);
        ((RelativeLayout) this._$_findCachedViewById(R.id.mVodPlayer).getParent()).addView(this.getInfoView(), infoParams);
        // Registration comes before the load starts, so handleRequestAuth and updateSlbInfo can
        // receive events from then on; onDestroy unregisters.
        EventBus.getDefault().register(this);
        this.loadProgram(this.vodId, this.sourceType);
    }

    public void setPlayUrl(String playUrl) {
        Intrinsics.checkParameterIsNotNull(playUrl, "playUrl");
        ((VodPlayerController) this._$_findCachedViewById(R.id.mVodPlayer)).setUrlList(playUrl);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Super is not called, so back only hides the player controls and does not close the activity
     * from here.
     */
    @Override
    public void onBackPressed() {
        ((VodPlayerController) this._$_findCachedViewById(R.id.mVodPlayer)).showOrHideControls(false);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        Intrinsics.checkParameterIsNotNull(newConfig, "newConfig");
        super.onConfigurationChanged(newConfig);
        Resources resources = this.getResources();
        Intrinsics.checkExpressionValueIsNotNull(resources, "this.resources");
        // Copies the new orientation into the activity's resources configuration before the player
        // and the layout react to it.
        resources.getConfiguration().orientation = newConfig.orientation;
        ((VodPlayerController) this._$_findCachedViewById(R.id.mVodPlayer)).onOrientationChange(newConfig);
        // In landscape the player fills the screen and the info view is hidden. Any other
        // orientation uses full width, a height scaled from 408 design units, and shows the info
        // view.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            this.setVideoLayout(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            this.getInfoView().setVisibility(View.GONE);
        } else {
            this.setVideoLayout(RelativeLayout.LayoutParams.MATCH_PARENT, AutoUtils.getPercentHeightSize(408));
            this.getInfoView().setVisibility(View.VISIBLE);
        }

    }

    @Override
    protected void onDestroy() {
        // Unregisters from the bus before the base destroy, so no further events reach this
        // activity; the player is then set idle and the info view's helper state cleared.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
        ((VodPlayerController) _$_findCachedViewById(R.id.mVodPlayer)).ctrlIdle();
        this.getInfoView().clearHelperState();
    }

    @Override
    protected void onPause() {
        // The player pauses after the base onPause, and onResume resumes it after the base
        // onResume.
        super.onPause();
        ((VodPlayerController) this._$_findCachedViewById(R.id.mVodPlayer)).ctrlPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        ((VodPlayerController) this._$_findCachedViewById(R.id.mVodPlayer)).ctrlResume();
    }

    @Override
    public Object getComponentObject() {
        return this.getComponent();
    }

    @Override
    public void setPresenter(VodPlayContract.VodPlayPresenter presenter) {
        this.attachPresenter(presenter);
    }

    @Override
    public BaseView getBasePresenter() {
        // This is a cast, so the injected PlayPresenter must also be a BaseView, or a
        // ClassCastException is thrown.
        return (BaseView) this.getPresenter();
    }

    @Subscribe
    public final void updateSlbInfo(LSBUpdateEvent event) {
        Intrinsics.checkParameterIsNotNull(event, "event");
        // The event data is prefixed with "SlbInfoData: " and passed, with this activity, to
        // NavigationUtils.consume.
        NavigationUtils.consume(this, "SlbInfoData: " + event.getData());
    }

    /**
     * Shared by all instances and reached in this class only through the static accessors and
     * Companion.
     */
    private static GetSlbInfoBeanResultData slbInfo;

    /**
     * Each method delegates to PlayAty's matching static accessor for slbInfo.
     */
    public static final class Companion {
        public final GetSlbInfoBeanResultData getSlbInfo() {
            return PlayAty.getSlbInfo();
        }

        public final void setSlbInfo(GetSlbInfoBeanResultData getSlbInfoBeanResultData) {
            PlayAty.setSlbInfo(getSlbInfoBeanResultData);
        }

        private Companion() {
        }

        public Companion(DefaultConstructorMarker $consstructor_marker) {
            this();
        }
    }

    /**
     * Single Companion instance, built through the marker constructor with a null marker.
     */
    public static final PlayAty.Companion Companion = new PlayAty.Companion((DefaultConstructorMarker) null);

    {
        // Both lazies are assigned here, and each factory runs on first access: the info view gets
        // this activity as its context, and the component gets it as the view in PlayModule.
        this.infoViewLazy = LazyKt.lazy((Function0) (new Function0<ProgramInfoView>() {
            @Override
            public ProgramInfoView invoke() {
                return new ProgramInfoView((Context) PlayAty.this);
            }
        }));
        this.componentLazy = LazyKt.lazy((Function0) (new Function0<PlayComponent>() {
            @Override
            public PlayComponent invoke() {
                return getAppComponent().getPlaySubcomponent().module(new PlayModule((VodPlayContract.VodPlayView) PlayAty.this)).build();
            }
        }));
    }

    /**
     * Both are overwritten by handleRequestAuth on each RequestAuthEvent.
     */
    private String programTitle = " ";
    private String currentContentId = "";
    private final Lazy componentLazy;
}
