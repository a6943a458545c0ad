/*
 * Drives the splash screen: it decides whether to show a cached booting ad, asks for permission to
 * write external storage, and after a delay opens either the introduction or the main screen. The
 * delay is 1 second, or 3 when the ad is shown. The timer subscription is stored so skipAd() can
 * cancel it before opening the ad's web page. If the permission is denied, only a toast appears
 * and no navigation happens.
 */
package com.fenrelia.evvorix.presenter;

import android.Manifest;
import android.content.Context;
import android.widget.Toast;

import com.fenrelia.evvorix.R;
import com.fenrelia.evvorix.activity.BaseActivity;
import com.fenrelia.evvorix.activity.IntroduceAty;
import com.fenrelia.evvorix.activity.MainAty;
import com.fenrelia.evvorix.app.App;
import com.fenrelia.evvorix.mvp.contract.SplashContract;
import com.fenrelia.evvorix.utils.CommonUtils;
import com.fenrelia.evvorix.utils.NavigationUtils;
import com.fenrelia.evvorix.utils.PreferenceUtils;
import com.fenrelia.evvorix.utils.time.DateTimeUtils;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public final class SplashPresenter implements SplashContract.Presenter {
    private final BaseActivity context;
    private final SplashContract.View2 view;

    /**
     * Timer subscription, set only after the permission is granted; it is null before that, which
     * skipAd() checks.
     */
    private Subscription subscription;
    private long delaySeconds;

    @Inject
    public SplashPresenter(BaseActivity context, SplashContract.View2 view) {
        this.context = context;
        this.view = view;
        this.view.setPresenter(this);
        // Default wait before navigation when no ad is shown.
        delaySeconds = 1;
    }

    @Override
    public void start() {
        // The ad URL and date both come from preferences: the booting ad the advert config stores
        // (AdvertSubscriber). An empty value for either one means no ad is shown.
        String url = App.Companion.getInstance().getPref().getBootingUrl();

        String urlShowDate = App.Companion.getInstance().getPref().getBootingTime();

        // the ad is only shown when it is cached and its date is still valid
        if (CommonUtils.getCachedImageFile(App.Companion.getInstance().getPref().getBootingUrl()) != null && !url.isEmpty() && !urlShowDate.isEmpty() && DateTimeUtils.isNotExpired(urlShowDate, DateTimeUtils.getCurTimess())) {
            // Showing the ad lengthens the wait before navigation from 1 to 3 seconds.
            delaySeconds = 3;
            view.showAd(url);
        } else {
            view.hideAd();
        }
        // Navigation waits for the permission result; the delay is read inside the callback, so it
        // reflects the choice made above.
        RxPermissions.getInstance(context).request(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE})
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean granted) {
                        if (granted) {
                            // The timer fires once on the main thread, and bindToLifecycle drops
                            // it if the activity ends first.
                            setSubscription(Observable.timer(getDelaySeconds(), TimeUnit.SECONDS, AndroidSchedulers.mainThread())
                                    .compose(getContext().<Long>bindToLifecycle())
                                    .subscribe(new Action1<Long>() {
                                        @Override
                                        public void call(Long aLong) {
                                            skipToNext(SplashPresenter.this);
                                        }
                                    }));
                        } else {
                            // A denial leaves the user on the splash screen because no timer is
                            // started.
                            Toast.makeText(getContext(), "您没有授权该权限，请在设置中打开授权", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /**
     * Static entry point that the timer callback uses to reach the private navigation method.
     */
    public static void skipToNext(SplashPresenter presenter) {
        presenter.openNextScreen();
    }

    private void openNextScreen() {
        // The introduction counts as done only when the flag under the introduce key in
        // "show_introduce" is true; a missing entry defaults to false and opens IntroduceAty.
        boolean isComplete = context
                .getSharedPreferences("show_introduce", Context.MODE_PRIVATE)
                .getBoolean(PreferenceUtils.getIntroduceKey(context), false);

        context.overridePendingTransition(R.anim.alpha_in, R.anim.alpha_out);
        if (!isComplete) {
            NavigationUtils.startActivityByClass(context, IntroduceAty.class);
        } else {
            NavigationUtils.startActivityByClass(context, MainAty.class);
        }
        // Finishing the splash activity removes it from the back stack once the next screen
        // starts.
        context.finish();
    }

    public void skipAd() {
        // An empty booting action means the ad has no target, so the tap is ignored and the timer
        // keeps running.
        String adUrl = App.Companion.getInstance().getPref().getBootingAction();
        if (!adUrl.isEmpty()) {
            // The pending timer is cancelled first so it cannot also open the next screen after
            // the web view starts.
            if (subscription != null) {
                subscription.unsubscribe();
            }
            NavigationUtils.startWebView(context, adUrl, true, true);
            context.finish();
        }
    }

    @Override
    public void stop() {

    }

    public final BaseActivity getContext() {
        return context;
    }

    public final void setSubscription(Subscription subscription) {
        this.subscription = subscription;
    }

    public final long getDelaySeconds() {
        return delaySeconds;
    }
}
