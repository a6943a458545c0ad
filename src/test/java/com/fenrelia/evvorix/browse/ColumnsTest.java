/*
 * Opens column screens the way the app does: each test gets the Intent from openColumn, fromHome
 * or a click, launches it with Browse.launch, waits for shown text and checks what the screen
 * starts next. opened packs the next started Intent into "class:contentId", so one assertEquals
 * checks both the target screen and the item. All reads wait, because column data arrives
 * asynchronously.
 */
package com.fenrelia.evvorix.browse;

import static com.fenrelia.evvorix.browse.Browse.click;
import static com.fenrelia.evvorix.browse.Browse.fromHome;
import static com.fenrelia.evvorix.browse.Browse.launch;
import static com.fenrelia.evvorix.browse.Browse.openColumn;
import static com.fenrelia.evvorix.browse.Browse.shows;
import static com.fenrelia.evvorix.browse.Browse.startMain;
import static com.fenrelia.evvorix.browse.Browse.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.GridView;
import android.widget.ImageView;

import com.fenrelia.evvorix.Await;
import com.fenrelia.evvorix.R;
import com.fenrelia.evvorix.activity.ActFilterAty;
import com.fenrelia.evvorix.activity.ColumnListAty;
import com.fenrelia.evvorix.activity.DisPlayAty;
import com.fenrelia.evvorix.activity.MainAty;
import com.fenrelia.evvorix.activity.MalaysiaAty;
import com.fenrelia.evvorix.activity.PlayAty;
import com.fenrelia.evvorix.activity.RankAty;
import com.fenrelia.evvorix.activity.VipOnlyAty;
import com.fenrelia.evvorix.constants.AppConstants;
import com.fenrelia.evvorix.mine.activity.LoginAty;
import com.fenrelia.evvorix.remote.PortalRepository;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Column screens as the app opens them: the VOD tile's list, the filter screen, rankings, the VIP zone, display columns. */
@RunWith(RobolectricTestRunner.class)
public class ColumnsTest {

    /**
     * Formats the next Intent as class name, colon, contentId extra; a missing extra prints as
     * null, as in LoginAty:null. If nothing was started, next is null and the call throws
     * NullPointerException.
     */
    private static String opened(Activity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        return next.getComponent().getClassName() + ":" + next.getStringExtra("contentId");
    }

    @Test
    public void aVodTileListsItsColumnAndPlaysAnItem() {
        MainAty main = startMain();
        main.findViewById(R.id.mainTabVod).performClick();
        GridView tiles = main.findViewById(R.id.gv_vod_column);
        // A one-element array lets the lambda pass the started Intent out, since a lambda can
        // capture only effectively final locals.
        Intent[] series = new Intent[1];
        // A tile opens its column once the VOD page's columns are in (before that it shows a toast).
        Await.until(() -> {
            // Lays out on each try, so the grid has a child at index 1 to click; until the columns
            // load, no Intent appears and the wait retries.
            Browse.layout(main);
            tiles.performItemClick(tiles.getChildAt(1), 1, 1);
            series[0] = shadowOf(main).getNextStartedActivity();
            return series[0] != null;
        });
        Activity list = launch(ColumnListAty.class, series[0]);
        shows(list, "Open Sea");
        shows(list, "Upper Town");
        click(list, "Open Sea");
        assertEquals(PlayAty.class.getName() + ":s003", opened(list));
    }

    @Test
    public void subColumnAndScoreTabsNarrowTheFilterList() {
        // Child 11 of column 1 opens the filter screen, which first shows its default list without
        // "The Last Samba".
        Activity filter = launch(ActFilterAty.class, openColumn(startMain(), 1, 11));
        shows(filter, "Southern Border");
        assertFalse(texts(filter).contains("The Last Samba"));
        click(filter, "Drama");
        shows(filter, "Opening Night");
        shows(filter, "The Last Samba");
        // Score tabs are found through their string resources, so the texts follow the app's
        // locale. Each wait demands that a title shown before disappears, so the check passes only
        // after the list has been narrowed.
        click(filter, filter.getString(R.string.score_gt_9));
        Await.until(() -> !texts(filter).contains("Opening Night"));
        assertEquals(true, texts(filter).contains("The Last Samba"));
        click(filter, filter.getString(R.string.score_lt_7));
        Await.until(() -> !texts(filter).contains("The Last Samba"));
    }

