/*
 * Drives the mine tab and the message screens under Robolectric, feeding messages in as broadcasts
 * to the app's push receiver. Each test starts from openMineTab, sends messages with deliver,
 * opens each next screen from the intent the previous one started, and lays it out at a fixed size
 * so list rows exist to read and click. The assertions fix how kinds split, type 0 to the centre's
 * system tab and type 5 to the activity list, and check deletions both in adapters and in stored
 * rows.
 */
package com.fenrelia.evvorix.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenrelia.evvorix.Await;
import com.fenrelia.evvorix.R;
import com.fenrelia.evvorix.StandIn;
import com.fenrelia.evvorix.app.App;
import com.fenrelia.evvorix.bean.MemberInfo;
import com.fenrelia.evvorix.db.UmengPush;
import com.fenrelia.evvorix.fragment.UserInfoFragment;
import com.fenrelia.evvorix.service.PushReceiver;
import com.fenrelia.evvorix.view.TitleView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Pushed messages as the push service's broadcast delivers them: the mine tab's row, the message centre, a message's page, the lists by kind. */
@RunWith(RobolectricTestRunner.class)
public class MessagesTest {
    private Application app;
    private MainAty main;

    /** The main screen on its mine tab. */
    @Before
    public void openMineTab() {
        app = RuntimeEnvironment.getApplication();
        StandIn.pointGrantedAppAt(app);
        main = Robolectric.buildActivity(MainAty.class).setup().get();
        // Polls for up to twenty seconds until the tourist sign-in has finished and some tab is
        // selected, so the click below meets a working tab bar.
        Await.until(() -> MemberInfo.INSTANCE.isTouristLogin() && main.getCurrentTab() != -1);
        main.findViewById(R.id.mainTabMine).performClick();
        // Each call removes one started intent, so the empty loop discards everything setup
        // started; later getNextStartedActivity calls then see only what a test's own clicks
        // start.
        while (shadowOf(main).getNextStartedActivity() != null) {
            // what the start opened (the advert page)
        }
    }

