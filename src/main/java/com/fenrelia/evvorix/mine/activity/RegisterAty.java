/*
 * Runs the registration screen: a pager holds a phone form at index 0 and an email form at index
 * 1, and a tab bar switches between them. onCreate builds both pages, then requests country codes
 * and writes each result's name and code into the phone form. The nation picker, started with
 * request code 2, also writes into the phone form through onActivityResult. The fromLogin key is
 * exposed through Companion, and RegisterIntentInitializer sets it to true when LoginAty opens
 * this screen.
 */
package com.fenrelia.evvorix.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.fenrelia.evvorix.R;
import com.fenrelia.evvorix.activity.BaseActivity;
import com.fenrelia.evvorix.activity.SelectNationAty;
import com.fenrelia.evvorix.adapter.ViewPagerAdapter;
import com.fenrelia.evvorix.mine.view.RegisterByEmailView;
import com.fenrelia.evvorix.mine.view.RegisterByPhoneView;
import com.fenrelia.evvorix.remote.PortalRepository;
import com.fenrelia.evvorix.utils.NavigationUtils;
import com.fenrelia.evvorix.view.SettingTabLayout;

import java.util.HashMap;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import rx.Observable;
import rx.functions.Action1;

import swl.com.requestframe.entity.CountryCodeBean;

public final class RegisterAty extends BaseActivity {

    /**
     * Map from view id to View, filled by findViewCached.
     */
    private HashMap _$_findViewCache;
    /**
     * Created in onCreate; written by the country-code callback and by onActivityResult.
     */
    public RegisterByPhoneView mPhoneView;
    public RegisterByEmailView mEmailView;
    /**
     * Extra key that RegisterIntentInitializer sets to true; here it is only exposed through
     * getFromLoginKey.
     */
    private static String fromLoginKey = "fromLogin";
    public static final Companion Companion;

    static {
        Companion = new Companion(null);
    }

    public static final String getFromLoginKey() {
        return fromLoginKey;
    }

    /**
     * Throws UninitializedPropertyAccessException until onCreate has created the phone page.
     */
    public final RegisterByPhoneView getPhoneView()
    {
        if (mPhoneView == null)
            Intrinsics.throwUninitializedPropertyAccessException("mPhoneView");
        return mPhoneView;
    }

    /**
     * A hit returns the stored view; a miss calls findViewById and stores the result.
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
     * Request code 2 pairs with the check in onActivityResult.
     */
    public final void openSelectNation() {
        Intent intent = new Intent(((Context) (this)), SelectNationAty.class);
        startActivityForResult(intent, 2);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Result of the nation picker started with request code 2
        if (requestCode == 2 && resultCode == SelectNationAty.RESULT_NATION && intent != null) {
            // The result must carry register_nation, or the null check throws. register_code gets
            // a plus sign in front, so 44 becomes +44.
            RegisterByPhoneView registerbyphoneview = mPhoneView;
            String nation = intent.getStringExtra("register_nation");
            String expression = "data.getStringExtra(Constant.REGISTER_NATION)";
            Intrinsics.checkExpressionValueIsNotNull(nation, expression);
            registerbyphoneview.setNationName(nation);
            mPhoneView.setNationCode("+".concat(String.valueOf(intent.getStringExtra("register_code"))));
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.aty_register);
        // Titles and pages are matched by index, so phone must stay first and email second.
        String titles[] = {
                NavigationUtils.getStringById(R.string.register_by_phone), NavigationUtils.getStringById(R.string.register_by_email)
        };
        mPhoneView = new RegisterByPhoneView(((Context) (this)));
        mEmailView = new RegisterByEmailView(((Context) (this)));
        List views = CollectionsKt.listOf(new View[] {
                mPhoneView, mEmailView
        });
        ViewPager viewpager = (ViewPager)findViewCached(R.id.mRegisterViewPager);
        Intrinsics.checkExpressionValueIsNotNull(viewpager, "mRegisterViewPager");
        viewpager.setAdapter(((PagerAdapter) (new ViewPagerAdapter(views))));
        SettingTabLayout settingtablayout = (SettingTabLayout)findViewCached(R.id.mRegisterTab);
        ViewPager tabViewPager = (ViewPager)findViewCached(R.id.mRegisterViewPager);
        Intrinsics.checkExpressionValueIsNotNull(tabViewPager, "mRegisterViewPager");
        settingtablayout.setViewPager(tabViewPager, titles);
        // Unlike the login screen, this callback sets the name before the code, so a null name
        // throws before the code is touched. Errors go to RegisterErrorLogger, which only prints
        // the stack trace.
        PortalRepository.Companion.getInstance().getCountryCodes().compose(((Observable.Transformer) (bindToLifecycle()))).subscribe(new Action1() {
            @Override
            public final void call(Object obj) {
                CountryCodeBean.CountryCodeData countrycodedata = (CountryCodeBean.CountryCodeData)obj;
                RegisterByPhoneView registerbyphoneview = getPhoneView();
                Intrinsics.checkExpressionValueIsNotNull(countrycodedata, "it");
                String value = countrycodedata.getChineseName();
                Intrinsics.checkExpressionValueIsNotNull(value, "it.chineseName");
                registerbyphoneview.setNationName(value);
                RegisterByPhoneView registerbyphoneview1 = getPhoneView();
                value = countrycodedata.getCountryCode();
                Intrinsics.checkExpressionValueIsNotNull(value, "it.countryCode");
                registerbyphoneview1.setNationCode(value);
            }
        }, ((Action1) (RegisterErrorLogger.INSTANCE)));
    }

    /**
     * Exposes getFromLoginKey so that RegisterIntentInitializer can read the extra key.
     */
    public static final class Companion {

        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final String getFromLoginKey() {
            return RegisterAty.getFromLoginKey();
        }

    }

}
