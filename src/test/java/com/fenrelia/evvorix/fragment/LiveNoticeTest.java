/*
 * Robolectric test that starts the main screen against the StandIn server and opens the live tab
 * through LiveTabTest.showLiveTab. It then checks the one notice text view twice. First it must
 * show the system notice. After the third channel row is tapped, it must show that channel's
 * notice, and once the main looper's clock is moved on by eight seconds it must be GONE. The hide
 * is therefore expected to be scheduled on the main looper rather than timed by the wall clock.
 */
package com.fenrelia.evvorix.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.fenrelia.evvorix.Await;
import com.fenrelia.evvorix.R;
import com.fenrelia.evvorix.StandIn;
import com.fenrelia.evvorix.activity.MainAty;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The stand-in's notices on the live player: the system notice, a channel's own notice, each hidden after its duration. */
@RunWith(RobolectricTestRunner.class)
public class LiveNoticeTest {

    @Test
    public void theSystemNoticeAndAChannelsNoticeShowAndHide() {
        Application app = RuntimeEnvironment.getApplication();
        StandIn.pointGrantedAppAt(app);
        MainAty main = Robolectric.buildActivity(MainAty.class).setup().visible().get();
        // Waits until the main screen reports a tab other than -1, so the live tab is tapped only
        // after start-up has picked one.
        Await.until(() -> main.getCurrentTab() != -1);
        LiveTabTest.showLiveTab(main);

        TextView notice = main.findViewById(R.id.liveChannelsNotice);
        Await.until(() -> notice.getVisibility() == View.VISIBLE);
        assertEquals("Welcome! New series every week.", notice.getText().toString());

        // The third channel (c003) has a notice of its own, shown for 8 seconds.
        ((RecyclerView) main.findViewById(R.id.liveChannelsList)).getChildAt(2).performClick();
        Await.until(() -> "Cinema Plus is for VIP members.".equals(notice.getText().toString()));
        // idleFor moves the paused main looper's clock ahead by the notice's eight seconds and
        // runs every task due by then, so the hide is checked without any real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(8));
        assertEquals(View.GONE, notice.getVisibility());
    }
}