    private void deliver(String msgId, int type, String url) {
        // Restricting the intent to the app's package keeps it within this app; title and text
        // derive from msgId, so id "x" arrives as "Title x" and "Text x", and url may be null.
        app.sendBroadcast(new Intent(PushReceiver.ACTION).setPackage(app.getPackageName())
                .putExtra("msgId", msgId).putExtra("title", "Title " + msgId).putExtra("text", "Text " + msgId)
                .putExtra("type", type).putExtra("url", url));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void layOut(Activity activity) {
        View root = activity.getWindow().getDecorView();
        // Exact 1080 by 1920 specs give the window a real size, so RecyclerViews create the child
        // views that getChildAt returns.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
    }

    private static <T extends Activity> T open(Class<T> screen, Intent intent) {
        T activity = Robolectric.buildActivity(screen, intent).setup().visible().get();
        layOut(activity);
        return activity;
    }

    private MsgCenterAty openCentre() {
        main.findViewById(R.id.mineMessage).performClick();
        // Relies on openMineTab having drained earlier intents, so the intent taken here is the
        // one this click started.
        return open(MsgCenterAty.class, shadowOf(main).getNextStartedActivity());
    }

    /** The titles the centre's system tab lists. */
    private static List<String> systemTab(MsgCenterAty centre) {
        List<String> titles = new ArrayList<>();
        // Reads the adapter's data rather than the rows on screen, so every listed system message
        // counts whether or not it is laid out.
        for (UmengPush push : systemPage(centre).getMessageAdapter().getData()) {
            titles.add(push.getTittle());
        }
        return titles;
    }

    private static UserInfoFragment systemPage(MsgCenterAty centre) {
        for (android.support.v4.app.Fragment page : centre.getSupportFragmentManager().getFragments()) {
            // bundleType 0 picks the system page among the centre's UserInfoFragments; with none
            // matching the method returns null and the caller throws NullPointerException.
            if (page instanceof UserInfoFragment && page.getArguments().getInt("bundleType") == 0) {
                return (UserInfoFragment) page;
            }
        }
        return null;
    }

    /** Row `position` of the system tab, laid out. */
    private static View systemRow(MsgCenterAty centre, int position) {
        layOut(centre);
        RecyclerView list = systemPage(centre).getView().findViewById(R.id.recycler);
        // A child index among laid-out rows, which equals the adapter position only while the list
        // sits at its top.
        return list.getChildAt(position);
    }

    private static String systemTabTitle(MsgCenterAty centre) {
        // Takes msgCenterTab's first child as the strip of tabs and that strip's first child as
        // the system tab's TextView; another tab layout would break these casts.
        ViewGroup strip = (ViewGroup) ((ViewGroup) centre.findViewById(R.id.msgCenterTab)).getChildAt(0);
        return ((TextView) strip.getChildAt(0)).getText().toString();
    }

    @Test
    public void aBroadcastMessageIsListedNewestFirstAndItsLinkOpens() {
        View notify = main.findViewById(R.id.mineMessage).findViewById(R.id.img_notify);
        assertEquals(View.GONE, notify.getVisibility());
        deliver("older", 0, null);
        deliver("newer", 0, "https://www.streamportal.example/news.html");
        // Type 5 stays out of the system tab: the list asserted below holds only the two type 0
        // titles.
        deliver("offer", 5, null);
        assertEquals(View.VISIBLE, notify.getVisibility());

        MsgCenterAty centre = openCentre();
        assertEquals(Arrays.asList("Title newer", "Title older"), systemTab(centre));
        // Delivered while the centre is open, it must appear at the top without the screen being
        // reopened.
        deliver("latest", 0, null);
        assertEquals(Arrays.asList("Title latest", "Title newer", "Title older"), systemTab(centre));

        // Rows now run latest, newer, older, so row 1 is the message carrying the link.
        systemRow(centre, 1).findViewById(R.id.rl_user_info).performClick();
        MsgDescInfoAty page = open(MsgDescInfoAty.class, shadowOf(centre).getNextStartedActivity());
        assertEquals("Text newer", ((TextView) page.findViewById(R.id.msgInfoAtyContent)).getText().toString());
        TextView url = page.findViewById(R.id.msgInfoAtyUrl);
        // What a tap does (LinkMovementMethod): the first clickable span under the finger.
        ((Spanned) url.getText()).getSpans(0, url.length(), ClickableSpan.class)[0].onClick(url);
        assertEquals("https://www.streamportal.example/news.html",
                shadowOf(page).getNextStartedActivity().getStringExtra(WebViewAty.IntentKeys.urlKey));
    }

    @Test
    public void readAllClearsTheBadgeAndACheckedMessageIsDeleted() {
        deliver("first", 0, null);
        deliver("second", 0, null);
        MsgCenterAty centre = openCentre();
        // Two unread messages put " 2" at the end of the system tab's title.
        assertTrue(systemTabTitle(centre).endsWith(" 2"));
        centre.findViewById(R.id.msgCenterReadAll).performClick();
        assertEquals(0, App.Companion.getInstance().vodDao.queryUnreadUmengPushCount());
        // With nothing unread the title falls back to the plain system_info string, with no count.
        assertEquals(centre.getString(R.string.system_info), systemTabTitle(centre));

        centre.findViewById(R.id.msgCenterEdit).performClick();
        // Row 0 is the newest, second, so ticking it and deleting must leave only first, in the
        // list and in storage.
        systemRow(centre, 0).findViewById(R.id.ck_user_info).performClick();
        centre.findViewById(R.id.msgCenterDelete).performClick();
        assertEquals(Arrays.asList("Title first"), systemTab(centre));
        List<UmengPush> stored = App.Companion.getInstance().vodDao.queryUMPushByType("system");
        assertEquals(1, stored.size());
        assertEquals("first", stored.get(0).getMsgId());
    }

    @Test
    public void eachKindsListShowsItsMessagesOrItsEmptyText() {
        deliver("offer", 5, null);
        deliver("notice", 0, null);
        MsgCenterAty centre = openCentre();

        // Opens the type 5 list, which holds only offer; the type 0 notice belongs to the system
        // tab.
        centre.findViewById(R.id.msgCenterActivity).performClick();
        FansAty activities = open(FansAty.class, shadowOf(centre).getNextStartedActivity());
        RecyclerView list = activities.findViewById(R.id.recyclerView);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("Title offer", ((TextView) list.getChildAt(0).findViewById(R.id.titleView)).getText().toString());

        centre.findViewById(R.id.msgCenterFans).performClick();
        FansAty fans = open(FansAty.class, shadowOf(centre).getNextStartedActivity());
        assertEquals(View.VISIBLE, fans.findViewById(R.id.noMsgLayout).getVisibility());
        assertEquals(fans.getString(R.string.no_get_msg), ((TextView) fans.findViewById(R.id.noMsgView)).getText().toString());
    }

    @Test
    public void aKindsEditBarDeletesOnlyTickedMessages() {
        deliver("offer", 5, null);
        deliver("sale", 5, null);
        MsgCenterAty centre = openCentre();
        centre.findViewById(R.id.msgCenterActivity).performClick();
        Intent kind = shadowOf(centre).getNextStartedActivity();
        FansAty activities = open(FansAty.class, kind);
        RecyclerView list = activities.findViewById(R.id.recyclerView);
        ((TitleView) activities.findViewById(R.id.titleView)).getSettingView().performClick();
        assertEquals(View.VISIBLE, activities.findViewById(R.id.editView).getVisibility());
        activities.findViewById(R.id.deleteView).performClick();
        // Delete with nothing ticked removes nothing, so both offer and sale remain.
        assertEquals(2, list.getAdapter().getItemCount());

        activities.findViewById(R.id.selectAllView).performClick();
        activities.findViewById(R.id.deleteView).performClick();
        assertEquals(0, list.getAdapter().getItemCount());
        // A fresh screen built from the same intent still shows none, so the deletion outlived the
        // first screen's adapter.
        assertEquals(0, open(FansAty.class, kind).<RecyclerView>findViewById(R.id.recyclerView).getAdapter().getItemCount());
    }
}
