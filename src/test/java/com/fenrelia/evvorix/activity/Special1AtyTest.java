/*
 * Follows the topic path from list to player through the intents each screen starts; the player
 * itself is never started. MainAty runs first so that RootColumnId.specialId gets filled. Each
 * topic screen is then built from the intent the previous one started. tapFirstItem lays out a
 * RecyclerView, clicks one row and returns the intent that click started.
 */
package com.fenrelia.evvorix.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.fenrelia.evvorix.Await;
import com.fenrelia.evvorix.R;
import com.fenrelia.evvorix.StandIn;
import com.fenrelia.evvorix.bean.EnterType;
import com.fenrelia.evvorix.bean.RootColumnId;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Topics: the list of topics (the VOD page's topic tile), a topic's programmes, and a programme's play screen. */
@RunWith(RobolectricTestRunner.class)
public class Special1AtyTest {

    @Test
    public void topicListOpensATopicWhoseProgrammeOpensThePlayer() {
        Application app = RuntimeEnvironment.getApplication();
        StandIn.pointGrantedAppAt(app);
        Robolectric.buildActivity(MainAty.class).setup();
        // A value of -1 is read as the topic column not yet known.
        Await.until(() -> RootColumnId.specialId != -1);

        Intent topics = new Intent(app, Special1Aty.class).putExtra("enterType", EnterType.TOPIC);
        Activity list = Robolectric.buildActivity(Special1Aty.class, topics).setup().visible().get();
        Intent topic = tapFirstItem(list, R.id.specialList, 0);
        assertEquals(SpecialInfoAty.class.getName(), topic.getComponent().getClassName());

        // Built from the captured intent, so the topic's extras carry over to this screen.
        Activity programmes = Robolectric.buildActivity(SpecialInfoAty.class, topic).setup().visible().get();
        // Position 0 is the topic's poster header.
        Intent play = tapFirstItem(programmes, R.id.specialInfoList, 1);
        assertEquals(PlayAty.class.getName(), play.getComponent().getClassName());
    }

    private static Intent tapFirstItem(Activity activity, int listId, int position) {
        final RecyclerView list = activity.findViewById(listId);
        // Waits until the adapter holds more items than position, so the row to click exists.
        Await.until(() -> list.getAdapter().getItemCount() > position);
        // RecyclerView creates its child views only during layout; with nothing scrolled, the
        // child index matches the adapter position.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        list.getChildAt(position).performClick();
        // Returns the intent the click started, or null if it started none.
        return shadowOf(activity).getNextStartedActivity();
    }
}
