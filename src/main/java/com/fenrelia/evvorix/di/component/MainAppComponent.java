/*
 * AppComponent.getMainSubcomponent returns this type's Builder, which takes a BaseActivityModule
 * and builds the component. That component injects a BaseActivity and hands out one Builder per
 * screen component; each such Builder receives the screen's own module and builds a child. Several
 * children, such as DisPlayComponent, VipComponent and RankComponent, go one level deeper by
 * handing out builders for fragment components. getAppSubcomponent is the getter that leads to
 * MainComponent.
 */
package com.fenrelia.evvorix.di.component;

import com.fenrelia.evvorix.activity.BaseActivity;
import com.fenrelia.evvorix.di2.BaseActivityModule;

/**
  @描述 提供Component接口
  		提供Builder接口, 可以构造Component
  		提供各个Activity的Subcomponent的Builder
 */
public interface MainAppComponent {
    void inject(BaseActivity baseActivity);

    // ----------Component定义的其他接口----------
    /* 返回值是 RankAty 内部页面使用到的子Component */
    RankComponent.Builder getRankSubcomponent();

    /* 返回值是 MalaysiaAty 内部页面使用到的子Component */
    MalaysiaComponent.Builder getMalaysiaSubcomponent();

    /* 返回值是 MainAty 内部页面使用到的子Component */
    MainComponent.Builder getAppSubcomponent();
    /* 返回值是 MsgCenterAty内部页面使用到的子Component */
    MsgCenterComponent.Builder getMsgCenterSubcomponent();

    /**
     * Each getter from here down follows the same pattern: call module on the returned Builder
     * with that screen's module, then call build to get the screen's component.
     */
    MsgDescInfoComponent.Builder getMsgDescInfoSubcomponent();

    SpecialDescComponent.Builder getSpecialDescSubcomponent();

    VipOnlyComponent.Builder getVipOnlySubcomponent();

    PlayComponent.Builder getPlaySubcomponent();

    DisPlayComponent.Builder getDisPlaySubcomponent();

    SpecialComponent.Builder getSpecialSubcomponent();

    SpecialPlayComponent.Builder getSpecialPlaySubcomponent();

    ActFilterComponent.Builder getActFilterSubcomponent();

    ColumnListComponent.Builder getColumnListSubcomponent();

    SplashComponent.Builder getSplashSubcomponent();

    PayStatusComponent.Builder getPayStatusSubcomponent();

    GuideInterestComponent.Builder getGuideInterestSubcomponent();

    VipComponent.Builder getVipSubcomponent();

    SearchComponent.Builder getSearchSubcomponent();

    /**
     * This getter returns LoginComponent.LoginComponentBuilder rather than a type named Builder,
     * so callers must refer to that nested type.
     */
    LoginComponent.LoginComponentBuilder getLoginSubcomponent();

    UserCenterComponent.Builder getUserCenterSubcomponent();

    UserInterestComponent.Builder getUserInterestSubcomponent();

    UserPolicyComponent.Builder getUserPolicySubcomponent();

    /* 返回值是 SelectNationAty 内部页面使用到的子Component */
    SelectNationComponent.Builder getSelectNationSubcomponent();

    BindAccountComponent.Builder getBindAccountSubcomponent();

    SettingComponent.Builder getSettingSubcomponent();

    AboutComponent.Builder getAboutSubcomponent();

    RecordsComponent.Builder getRecordsSubcomponent();

    Search1Component.Builder getSearch1Subcomponent();

    Special1Component.Builder getSpecial1Subcomponent();

    SpecialInfoComponent.Builder getSpecialInfoSubcomponent();

    SelectTopicComponent.Builder getSelectTopicSubcomponent();

    ChooseVideoComponent.Builder getChooseVideoSubcomponent();

    CollectionComponent.Builder  getCollectionSubcomponent();

    FollowUserComponent.Builder  getFollowUserSubcomponent();

    FansComponent.Builder  getFansSubcomponent();

    PlayOfflineComponent.Builder getPlayOfflineSubcomponent();

    StartAdPagerComponent.Builder getStartAdPagerSubcomponent();

    SpecialListComponent.Builder getSpecialListSubcomponent();

    ActivationCodeComponent.Builder getActivationCodeSubcomponent();

    UsableCouponComponent.Builder getUsableCouponSubcomponent();

    /**
     * Like the login getter, this returns a differently named nested builder type,
     * HistoryCouponComponent.HistoryCouponComponentBuilder.
     */
    HistoryCouponComponent.HistoryCouponComponentBuilder getHistoryCouponSubcomponent();

    AddCouponComponent.Builder getAddCouponSubcomponent();

    CouponComponent.Builder getCouponSubcomponent();

    WebViewComponent.Builder getWebViewSubcomponent();

    /*******Builder构建 MainAppComponent 对象********/
    interface Builder {
        /**
         * This is the only module this Builder accepts; each child builder obtained afterwards
         * takes its own module separately.
         */
        Builder module(BaseActivityModule module);/* 该方法传入对应的Module对象 */

        MainAppComponent build(); /* 返回值是对应的Component对象 */
    }
}
