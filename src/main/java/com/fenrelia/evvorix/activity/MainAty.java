package com.fenrelia.evvorix.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.widget.RadioGroup;

import com.fenrelia.evvorix.R;
import com.fenrelia.evvorix.app.App;
import com.fenrelia.evvorix.bean.MemberInfo;
import com.fenrelia.evvorix.bean.event.ActionEvent;
import com.fenrelia.evvorix.bean.event.ActiveSuccessEvent;
import com.fenrelia.evvorix.bean.event.LSBUpdateEvent;
import com.fenrelia.evvorix.bean.event.LoginSuccessEvent;
import com.fenrelia.evvorix.constants.AppConstants;
import com.fenrelia.evvorix.di.component.MainComponent;
import com.fenrelia.evvorix.di.module.MainModule;
import com.fenrelia.evvorix.fragment.HomeFrag;
import com.fenrelia.evvorix.fragment.ListFragment;
import com.fenrelia.evvorix.fragment.MineFragment;
import com.fenrelia.evvorix.fragment.VodFragment;
import com.fenrelia.evvorix.remote.EvvorixRepository;
import com.fenrelia.evvorix.remote.PortalRepository;
import com.fenrelia.evvorix.utils.AdvertManager;
import com.fenrelia.evvorix.utils.CommonUtils;
import com.fenrelia.evvorix.utils.NavigationUtils;
import com.fenrelia.evvorix.utils.PreferenceStore;
import com.fenrelia.evvorix.utils.SessionReporter;
import com.fenrelia.evvorix.utils.time.DateTimeUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import swl.com.requestframe.cyhd.bean.GetColumnContentsBean;
import swl.com.requestframe.cyhd.bean.GetSlbInfoBean;
import swl.com.requestframe.cyhd.response.ChildColumnList;
import swl.com.requestframe.cyhd.response.GetSlbInfoBeanResult;
import swl.com.requestframe.cyhd.response.GetSlbInfoBeanResultData;
import swl.com.requestframe.cyhd.response.LoginResult;
import swl.com.requestframe.cyhd.response.LoginResultData;
import swl.com.requestframe.device.MacAddressUtil;
import swl.com.requestframe.entity.ChildColumn;
import swl.com.requestframe.memberSystem.response.LoginInfoResponse;

/**
 * The main screen: a bottom tab bar over the four pages MainComponent wires (home, VOD, live list,
 * mine). The pages get their components from this activity through HasComponent.
 */
public final class MainAty extends BaseActivity {
    public static final int TAB_HOME = 0;
    public static final int TAB_VOD = 1;
    public static final int TAB_LIVE = 2;
    public static final int TAB_MINE = 3;

    private static final int[] TAB_IDS = {R.id.mainTabHome, R.id.mainTabVod, R.id.mainTabLive, R.id.mainTabMine};

