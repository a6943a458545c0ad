/*
 * Runs the login screen: a pager holds a phone form at index 0 and an email form at index 1, a tab
 * bar switches between them, and the account and password go to an injected LoginPresenter. The
 * LoginComponent is built lazily from the app component. When injectDependencies runs member
 * injection, it calls injectPresenter to fill mPresenter, so getPresenter, loginWithAccount and
 * getBasePresenter throw until that has happened. initViews opens the email page when the starting
 * intent carries email_login set to true, and it prefills the phone form's nation from a
 * country-code request. The nation picker, started with request code 2, writes its choice back
 * into the phone form in onActivityResult.
 */
package com.fenrelia.evvorix.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.fenrelia.evvorix.R;
import com.fenrelia.evvorix.activity.BaseActivity;
import com.fenrelia.evvorix.activity.BaseMvpActivity;
import com.fenrelia.evvorix.activity.SelectNationAty;
import com.fenrelia.evvorix.adapter.ViewPagerAdapter;
import com.fenrelia.evvorix.base.mvp.contract.BasePresenter;
import com.fenrelia.evvorix.di.component.LoginComponent;
import com.fenrelia.evvorix.di.module.LoginViewModule;
import com.fenrelia.evvorix.mine.view.LoginByEmailView;
import com.fenrelia.evvorix.mine.view.LoginByPhoneView;
import com.fenrelia.evvorix.mvp.contract.LoginContract;
import com.fenrelia.evvorix.presenter.LoginPresenter;
import com.fenrelia.evvorix.remote.PortalRepository;
import com.fenrelia.evvorix.utils.NavigationUtils;
import com.fenrelia.evvorix.view.SettingTabLayout;

import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import rx.Observable;
import rx.functions.Action1;

import swl.com.requestframe.entity.CountryCodeBean;

public final class LoginAty extends BaseMvpActivity implements LoginContract.LoginView {

    private static String fromWhereKey = "fromWhere";
    /**
     * Intent extra key read by emailLoginLazy; a caller sets it to true to open the login screen
     * on the email page.
     */
    private static String emailLoginKey = "email_login";
    /**
     * Holds the LoginComponent after the first getComponent call; every later call returns that
     * same component.
     */
    private final Lazy componentLazy;
    /**
     * Map from view id to View, filled by findViewCached and created on the first lookup.
     */
    private HashMap _$_findViewCache;
    /**
     * Assigned only by injectPresenter during injection; read through getPresenter, which throws
     * while it is null.
     */
    public LoginPresenter mPresenter;
    public LoginByEmailView mEmailView;
    /**
     * Caches whether the starting intent asked for the email page; the intent is read once, on the
     * first isEmailLogin call, so later changes to the intent are not seen.
     */
    private final Lazy emailLoginLazy;
    // Metadata of the lazily initialized properties
    static final KProperty[] delegates;
    /**
     * Phone page of the pager, created in initViews and later written by the country-code callback
     * and by onActivityResult.
     */
    public LoginByPhoneView mPhoneView;
    public static final Companion Companion;

    public static final String getFromWhereKey() {
        return fromWhereKey;
    }

    public static final String getEmailLoginKey() {
        return emailLoginKey;
    }
    /**
     * Throws UninitializedPropertyAccessException until injectPresenter has stored a presenter, so
     * nothing may call it before injectDependencies has run.
     */
    public LoginPresenter getPresenter()
    {
        if (mPresenter == null)
            Intrinsics.throwUninitializedPropertyAccessException("mPresenter");
        return mPresenter;
    }

    public void bindPresenter(LoginContract.Presenter presenter)
    {
        Intrinsics.checkParameterIsNotNull(presenter, "presenter");
    }

    /**
     * Both arguments must be non-null, or checkParameterIsNotNull throws before the presenter is
     * reached; this also goes through getPresenter, so it needs injection first.
     */
    public final void loginWithAccount(String account, String pwd)
    {
        Intrinsics.checkParameterIsNotNull(account, "account");
        Intrinsics.checkParameterIsNotNull(pwd, "pwd");
        getPresenter().login(account, pwd);
    }

