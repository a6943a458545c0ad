/*
 * Robolectric tests of the live tab, each started against the StandIn server, whose baseUrl is
 * kept so that expected video paths can be built from it. startMain builds the main screen, and
 * showLiveTab taps the live tab and lays the window out. showLiveTab is static and public so
 * LiveNoticeTest reuses it. Two tests change the JVM-wide default TimeZone, because guide times
 * and expiry are read in local time, and they restore it in finally so later tests are not
 * affected.
 */
package com.fenrelia.evvorix.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.fenrelia.evvorix.Await;
import com.fenrelia.evvorix.R;
import com.fenrelia.evvorix.StandIn;
import com.fenrelia.evvorix.activity.MainAty;
import com.fenrelia.evvorix.db.VodDao;
import com.fenrelia.evvorix.utils.date.Clock;
import com.fenrelia.evvorix.utils.NavigationUtils;
import com.fenrelia.evvorix.view.LiveOrderDialog;
import com.kb.widget.media.IjkVideoView;

import java.time.OffsetDateTime;
import java.time.format.DateTimeFormatter;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.List;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import swl.com.requestframe.entity.ProgramGuide;
import swl.com.requestframe.entity.home.Channel;
import swl.com.requestframe.entity.home.ContentList;

/** The live tab of the main screen: its channel list, a channel playing through the SLB, the programme guide's reminders. */
@RunWith(RobolectricTestRunner.class)
public class LiveTabTest {
    /**
     * Set by startMain; expected paths are built on it, e.g. baseUrl + "/files/video/live_ch2.mp4"
     * for the second channel.
     */
    private String baseUrl;

    /** The main screen, started against the stand-in, once its first tab shows. */
    private MainAty startMain() {
        Application app = RuntimeEnvironment.getApplication();
        // The app is pointed at the server before the activity is built, so the activity's first
        // requests already go to it.
        baseUrl = StandIn.pointGrantedAppAt(app).baseUrl();
        MainAty main = Robolectric.buildActivity(MainAty.class).setup().visible().get();
        Await.until(() -> main.getCurrentTab() != -1);
        return main;
    }

    /** The main screen's start, then the live tab with its channel rows laid out. */
    private MainAty openLiveTab() {
        MainAty main = startMain();
        showLiveTab(main);
        return main;
    }

    /** Taps the live tab of a started main screen and lays its channel rows out. */
    public static void showLiveTab(MainAty main) {
        main.findViewById(R.id.mainTabLive).performClick();
        // Polls until the list exists and holds more than one channel; just after the tab tap the
        // list may not be inflated yet, hence the null check.
        Await.until(() -> {
            RecyclerView list = main.findViewById(R.id.liveChannelsList);
            return list != null && list.getAdapter().getItemCount() > 1;
        });
        // An exact measure and layout at 1080x1920 makes the RecyclerView attach its visible rows
        // as child views, which the tests' getChildAt calls need; RecyclerView only creates
        // children during layout.
        View root = main.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
    }

    @Test
    public void aChannelTapPlaysTheChannelsAddressFromTheSlb() {
        MainAty main = openLiveTab();
        ((RecyclerView) main.findViewById(R.id.liveChannelsList)).getChildAt(1).performClick();
        IjkVideoView player = main.findViewById(R.id.liveChannelsPlayer);
        // Playback must have started before the path is checked; the path is the channel address
        // the app got from the SLB, served by the same StandIn server.
        Await.until(player::isPlaying);
        assertEquals(baseUrl + "/files/video/live_ch2.mp4", player.getVideoPath());
    }

    /**
     * Searches the shown dialogs for the one holding the programme list and returns its window's
     * decor view, or null while none is shown, which lets callers poll on it.
     */
    private static View guideOf(List<Dialog> dialogs) {
        for (Dialog dialog : dialogs) {
            if (dialog.findViewById(R.id.orderChannelList) != null) {
                return dialog.getWindow().getDecorView();
            }
        }
        return null;
    }

    @Test
    public void aHomeChannelItemOpensTheLiveTabPlayingThatChannel() {
        MainAty main = startMain();

        // What the home list does with its channel item.
        ContentList item = new ContentList();
        // A home-list item of type "3" carrying a channel with contentId c003; openContentList
        // must switch the main screen to the live tab and play the third channel's video.
        item.setType("3");
        item.setChannel(new Channel());
        item.getChannel().setContentId("c003");
        NavigationUtils.openContentList(main, item);
        Await.until(() -> main.findViewById(R.id.liveChannelsPlayer) != null
                && ((IjkVideoView) main.findViewById(R.id.liveChannelsPlayer)).isPlaying());
        assertEquals(baseUrl + "/files/video/live_ch3.mp4", ((IjkVideoView) main.findViewById(R.id.liveChannelsPlayer)).getVideoPath());
    }

