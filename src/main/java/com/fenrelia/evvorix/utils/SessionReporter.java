package com.fenrelia.evvorix.utils;

import android.content.Context;
import android.net.DhcpInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.text.format.Formatter;

import com.fenrelia.evvorix.activity.BaseActivity;
import com.fenrelia.evvorix.remote.EvvorixRepository;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;

import swl.com.requestframe.cyhd.api.CyService;
import swl.com.requestframe.cyhd.bean.AccessBean;
import swl.com.requestframe.cyhd.bean.HeartBeatBean;
import swl.com.requestframe.cyhd.response.BaseResult;
import swl.com.requestframe.cyhd.response.HeartBeatResult;
import swl.com.requestframe.device.AppInfo;

/**
 * The reports of a cyhd session, started once the sign-in has set its ids: the access log, then
 * the session's heartbeat every few minutes while the screen that signed in lives. A new sign-in
 * starts them again with the new ids.
 */
public final class SessionReporter {
    public static final SessionReporter INSTANCE = new SessionReporter();
    public static final long HEART_BEAT_MINUTES = 5;

    private Subscription heartBeat;

    private SessionReporter() {
    }

    /**
     * The context must be a BaseActivity: the heartbeat ends with its lifecycle.
     */
    public final void start(Context context) {
        final CyService service = EvvorixRepository.settings.getRepository().getOtherModelApi();
        DhcpInfo dhcp = ((WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE)).getDhcpInfo();
        String gateway = dhcp == null ? "" : Formatter.formatIpAddress(dhcp.gateway);
        String address = dhcp == null ? "" : Formatter.formatIpAddress(dhcp.ipAddress);
        // The app code is the one the advert request names (AdvertManager).
        service.postAccess(new AccessBean(EvvorixRepository.getDeviceId(), "eslqxb", AppInfo.getVersionName(),
                AppInfo.getPackageName(), "", "android" + Build.VERSION.RELEASE, Build.MODEL, gateway, address))
                .subscribe(new Action1<BaseResult>() {
                    @Override
                    public void call(BaseResult result) {
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        throwable.printStackTrace();
                    }
                });
        if (heartBeat != null) {
            heartBeat.unsubscribe();
        }
        // One lost beat does not end the heartbeat.
        heartBeat = Observable.timer(HEART_BEAT_MINUTES, TimeUnit.MINUTES, AndroidSchedulers.mainThread()).repeat()
                .flatMap(new Func1<Long, Observable<HeartBeatResult>>() {
                    @Override
                    public Observable<HeartBeatResult> call(Long tick) {
                        return service.sendHeartBeat(new HeartBeatBean(EvvorixRepository.getUserId(),
                                EvvorixRepository.getAuthToken(), EvvorixRepository.getDeviceId()))
                                .onErrorResumeNext(Observable.<HeartBeatResult>empty());
                    }
                })
                .compose(((BaseActivity) context).<HeartBeatResult>bindToLifecycle())
                .subscribe();
    }
}