    /**
     * Called by the LoginComponent during member injection in injectDependencies; this is the only
     * place that assigns mPresenter.
     */
    @Inject
    public void injectPresenter(LoginPresenter presenter) {
        Intrinsics.checkParameterIsNotNull(presenter, "<set-?>");
        mPresenter = presenter;
    }

    /**
     * Looks the id up in _$_findViewCache and falls back to findViewById, storing the result. For
     * example, the first call for R.id.mLoginViewPager searches the layout and later calls return
     * the stored View. A stored null fails the rv == null test, so that id is searched again next
     * time.
     */
    @Override
    public View findViewCached(int id) {
        if (_$_findViewCache == null)
            _$_findViewCache = new HashMap();
        View rv = (View) _$_findViewCache.get(Integer.valueOf(id));
        if (rv == null) {
            rv = findViewById(id);
            _$_findViewCache.put(Integer.valueOf(id), rv);
        }
        return rv;
    }

    /**
     * The first call runs the builder given in the constructor, so getAppComponent must already
     * work at that point; later calls reuse the built component.
     */
    public LoginComponent getComponent() {
        return (LoginComponent)componentLazy.getValue();
    }

    /**
     * Used by the country-code callback; throws until initViews has created the phone page.
     */
    public final LoginByPhoneView getPhoneView()
    {
        if (mPhoneView == null)
            Intrinsics.throwUninitializedPropertyAccessException("mPhoneView");
        return mPhoneView;
    }

    /**
     * Returns false when the email_login extra is absent.
     */
    public final boolean isEmailLogin() {
        return ((Boolean)emailLoginLazy.getValue()).booleanValue();
    }

    public final void openFindPwd() {
        NavigationUtils.startActivityByClass(LoginAty.this, FindPwdAty.class);
    }

    /**
     * Passes RegisterIntentInitializer, which puts fromLogin set to true on the intent that opens
     * RegisterAty.
     */
    public final void openRegister() {
        NavigationUtils.startActivityWithExtras(LoginAty.this, RegisterAty.class, RegisterIntentInitializer.INSTANCE);
    }

    /**
     * Request code 2 must match the check in onActivityResult, or the picked nation is ignored.
     */
    public final void openSelectNation() {
        Intent intent = new Intent(((Context) (this)), SelectNationAty.class);
        startActivityForResult(intent, 2);
    }

    @Override
    public void injectDependencies()
    {
        // Dagger member injection here calls the @Inject method injectPresenter; until then
        // getPresenter throws.
        getComponent().inject(this);
    }

    @Override
    public void loginSuccess() {
        // Hides the soft keyboard while this activity still holds it, then closes the screen.
        NavigationUtils.hideSoftKeyboard(((BaseActivity) (this)));
        finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.aty_login;
    }