    @Test
    public void aFilterColumnWithNoSubColumnsSaysItHasNoContent() {
        // Child 111 of column 11 has no sub-columns in the served data, so only the empty-content
        // text is expected.
        Activity filter = launch(ActFilterAty.class, openColumn(startMain(), 11, 111));
        shows(filter, filter.getString(R.string.empty_no_content));
    }

    @Test
    public void rankingsFromTheHomePageShowEachRankTabsItems() {
        Activity rank = launch(RankAty.class, fromHome(startMain(), "Top"));
        shows(rank, "The Last Samba");
        click(rank, "Rio on Fire");
        assertEquals(PlayAty.class.getName() + ":m001", opened(rank));
    }

    @Test
    public void aRankTabWithNoItemsSaysItHasNoContent() {
        // Puts column id 1 under the app's column-id key into the ranking Intent, so RankAty opens
        // for that column, whose "Specials" tab is empty.
        Intent vod = fromHome(startMain(), "Top").putExtra(AppConstants.INSTANCE.getColumnIdKey(), 1);
        Activity rank = launch(RankAty.class, vod);
        shows(rank, "Specials");
        click(rank, "Specials");
        shows(rank, rank.getString(R.string.empty_no_content));
    }

    @Test
    public void theVipZoneListsItsItemsAndSendsATouristToLogin() {
        Activity zone = launch(VipOnlyAty.class, openColumn(startMain(), 1, 20));
        shows(zone, "Southern Border");
        // No member is signed in here, so paying opens LoginAty, and the missing contentId gives
        // ":null".
        zone.findViewById(R.id.vipOnlyPay).performClick();
        assertEquals(LoginAty.class.getName() + ":null", opened(zone));
    }

    @Test
    public void aDisplayColumnOpensOnTheChosenTab() {
        Activity display = launch(DisPlayAty.class, openColumn(startMain(), 25, 252));
        ViewPager pager = display.findViewById(R.id.disPlayViewPager);
        // The pager must have an adapter and sit on index 1, the second page, before the texts are
        // read, because column 252 opens on that page.
        Await.until(() -> pager.getAdapter() != null && pager.getCurrentItem() == 1);
        shows(display, "Backstage: Upper Town");
    }

    @Test
    public void aMultiTabColumnListsTheItemsOfEachTab() {
        Intent open = openColumn(startMain(), 1, 12);
        // The class is checked before launch because launch would build whatever class it is
        // given, and so would not catch a wrong route.
        assertEquals(MalaysiaAty.class.getName(), open.getComponent().getClassName());
        Activity series = launch(MalaysiaAty.class, open);
        shows(series, "Open Sea");
        click(series, "Upper Town");
        assertEquals(PlayAty.class.getName() + ":s001", opened(series));
    }

    @Test
    public void aLikedRowShowsLikedAfterReopeningAndAnUnlikedOneUnliked() {
        // The same Intent is launched three times, so each check reads the like state that a fresh
        // screen loads.
        Intent trailers = openColumn(startMain(), 25, 251);
        ImageView like = likeOf(launch(DisPlayAty.class, trailers));
        like.performClick();
        // The icon flips at once on click, before the server has the like, so trailerLiked is
        // awaited before reopening; otherwise the new screen could load the old state.
        assertEquals(R.drawable.home_like, drawn(like));
        Await.until(ColumnsTest::trailerLiked);
        ImageView again = likeOf(launch(DisPlayAty.class, trailers));
        assertEquals(R.drawable.home_like, drawn(again));
        again.performClick();
        assertEquals(R.drawable.home_no_like, drawn(again));
        Await.until(() -> !trailerLiked());
        assertEquals(R.drawable.home_no_like, drawn(likeOf(launch(DisPlayAty.class, trailers))));
    }

    private static ImageView likeOf(Activity display) {
        shows(display, "Trailer: Rio on Fire");
        return display.findViewById(R.id.imgLike);
    }

    /**
     * Tells home_like from home_no_like by the resource id Robolectric records when the drawable
     * was created.
     */
    private static int drawn(ImageView view) {
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    /** Whether the trailer row comes back liked, asked as its list asks (so a like has reached the server). */
    private static boolean trailerLiked() {
        // Asks for column 251, page 1, 20 rows, empty last argument, and reads the first asset's
        // flag, relying on the trailer being that first row.
        return Await.first(PortalRepository.getInstance().getShelveData(251, 1, 20, "")).getData().getAssetList().get(0).isWhetherLoveCount();
    }
}