    @Test
    public void aProgrammeEndingLaterTodayStaysInTheGuideWhereTheLocalDateIsAheadOfUtc() {
        // The default zone is saved so that finally can restore it, since setDefault changes it
        // for every later test in the JVM.
        TimeZone zone = TimeZone.getDefault();
        OffsetDateTime now = OffsetDateTime.now(ZoneOffset.UTC);
        // Here it is past 01:00 of the day after the UTC date.
        TimeZone.setDefault(new SimpleTimeZone((25 - now.getHour()) * 3600 * 1000, "ahead"));
        try {
            ProgramGuide programme = new ProgramGuide();
            // The end time is one hour ahead in UTC, written with no zone; at 14:20 UTC it reads
            // 15:20 of the UTC date, a day behind the local date. The expected size 1 says the
            // programme must still be kept.
            programme.setEndTime(now.plusHours(1).format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss")));
            List<ProgramGuide> guide = new ArrayList<>();
            guide.add(programme);
            assertEquals(1, Clock.removeExpiredPrograms(guide).size());
        } finally {
            TimeZone.setDefault(zone);
        }
    }

    @Test
    public void aReminderSetInThePlayingChannelsGuideIsStoredAndItsAlarmScheduled() {
        // The guide is a day of fixed local times: the test runs where it is noon, so programmes are still to come.
        TimeZone zone = TimeZone.getDefault();
        // The offset is 12 minus the UTC hour, so local time is noon plus the current minutes; at
        // 09:40 UTC the zone is +3h and local time is 12:40.
        TimeZone.setDefault(TimeZone.getTimeZone(ZoneOffset.ofHours(12 - OffsetDateTime.now(ZoneOffset.UTC).getHour())));
        try {
            MainAty main = openLiveTab();
            ((RecyclerView) main.findViewById(R.id.liveChannelsList)).getChildAt(0).performClick();
            IjkVideoView player = main.findViewById(R.id.liveChannelsPlayer);
            Await.until(player::isPlaying);
            // The first channel row was tapped above; clicking its playing player opens that
            // channel's programme guide dialog.
            player.performClick();

            // Row 0 is the programme on air; the next one can be reminded of.
            Await.until(() -> guideOf(ShadowDialog.getShownDialogs()) != null);
            View guide = guideOf(ShadowDialog.getShownDialogs());
            RecyclerView programmes = guide.findViewById(R.id.orderChannelList);
            Await.until(() -> programmes.getAdapter() != null && programmes.getAdapter().getItemCount() > 1);
            // The dialog's window is laid out by hand too, so the programme RecyclerView attaches
            // row 1 as a child view for the click.
            guide.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            guide.layout(0, 0, 1080, 1920);
            programmes.getChildAt(1).findViewById(R.id.tv_program_order).performClick();

            AlarmManager alarms = (AlarmManager) main.getSystemService(Context.ALARM_SERVICE);
            // Setting the reminder schedules an alarm; the saved intent of its PendingIntent
            // carries the action and the channel, programme and start-time extras checked below.
            Intent reminder = shadowOf(shadowOf(alarms).getNextScheduledAlarm().operation).getSavedIntent();
            assertEquals("live_alarm_reminder", reminder.getAction());
            assertEquals("Canal Um", reminder.getStringExtra("live_alarm_channel_name"));
            // The programme time and start time from the alarm's extras are the lookup keys: 1
            // here shows the order was stored, and 0 after the watch button shows it was cleared.
            VodDao orders = new VodDao(main);
            assertEquals(1, orders.queryLiveOrderByCodeAndTime(reminder.getStringExtra("live_alarm_program_time"),
                    reminder.getStringExtra("live_alarm_start_time")));

            // The alarm goes off: the reminder asks to watch; watching clears the order and opens the channel's live tab.
            main.sendBroadcast(reminder);
            // Broadcasting the saved intent acts as the alarm going off; the reminder's receiver
            // must then show a LiveOrderDialog.
            Await.until(() -> ShadowDialog.getLatestDialog() instanceof LiveOrderDialog);
            ShadowDialog.getLatestDialog().findViewById(R.id.dialog_submit).performClick();
            assertEquals(0, orders.queryLiveOrderByCodeAndTime(reminder.getStringExtra("live_alarm_program_time"),
                    reminder.getStringExtra("live_alarm_start_time")));
            // Watching starts MainAty with an intent rather than switching tabs in place, so a
            // second MainAty is built from that intent and must play the first channel's video.
            Intent watch = shadowOf(main).getNextStartedActivity();
            assertEquals(MainAty.class.getName(), watch.getComponent().getClassName());
            MainAty watching = Robolectric.buildActivity(MainAty.class, watch).setup().visible().get();
            Await.until(() -> watching.findViewById(R.id.liveChannelsPlayer) != null
                    && ((IjkVideoView) watching.findViewById(R.id.liveChannelsPlayer)).isPlaying());
            assertEquals(baseUrl + "/files/video/live_ch1.mp4", ((IjkVideoView) watching.findViewById(R.id.liveChannelsPlayer)).getVideoPath());
        } finally {
            TimeZone.setDefault(zone);
        }
    }
}
