/*
 * Shows a password-recovery screen with a phone tab and an email tab. Each tab is a page view in a
 * ViewPager linked to a SettingTabLayout. On creation it also requests the country-code list and
 * writes each received entry's Chinese name and code into the phone page. The nation can be
 * changed later through selectNation, and onActivityResult copies the picker's choice back. The
 * country subscription is kept so onDestroy can cancel it.
 */
package com.fenrelia.evvorix.mine.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.fenrelia.evvorix.R;
import com.fenrelia.evvorix.activity.BaseActivity;
import com.fenrelia.evvorix.adapter.ViewPagerAdapter;
import com.fenrelia.evvorix.mine.view.FindPwdByEmailView;
import com.fenrelia.evvorix.mine.view.FindPwdByPhoneView;
import com.fenrelia.evvorix.remote.PortalRepository;
import com.fenrelia.evvorix.activity.SelectNationAty;
import com.fenrelia.evvorix.utils.NavigationUtils;
import com.fenrelia.evvorix.utils.SchedulerTransformers;
import com.fenrelia.evvorix.view.SettingTabLayout;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import rx.Subscriber;
import rx.Subscription;

import swl.com.requestframe.entity.CountryCodeBean;

public final class FindPwdAty extends BaseActivity {
    /**
     * Created in onCreate, which must have run before getMPhoneView, onActivityResult or the
     * country subscriber use it.
     */
    public FindPwdByPhoneView mPhoneView;
    public FindPwdByEmailView mEmailView;
    private HashMap<Integer, View> _$_findViewCache;
    /**
     * Kept only so onDestroy can unsubscribe the country-code request.
     */
    private Subscription mCountrySubscription;

    protected void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_find_password);

        // Titles are in page order: index 0 labels the phone page and index 1 the email page,
        // matching viewPagerData below.
        String[] tabTitles = new String[]{NavigationUtils.getStringById(R.string.phone_account),
                NavigationUtils.getStringById(R.string.email_account)};
        this.mPhoneView = new FindPwdByPhoneView((Context)this);
        this.mEmailView = new FindPwdByEmailView((Activity)this);

        List<View> viewPagerData =  Arrays.asList(this.mPhoneView,this.mEmailView);
        ViewPagerAdapter adapter = new ViewPagerAdapter(viewPagerData);
        ViewPager pagerView = (ViewPager)this.findCachedView(R.id.mFindPasswordViewPager);

        pagerView.setAdapter(adapter);
        ((SettingTabLayout)this.findCachedView(R.id.mFindPasswordTab))
                .setViewPager((ViewPager)this.findCachedView(R.id.mFindPasswordViewPager), tabTitles);
        // Runs through SchedulerTransformers.ioTransformer(). onNext writes to the phone page for
        // each emitted item, so if several items arrive the last one wins. An error only prints a
        // stack trace and leaves the nation fields unchanged.
        this.mCountrySubscription = PortalRepository.Companion.getInstance().getCountryCodes().compose(SchedulerTransformers.ioTransformer())
                .subscribe((Subscriber)(new Subscriber() {
                    public void onCompleted() {
                    }

                    public void onError( Throwable error) {
                        error.printStackTrace();
                    }

                    // Writes the nation name from getChineseName and the code exactly as
                    // getCountryCode returns it.
                    public final void applyCountry( CountryCodeBean.CountryCodeData t) {
                        FindPwdByPhoneView phoneView = FindPwdAty.this.getMPhoneView();
                        String chineseName = t.getChineseName();
                        phoneView.setNationName(chineseName);
                        FindPwdByPhoneView codePhoneView = FindPwdAty.this.getMPhoneView();
                        String countryCode = t.getCountryCode();
                        codePhoneView.setNationCode(countryCode);
                    }

                    // The subscriber is raw, so items arrive as Object and are cast to
                    // CountryCodeData.
                    public void onNext( Object t) {
                        this.applyCountry((CountryCodeBean.CountryCodeData)t);
                    }
                }));
    }

    // Result of the nation picker opened by selectNation()
    protected void onActivityResult(int requestCode, int resultCode,  Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 2 is the request code from selectNation and RESULT_NATION the picker's accepted result.
        // Anything else keeps the current nation.
        if(requestCode == 2) {
            // A null data intent is ignored even when the result code matches. The code gets a '+'
            // prefix, so a picked value of 1 is shown as +1.
            if(resultCode == SelectNationAty.RESULT_NATION && data != null) {
                FindPwdByPhoneView phoneView = this.mPhoneView;
                String nationValue = data.getStringExtra("register_nation");
                phoneView.setNationName(nationValue);
                phoneView = this.mPhoneView;
                nationValue = "+" + data.getStringExtra("register_code");
                phoneView.setNationCode(nationValue);
            }

        }
    }

    public final FindPwdByPhoneView getMPhoneView() {
        FindPwdByPhoneView phoneView = this.mPhoneView;
        return phoneView;
    }

    /**
     * Request code 2 sends the picker's result into the nation branch of onActivityResult.
     */
    public final void selectNation() {
        startActivityForResult(new Intent((Context) this, SelectNationAty.class), 2);
    }

    @Override
    protected void onDestroy() {
        // Unsubscribing stops onNext from writing to the phone page after the screen is gone.
        if (this.mCountrySubscription != null) {
            this.mCountrySubscription.unsubscribe();
        }
        super.onDestroy();
    }

    @Override
    public View findCachedView(int id) {
        if (_$_findViewCache == null) {
            _$_findViewCache = new HashMap<>();
        }

        View view = _$_findViewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            _$_findViewCache.put(id, view);
        }

        return view;
    }
}
