/*
 * Starts MainAty with the app pointed at a StandInServer and checks the JSON bodies the server
 * records: the access-log post sent on start, heartbeats sent as the main looper's clock moves on,
 * and the play-error report after a live channel's data source throws. Each check reads the
 * server's received list for one path, waits with Await.until until it grows, then reads fields of
 * the new entry.
 */
package com.fenrelia.evvorix.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;

import com.fenrelia.evvorix.Await;
import com.fenrelia.evvorix.R;
import com.fenrelia.evvorix.fragment.LiveTabTest;
import com.fenrelia.evvorix.StandIn;
import com.fenrelia.evvorix.remote.EvvorixRepository;
import com.fenrelia.evvorix.utils.SessionReporter;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import standin.StandInServer;

/** What the app reports to its backends on its own: the access log and heartbeats of a start, a failed play. */
@RunWith(RobolectricTestRunner.class)
public class StartReportsTest {
    /**
     * Set by startMain, so startMain must run before any use of this field; the first test counts
     * old posts before that through StandInServer.start().
     */
    private StandInServer server;

    /**
     * Returns only once MainAty reports a current tab other than -1, so callers get a started
     * screen.
     */
    private MainAty startMain() {
        Application app = RuntimeEnvironment.getApplication();
        server = StandIn.pointGrantedAppAt(app);
        MainAty main = Robolectric.buildActivity(MainAty.class).setup().visible().get();
        Await.until(() -> main.getCurrentTab() != -1);
        return main;
    }

    @Test
    public void aStartPostsTheAccessLogAndKeepsTheHeartbeatGoing() {
        // Counts the posts already recorded before this start, so the index logs then points at
        // the first post this start adds; with 3 older posts, get(3) is the new one.
        int logs = StandInServer.start().received("/cyhd/misc/postAccessLog").size();
        startMain();
        Await.until(() -> server.received("/cyhd/misc/postAccessLog").size() > logs);
        JsonObject log = server.received("/cyhd/misc/postAccessLog").get(logs);
        assertEquals("com.fenrelia.evvorix", log.get("pkg").getAsString());
        assertEquals("1.0.0", log.get("appVersion").getAsString());
        assertEquals(EvvorixRepository.getDeviceId(), log.get("snValue").getAsString());

        int before = server.received("/cyhd/misc/heartBeat").size();
        // Each pass moves the main looper's clock on by one heartbeat interval and waits for
        // exactly one more beat; with before = 5 the counts awaited are 6, then 7, so a beat that
        // fires only once would fail the second pass.
        for (int beats = 1; beats <= 2; beats++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(SessionReporter.HEART_BEAT_MINUTES));
            int expected = before + beats;
            Await.until(() -> server.received("/cyhd/misc/heartBeat").size() == expected);
        }
        // Index before + 1 is the second beat sent in the loop, so the repeated beat must carry
        // the same user id and token.
        JsonObject beat = server.received("/cyhd/misc/heartBeat").get(before + 1);
        assertEquals(EvvorixRepository.getUserId(), beat.get("userId").getAsString());
        assertEquals(EvvorixRepository.getAuthToken(), beat.get("authToken").getAsString());
    }

    @Test
    public void aLiveChannelThatFailsToPlayIsReported() {
        MainAty main = startMain();
        // Registered before the tab opens, so the player gets the IOException when it sets this
        // one URL; other channels still play.
        ShadowMediaPlayer.addException(DataSource.toDataSource(server.baseUrl() + "/files/video/live_ch2.mp4"),
                new IOException("unreachable"));
        // After the tab shows, the list's second row (child index 1) is clicked; the checks below
        // expect that row to be the channel whose URL fails.
        LiveTabTest.showLiveTab(main);
        ((RecyclerView) main.findViewById(R.id.liveChannelsList)).getChildAt(1).performClick();

        Await.until(() -> !server.received("/api/apk/playError").isEmpty());
        JsonObject report = server.received("/api/apk/playError").get(0);
        assertEquals("Esporte Total", report.get("channelName").getAsString());
        assertTrue(report.get("playUrl").getAsString().endsWith("/files/video/live_ch2.mp4"));
        assertEquals(1, report.get("errorCode").getAsInt());
        assertEquals("live", report.get("type").getAsString());
    }
}
