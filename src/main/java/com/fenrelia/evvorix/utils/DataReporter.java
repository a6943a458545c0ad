/*
 * Sends data-collection reports to the backend for logins and for playback events of several
 * delivery types. Each public method fixes a type string and an error code, then reaches the
 * private report, either directly or through the static bridge. report calls dataCollect with the
 * stored user name and the app start time. The request is composed with the caller's
 * bindToLifecycle transformer and subscribed with a logging subscriber, so results are only logged
 * and nothing is returned.
 */
package com.fenrelia.evvorix.utils;

import com.fenrelia.evvorix.activity.BaseActivity;
import com.fenrelia.evvorix.app.App;
import com.fenrelia.evvorix.fragment.BaseFragment;
import com.fenrelia.evvorix.remote.EvvorixRepository;

import kotlin.jvm.internal.Intrinsics;
import rx.Observable;

public final class DataReporter {
    /**
     * Single shared instance, created in the static initializer. The constructor is private.
     */
    public static final DataReporter INSTANCE;

    private DataReporter() {}

    // Default-argument bridge: bit 8 of the mask means serverIp defaults to "".
    public static void reportEvlss(DataReporter reporter, BaseFragment context, String channelId, String channelName, String serverIp, int mask, Object marker) {
        if((mask & 8) != 0) {
            serverIp = "";
        }

        reporter.reportEvlss(context, channelId, channelName, serverIp);
    }

    // Default-argument bridge: bit 64 of the mask means time defaults to -1.
    static void report(DataReporter reporter, BaseFragment context, String channelId, String channelName, String type, String errCode, String server, long time, int mask, Object marker) {
        if((mask & 64) != 0) {
            time = -1L;
        }

        reporter.report(context, channelId, channelName, type, errCode, server, time);
    }

    public final void reportLogin(BaseActivity context, String userName, String errCode, long time) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(userName, "userName");
        Intrinsics.checkParameterIsNotNull(errCode, "errCode");
        // Login reports reuse dataCollect with an empty channel id, the login path in the
        // channel-name slot, "login" as the type and "report.example" as the server. The long time
        // is narrowed to int, so values beyond the int range wrap.
        EvvorixRepository.ApiClientHolder.getInstance().getApi().dataCollect(userName, "", "/api/portalCore/login", "login", errCode, (((int)time)), App.Companion.getInstance().getStartTime(), "report.example").compose(((Observable.Transformer)context.bindToLifecycle())).subscribe(new LoginReportSubscriber(errCode));
    }

    public final void reportEvlss(BaseFragment context, String channelId, String channelName, String serverIp) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(channelName, "channelName");
        Intrinsics.checkParameterIsNotNull(serverIp, "serverIp");
        // Passing mask 64 makes the bridge replace the 0 with -1, so EVLSS reports always send a
        // time of -1.
        DataReporter.report(this, context, channelId, channelName, "EVLSS", "EC-9", serverIp, 0, 64, null);
    }

    public final void reportIcdn(BaseFragment context, String channelId, String channelName, String server, long time) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(channelName, "channelName");
        // Unlike the EVLSS and CDN reports, ICDN passes the caller's time through unchanged except
        // for the narrowing to int.
        this.report(context, channelId, channelName, "ICDN", "EC-98", server, time);
    }

    public final void reportCdn(BaseFragment context, String channelId, String channelName, String cdnType, String server) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(channelName, "channelName");
        Intrinsics.checkParameterIsNotNull(cdnType, "cdnType");
        // Takes the same bridge path as EVLSS, so the time is sent as -1. The caller's cdnType
        // becomes the report type.
        DataReporter.report(this, context, channelId, channelName, cdnType, "EC-12", server, 0, 64, null);
    }

    public final void reportAws(BaseFragment context, String channelId, String channelName, String server) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(channelName, "channelName");
        // Calls report directly with 0, so AWS reports send a time of 0 rather than -1.
        this.report(context, channelId, channelName, "AWS", "EC-99", server, 0L);
    }

    private final void report(BaseFragment context, String channelId, String channelName, String type, String errCode, String server, long time) {
        // channelId and server are not null-checked here and go to dataCollect as given. errCode
        // tags the subscriber's log lines.
        EvvorixRepository.ApiClientHolder.getInstance().getApi().dataCollect(EvvorixRepository.ApiClientHolder.getUserName(), channelId, channelName, type, errCode, ((int)time), App.Companion.getInstance().getStartTime(), server).compose(((Observable.Transformer)context.bindToLifecycle())).subscribe(new DataReportSubscriber(errCode));
    }

    static {
        INSTANCE = new DataReporter();
    }
}