    @Override
    public void initViews() {
        // Titles and pages are matched by index, so the phone entry must stay first and the email
        // entry second in both arrays.
        String titles[] = {
                NavigationUtils.getStringById(R.string.login_by_phone), NavigationUtils.getStringById(R.string.login_by_email)
        };
        mPhoneView = new LoginByPhoneView(getContext());
        mEmailView = new LoginByEmailView(getContext());
        List views = CollectionsKt.listOf(new View[] {
                mPhoneView, mEmailView
        });
        ViewPager viewpager = (ViewPager)findViewCached(R.id.mLoginViewPager);
        Intrinsics.checkExpressionValueIsNotNull(viewpager, "mLoginViewPager");
        viewpager.setAdapter(((PagerAdapter) (new ViewPagerAdapter(views))));
        SettingTabLayout settingtablayout = (SettingTabLayout)findViewCached(R.id.mLoginTab);
        ViewPager tabViewPager = (ViewPager)findViewCached(R.id.mLoginViewPager);
        Intrinsics.checkExpressionValueIsNotNull(tabViewPager, "mLoginViewPager");
        settingtablayout.setViewPager(tabViewPager, titles);
        // Index 1 is the email page from the list above.
        if (isEmailLogin())
            ((SettingTabLayout)findViewCached(R.id.mLoginTab)).setCurrentTab(1);
        // The request is composed with bindToLifecycle. Each emitted country entry overwrites the
        // phone page's code and then its name, and any error goes to LoginErrorLogger, which only
        // prints the stack trace.
        PortalRepository.Companion.getInstance().getCountryCodes().compose(((Observable.Transformer) (bindToLifecycle()))).subscribe(new Action1() {
            @Override
            public final void call(Object obj) {
                CountryCodeBean.CountryCodeData countrycodedata = (CountryCodeBean.CountryCodeData)obj;
                LoginByPhoneView loginbyphoneview = getPhoneView();
                // A null entry or code throws here before the view changes; a null name throws
                // only after the code has already been set.
                Intrinsics.checkExpressionValueIsNotNull(countrycodedata, "it");
                String value = countrycodedata.getCountryCode();
                String expression = "it.countryCode";
                Intrinsics.checkExpressionValueIsNotNull(value, expression);
                loginbyphoneview.setNationCode(value);
                LoginByPhoneView loginbyphoneview1 = getPhoneView();
                value = countrycodedata.getChineseName();
                expression = "it.chineseName";
                Intrinsics.checkExpressionValueIsNotNull(value, expression);
                loginbyphoneview1.setNationName(value);
            }
        }, ((Action1) (LoginErrorLogger.INSTANCE)));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Result of the nation picker started with request code 2
        if (requestCode == 2 && resultCode == SelectNationAty.RESULT_NATION && intent != null) {
            LoginByPhoneView loginbyphoneview = mPhoneView;
            // The picker must return register_nation, or the null check below throws. The code
            // gets a plus sign in front, so a register_code of 44 is shown as +44.
            String nation = intent.getStringExtra("register_nation");
            String expression = "data.getStringExtra(Constant.REGISTER_NATION)";
            Intrinsics.checkExpressionValueIsNotNull(nation, expression);
            loginbyphoneview.setNationName(nation);
            mPhoneView.setNationCode("+".concat(String.valueOf(intent.getStringExtra("register_code"))));
        }
    }

    /**
     * Both lazies only capture builders here. The component and the intent flag are produced on
     * first use, so the intent is read only when isEmailLogin is first called after the activity
     * has started.
     */
    public LoginAty() {
        componentLazy = LazyKt.lazy((Function0)new Function0() {

            public final LoginComponent create() {
                return LoginAty.this.getAppComponent().getLoginSubcomponent().setModule(new LoginViewModule(LoginAty.this)).build();
            }

            @Override
            public final Object invoke() {
                return create();
            }

        });
        emailLoginLazy = LazyKt.lazy((Function0)new Function0() {

            public final Boolean createEmailLogin() {
                Intent intent = getIntent();
                boolean flag = intent.getBooleanExtra(LoginAty.Companion.getEmailLoginKey(), false);
                return Boolean.valueOf(flag);
            }

            @Override
            public final Object invoke() {
                return createEmailLogin();
            }

        });
    }

    /**
     * These base-class hooks hand the base the same presenter and component that this class uses.
     */
    @Override
    public BasePresenter getBasePresenter()
    {
        return ((BasePresenter) (getPresenter()));
    }

    @Override
    public Object getDaggerComponent()
    {
        return getComponent();
    }

    /**
     * The argument must be a LoginContract.Presenter, or the cast throws ClassCastException.
     */
    @Override
    public void setPresenter(Object obj)
    {
        bindPresenter((LoginContract.Presenter)obj);
    }

    static {
        KProperty properties[] = new KProperty[2];
        properties[0] = ((KProperty) (Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(LoginAty.class), "mComponent", "getMComponent()Lcom/fenrelia/evvorix/dagger/component/LoginAtyComponent;"))));
        properties[1] = ((KProperty) (Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(LoginAty.class), "isEmailLogin", "isEmailLogin()Z"))));
        delegates = properties;
        Companion = new Companion(null);
    }

    /**
     * Exposes the static key getters to callers; emailLoginLazy reads the email_login key through
     * it.
     */
    public static final class Companion {

        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final String getFromWhereKey()
        {
            return LoginAty.getFromWhereKey();
        }

        public final String getEmailLoginKey()
        {
            return LoginAty.getEmailLoginKey();
        }

    }

}
