/*
 * Sits between the app component and each screen. Its Builder takes a BaseActivityModule, and the
 * resulting component turns it into one cached BaseActivity provider. Each screen component
 * created from it reads that provider through its main field, along with the app-level preference
 * provider reached through app. Each get...Subcomponent method returns a new Builder bound to this
 * instance, so screens built from one MainAppComponentImpl share the same BaseActivity value. Its
 * own inject only supplies the preference.
 */
package com.fenrelia.evvorix.di.component;

import com.fenrelia.evvorix.activity.BaseActivity;
import com.fenrelia.evvorix.di2.BaseActivityModule;
import com.fenrelia.evvorix.di2.BaseActivityProvidesFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

final class MainAppComponentImpl implements MainAppComponent {
  /**
   * Package-visible so screen components can reach app-level providers such as prefProvider
   * through main.app.
   */
  final DaggerAppComponent app;

  /**
   * Set during construction, before any get...Subcomponent call can return a Builder, so screen
   * components never see it null. FansComponentImpl, LoginComponentImpl and others pass it to
   * their presenter factories.
   */
  Provider<BaseActivity> baseActivityProvider;

  private MainAppComponentImpl(DaggerAppComponent app, Builder builder) {
    this.app = app;
    initialize(builder);
  }

  private void initialize(final Builder builder) {
    // DoubleCheck keeps the first BaseActivity obtained and returns it on every later get, so all
    // screens created from this component share one value. A second MainAppComponentImpl gets its
    // own cache.
    this.baseActivityProvider = DoubleCheck.provider(BaseActivityProvidesFactory.create(builder.baseActivityModule));
  }

  @Override
  public void inject(BaseActivity baseActivity) {
    Preconditions.checkNotNull(baseActivity, "Cannot inject members into a null reference");
    // Only the preference is injected; this component sets no presenter on a plain BaseActivity.
    baseActivity.injectPreference(app.prefProvider.get());
  }

  @Override
  public RankComponent.Builder getRankSubcomponent() {
    // Every get...Subcomponent method below follows this pattern: a fresh Builder holding this
    // instance as parent, with nothing cached. Calling one twice gives two independent Builders
    // and later two separate screen components.
    return new RankComponentImpl.Builder(this);
  }

  @Override
  public MalaysiaComponent.Builder getMalaysiaSubcomponent() {
    // MalaysiaComponentImpl, built from this Builder, in turn offers a ProfileComponent builder
    // bound to itself.
    return new MalaysiaComponentImpl.Builder(this);
  }

  @Override
  public MainComponent.Builder getAppSubcomponent() {
    // The MainComponent built from this Builder hands out further builders. ListComponentImpl and
    // PayComponentImpl copy its main field and so reach this same instance.
    return new MainComponentImpl.Builder(this);
  }

  @Override
  public MsgCenterComponent.Builder getMsgCenterSubcomponent() {
    // MsgCenterComponentImpl likewise offers a UserComponent builder bound to itself.
    return new MsgCenterComponentImpl.Builder(this);
  }

  @Override
  public MsgDescInfoComponent.Builder getMsgDescInfoSubcomponent() {
    return new MsgDescInfoComponentImpl.Builder(this);
  }

  @Override
  public SpecialDescComponent.Builder getSpecialDescSubcomponent() {
    return new SpecialDescComponentImpl.Builder(this);
  }

  @Override
  public VipOnlyComponent.Builder getVipOnlySubcomponent() {
    return new VipOnlyComponentImpl.Builder(this);
  }

  @Override
  public PlayComponent.Builder getPlaySubcomponent() {
    return new PlayComponentImpl.Builder(this);
  }

  @Override
  public DisPlayComponent.Builder getDisPlaySubcomponent() {
    return new DisPlayComponentImpl.Builder(this);
  }

  @Override
  public SpecialComponent.Builder getSpecialSubcomponent() {
    return new SpecialComponentImpl.Builder(this);
  }

  @Override
  public SpecialPlayComponent.Builder getSpecialPlaySubcomponent() {
    return new SpecialPlayComponentImpl.Builder(this);
  }

  @Override
  public ActFilterComponent.Builder getActFilterSubcomponent() {
    return new ActFilterComponentImpl.Builder(this);
  }

  @Override
  public ColumnListComponent.Builder getColumnListSubcomponent() {
    return new ColumnListComponentImpl.Builder(this);
  }

  @Override
  public SplashComponent.Builder getSplashSubcomponent() {
    return new SplashComponentImpl.Builder(this);
  }

  @Override
  public PayStatusComponent.Builder getPayStatusSubcomponent() {
    return new PayStatusComponentImpl.Builder(this);
  }

  @Override
  public GuideInterestComponent.Builder getGuideInterestSubcomponent() {
    return new GuideInterestComponentImpl.Builder(this);
  }

  @Override
  public VipComponent.Builder getVipSubcomponent() {
    return new VipComponentImpl.Builder(this);
  }

  @Override
  public SearchComponent.Builder getSearchSubcomponent() {
    return new SearchComponentImpl.Builder(this);
  }