    private MainComponent component;
    private RadioGroup tabBar;
    private int currentTab = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aty_main);
        component = getAppComponent().getAppSubcomponent().module(new MainModule(this)).build();
        component.inject(this);
        EventBus.getDefault().register(this);

        tabBar = (RadioGroup) findViewById(R.id.mainTabBar);
        tabBar.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                for (int i = 0; i < TAB_IDS.length; i++) {
                    if (TAB_IDS[i] == checkedId) {
                        showTab(i);
                    }
                }
            }
        });
        // A fresh start shows the booting advert page on the splash's terms: cached and not expired.
        PreferenceStore pref = App.Companion.getInstance().getPref();
        if (savedInstanceState == null && CommonUtils.getCachedImageFile(pref.getBootingUrl()) != null
                && DateTimeUtils.isNotExpired(pref.getBootingTime(), DateTimeUtils.getCurTimess())) {
            NavigationUtils.startActivityByClass(this, StartAdPagerAty.class);
        }
        // The advert config (home, pause and booting ads) is fetched once per start.
        AdvertManager.INSTANCE.requestAdvert(this);
        startUp();
    }

    /**
     * Signs in (saved account, else tourist) and loads the root columns before the pages open:
     * the home page shows its error view while RootColumnId.mainId is still -1. Then it signs in
     * to the cyhd services with that member's token, loads their root columns (the VOD and live
     * pages read them) and the SLB info the players need. The pages open when this ends either
     * way; the home page's retry signs in again.
     */
    private void startUp() {
        final PortalRepository repository = PortalRepository.companion.getRepository();
        repository.loginAuto(this)
                .flatMap(new Func1<LoginInfoResponse, Observable<ChildColumn>>() {
                    @Override
                    public Observable<ChildColumn> call(LoginInfoResponse response) {
                        return repository.getChildColumns();
                    }
                })
                .toList()
                .flatMap(new Func1<List<ChildColumn>, Observable<GetSlbInfoBeanResult>>() {
                    @Override
                    public Observable<GetSlbInfoBeanResult> call(List<ChildColumn> columns) {
                        return startCyhd();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<GetSlbInfoBeanResult>bindToLifecycle())
                .subscribe(new Subscriber<GetSlbInfoBeanResult>() {
                    @Override
                    public void onCompleted() {
                        openPages();
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        openPages();
                    }

                    @Override
                    public void onNext(GetSlbInfoBeanResult result) {
                    }
                });
    }

    /**
     * The cyhd login takes the member's portal token; its answer sets the ids every cyhd request
     * sends. A failure here leaves the VOD and live pages to show their own errors.
     */
    private Observable<GetSlbInfoBeanResult> startCyhd() {
        final EvvorixRepository cyhd = EvvorixRepository.companion.getRepository();
        MemberInfo.User user = MemberInfo.INSTANCE.getUserInfo();
        return cyhd.getMemberModelApi()
                .login(MemberInfo.INSTANCE.getLastLoginType(), null, "android", null, MacAddressUtil.getMacAddress(),
                        null, user.getUserCode(), null, user.getUserToken(), null, null)
                .flatMap(new Func1<LoginResult, Observable<List<ChildColumnList>>>() {
                    @Override
                    public Observable<List<ChildColumnList>> call(LoginResult result) {
                        LoginResultData data = result.getData();
                        if (data == null) {
                            return Observable.error(new IllegalStateException("cyhd login: " + result.getReturnCode()));
                        }
                        EvvorixRepository.setUserId(data.getUserId());
                        EvvorixRepository.setAuthToken(data.getAuthToken());
                        EvvorixRepository.setDeviceId(data.getDeviceId());
                        SessionReporter.INSTANCE.start(MainAty.this);
                        return cyhd.getChildColumns(new GetColumnContentsBean(data.getUserId(), data.getAuthToken(), data.getDeviceId(), 0, null)).toList();
                    }
                })
                .flatMap(new Func1<List<ChildColumnList>, Observable<GetSlbInfoBeanResult>>() {
                    @Override
                    public Observable<GetSlbInfoBeanResult> call(List<ChildColumnList> columns) {
                        return cyhd.getOtherModelApi().getSlbInfo(new GetSlbInfoBean(EvvorixRepository.getUserId(),
                                EvvorixRepository.getAuthToken(), EvvorixRepository.getDeviceId()));
                    }
                })
                .doOnNext(new Action1<GetSlbInfoBeanResult>() {
                    @Override
                    public void call(GetSlbInfoBeanResult result) {
                        GetSlbInfoBeanResultData data = result.getData();
                        if (data != null) {
                            PlayAty.setSlbInfo(data);
                            EventBus.getDefault().post(new LSBUpdateEvent(data));
                        }
                    }
                })
                .onErrorResumeNext(new Func1<Throwable, Observable<GetSlbInfoBeanResult>>() {
                    @Override
                    public Observable<GetSlbInfoBeanResult> call(Throwable throwable) {
                        throwable.printStackTrace();
                        return Observable.empty();
                    }
                });
    }

    private void openPages() {
        if (currentTab == -1) {
            selectTab(TAB_HOME);
        }
        handleStartIntent(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        if (currentTab != -1) {
            handleStartIntent(intent);
        }
    }

    /**
     * Push messages and live reminders restart this screen: a channel with time_coming opens the
     * live tab on that channel, start_display opens the home tab.
     */
    private void handleStartIntent(Intent intent) {
        if (intent == null || intent.getExtras() == null) {
            return;
        }
        AppConstants.StartPageKeys keys = AppConstants.StartPageKeys.INSTANCE;
        if (intent.getBooleanExtra(keys.getTimeComingKey(), false)) {
            Object channel = intent.getExtras().get(keys.getLiveLastPlayChannelKey());
            if (channel != null) {
                App.Companion.getInstance().getPref().setLastPlayChannel(String.valueOf(channel));
            }
            selectTab(TAB_LIVE);
        } else if (intent.getBooleanExtra(keys.getStartDisplayKey(), false)) {
            selectTab(TAB_HOME);
        }
    }

    /**
     * Posted by NavigationUtils for live channels and live columns (specialFlag 3 and 4); the
     * content id is stored in the preferences before the post.
     */
    @Subscribe
    public void onActionEvent(ActionEvent event) {
        if (currentTab != -1) {
            selectTab(TAB_LIVE);
        }
    }

    /**
     * Signing in or out (posted by the portal sign-in) and a VIP activation change the member, so
     * the cyhd sign-in runs again for the ids play authorisation sends. The start-up's own sign-in
     * is left to startUp.
     */
    @Subscribe
    public void onLoginSuccessEvent(LoginSuccessEvent event) {
        if (currentTab != -1) {
            startCyhd().compose(this.<GetSlbInfoBeanResult>bindToLifecycle()).subscribe();
        }
    }

    @Subscribe
    public void onActiveSuccessEvent(ActiveSuccessEvent event) {
        onLoginSuccessEvent(null);
    }

    public void selectTab(int index) {
        if (tabBar.getCheckedRadioButtonId() == TAB_IDS[index]) {
            showTab(index);
        } else {
            tabBar.check(TAB_IDS[index]);
        }
    }

    public int getCurrentTab() {
        return currentTab;
    }

    private void showTab(int index) {
        if (index == currentTab) {
            return;
        }
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        for (int i = 0; i < TAB_IDS.length; i++) {
            Fragment fragment = manager.findFragmentByTag(tabTag(i));
            if (i == index) {
                if (fragment == null) {
                    transaction.add(R.id.mainContainer, createTab(i), tabTag(i));
                } else {
                    transaction.show(fragment);
                }
            } else if (fragment != null) {
                transaction.hide(fragment);
            }
        }
        transaction.commitNowAllowingStateLoss();
        currentTab = index;
    }

    private static String tabTag(int index) {
        return "main_tab_" + index;
    }

    private static Fragment createTab(int index) {
        switch (index) {
            case TAB_VOD:
                return new VodFragment();
            case TAB_LIVE:
                return new ListFragment();
            case TAB_MINE:
                return new MineFragment();
            default:
                return new HomeFrag();
        }
    }

    @Override
    public MainComponent getComponent() {
        return component;
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