  @Override
  public LoginComponent.LoginComponentBuilder getLoginSubcomponent() {
    // Returns LoginComponentBuilder rather than a Builder type, and that Builder uses setModule
    // instead of module.
    return new LoginComponentImpl.Builder(this);
  }

  @Override
  public UserCenterComponent.Builder getUserCenterSubcomponent() {
    return new UserCenterComponentImpl.Builder(this);
  }

  @Override
  public UserInterestComponent.Builder getUserInterestSubcomponent() {
    return new UserInterestComponentImpl.Builder(this);
  }

  @Override
  public UserPolicyComponent.Builder getUserPolicySubcomponent() {
    return new UserPolicyComponentImpl.Builder(this);
  }

  @Override
  public SelectNationComponent.Builder getSelectNationSubcomponent() {
    return new SelectNationComponentImpl.Builder(this);
  }

  @Override
  public BindAccountComponent.Builder getBindAccountSubcomponent() {
    return new BindAccountComponentImpl.Builder(this);
  }

  @Override
  public SettingComponent.Builder getSettingSubcomponent() {
    return new SettingComponentImpl.Builder(this);
  }

  @Override
  public AboutComponent.Builder getAboutSubcomponent() {
    return new AboutComponentImpl.Builder(this);
  }

  @Override
  public RecordsComponent.Builder getRecordsSubcomponent() {
    return new RecordsComponentImpl.Builder(this);
  }

  @Override
  public Search1Component.Builder getSearch1Subcomponent() {
    return new Search1ComponentImpl.Builder(this);
  }

  @Override
  public Special1Component.Builder getSpecial1Subcomponent() {
    return new Special1ComponentImpl.Builder(this);
  }

  @Override
  public SpecialInfoComponent.Builder getSpecialInfoSubcomponent() {
    return new SpecialInfoComponentImpl.Builder(this);
  }

  @Override
  public SelectTopicComponent.Builder getSelectTopicSubcomponent() {
    return new SelectTopicComponentImpl.Builder(this);
  }

  @Override
  public ChooseVideoComponent.Builder getChooseVideoSubcomponent() {
    return new ChooseVideoComponentImpl.Builder(this);
  }

  @Override
  public CollectionComponent.Builder getCollectionSubcomponent() {
    return new CollectionComponentImpl.Builder(this);
  }

  @Override
  public FollowUserComponent.Builder getFollowUserSubcomponent() {
    return new FollowUserComponentImpl.Builder(this);
  }

  @Override
  public FansComponent.Builder getFansSubcomponent() {
    return new FansComponentImpl.Builder(this);
  }

  @Override
  public PlayOfflineComponent.Builder getPlayOfflineSubcomponent() {
    return new PlayOfflineComponentImpl.Builder(this);
  }

  @Override
  public StartAdPagerComponent.Builder getStartAdPagerSubcomponent() {
    return new StartAdPagerComponentImpl.Builder(this);
  }

  @Override
  public SpecialListComponent.Builder getSpecialListSubcomponent() {
    return new SpecialListComponentImpl.Builder(this);
  }

  @Override
  public ActivationCodeComponent.Builder getActivationCodeSubcomponent() {
    return new ActivationCodeComponentImpl.Builder(this);
  }

  @Override
  public UsableCouponComponent.Builder getUsableCouponSubcomponent() {
    return new UsableCouponComponentImpl.Builder(this);
  }

  @Override
  public HistoryCouponComponent.HistoryCouponComponentBuilder getHistoryCouponSubcomponent() {
    // Same naming difference as login: the history-coupon Builder exposes setModule.
    return new HistoryCouponComponentImpl.Builder(this);
  }

  @Override
  public AddCouponComponent.Builder getAddCouponSubcomponent() {
    return new AddCouponComponentImpl.Builder(this);
  }

  @Override
  public CouponComponent.Builder getCouponSubcomponent() {
    return new CouponComponentImpl.Builder(this);
  }

  @Override
  public WebViewComponent.Builder getWebViewSubcomponent() {
    return new WebViewComponentImpl.Builder(this);
  }

  /**
   * Collects the single module this component needs; the app component is fixed when the Builder
   * is created.
   */
  static final class Builder implements MainAppComponent.Builder {
    private final DaggerAppComponent app;

    private BaseActivityModule baseActivityModule;

    Builder(DaggerAppComponent app) {
      this.app = app;
    }

    @Override
    public MainAppComponent.Builder module(BaseActivityModule baseActivityModule) {
      // Rejects null at once with a NullPointerException, and a later call replaces the earlier
      // module.
      this.baseActivityModule = Preconditions.checkNotNull(baseActivityModule);
      return this;
    }

    @Override
    public MainAppComponent build() {
      // Calling build() without module() fails here, so initialize never sees a null module.
      if (baseActivityModule == null) {
        throw new IllegalStateException(BaseActivityModule.class.getCanonicalName() + " must be set");
      }
      // Each call creates a new component, and with it a new BaseActivity cache.
      return new MainAppComponentImpl(app, this);
    }
  }
}
