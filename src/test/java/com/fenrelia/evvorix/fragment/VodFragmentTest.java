/*
 * Robolectric tests of the VOD tab on the main screen against the StandIn server. startMain clears
 * AdvertManager's home adverts before building MainAty and waits until they are filled again. Each
 * test therefore sees this start's advert config rather than a list left in the singleton by an
 * earlier test. openVodTab taps the tab, waits for banner pages and lays the window out at
 * 1080x1920 so the grid and rows have child views to click. next takes the next started intent and
 * asserts which activity it targets.
 */
package com.fenrelia.evvorix.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.fenrelia.evvorix.Await;
import com.fenrelia.evvorix.R;
import com.fenrelia.evvorix.StandIn;
import com.fenrelia.evvorix.activity.ColumnListAty;
import com.fenrelia.evvorix.activity.MainAty;
import com.fenrelia.evvorix.activity.PlayAty;
import com.fenrelia.evvorix.activity.Special1Aty;
import com.fenrelia.evvorix.activity.WebViewAty;
import com.fenrelia.evvorix.bean.EnterType;
import com.fenrelia.evvorix.utils.AdvertManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import swl.com.requestframe.cyhd.response.ChildColumnList;

/** The VOD tab of the main screen: recommendations banner, category tiles, four quartet rows, advert slot. */
@RunWith(RobolectricTestRunner.class)
public class VodFragmentTest {

    /** The main screen with its pages open and this start's advert config in. */
    private static MainAty startMain() {
        Application app = RuntimeEnvironment.getApplication();
        StandIn.pointGrantedAppAt(app);
        // Because the singleton list is emptied first, the wait below ends only once this start
        // has loaded the adverts again.
        AdvertManager.INSTANCE.getHomeAds().clear();
        MainAty main = Robolectric.buildActivity(MainAty.class).setup().get();
        Await.until(() -> main.getCurrentTab() != -1 && !AdvertManager.INSTANCE.getHomeAds().isEmpty());
        return main;
    }

    private static ViewPager openVodTab(MainAty main) {
        main.findViewById(R.id.mainTabVod).performClick();
        // The banner's first child view is taken as its ViewPager, whose adapter count shows the
        // banner data has arrived.
        ViewPager banner = (ViewPager) ((ViewGroup) main.findViewById(R.id.banner_vod)).getChildAt(0);
        Await.until(() -> banner.getAdapter() != null && banner.getAdapter().getCount() > 0);
        View root = main.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        return banner;
    }

    private static Intent next(MainAty main, Class<?> screen) {
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /**
     * Text of the top-left name in the given quartet row; it stays empty until that row's data is
     * bound.
     */
    private static String firstName(MainAty main, int quartet) {
        return ((TextView) main.findViewById(quartet).findViewById(R.id.tv_columnNameLeftTop)).getText().toString();
    }

    @Test
    public void bannerTilesAndRowsShowAndOpenTheirTargets() {
        MainAty main = startMain();
        ViewPager banner = openVodTab(main);
        // The banner wait alone does not mean the rows are filled, so all four quartets are polled
        // before any is clicked.
        Await.until(() -> !firstName(main, R.id.quartetView1).isEmpty() && !firstName(main, R.id.quartetView2).isEmpty()
                && !firstName(main, R.id.quartetView3).isEmpty() && !firstName(main, R.id.quartetView4).isEmpty());

        // The first banner page must open PlayAty with contentId m001 and EnterType.BANNER as its
        // entry type.
        banner.getChildAt(0).performClick();
        Intent play = next(main, PlayAty.class);
        assertEquals("m001", play.getStringExtra("contentId"));
        assertEquals(EnterType.BANNER, play.getSerializableExtra("entryType"));

        GridView tiles = main.findViewById(R.id.gv_vod_column);
        assertEquals(8, tiles.getAdapter().getCount());
        // performItemClick with position and id 1 runs the grid's item listener for the second
        // tile, using the child view created by the layout in openVodTab.
        tiles.performItemClick(tiles.getChildAt(1), 1, 1);
        assertEquals("brasiltvseries", ((ChildColumnList) next(main, ColumnListAty.class).getSerializableExtra("columnData")).getCode());
        tiles.performItemClick(tiles.getChildAt(3), 3, 3);
        // The fourth tile opens Special1Aty instead of a column list.
        next(main, Special1Aty.class);

        assertEquals("Rio on Fire", firstName(main, R.id.quartetView1));
        View kids = main.findViewById(R.id.quartetView3);
        // In the third quartet, the top-left item opens PlayAty for k001, and the more link opens
        // ColumnListAty for that row's column.
        kids.findViewById(R.id.mLayoutColumnItemLeftTop).performClick();
        assertEquals("k001", next(main, PlayAty.class).getStringExtra("contentId"));
        kids.findViewById(R.id.tv_columnToMore).performClick();
        assertEquals("brasiltvkids", ((ChildColumnList) next(main, ColumnListAty.class).getSerializableExtra("columnData")).getCode());
    }

    @Test
    public void theHomeAdvertShowsInItsSlotAndOpensItsLink() {
        MainAty main = startMain();
        openVodTab(main);
        View slot = main.findViewById(R.id.mLayoutAd);
        assertEquals(View.VISIBLE, slot.getVisibility());
        slot.performClick();
        // The url extra must be the jumpUrl of the first home advert.
        assertEquals(AdvertManager.INSTANCE.getHomeAds().get(0).getJumpUrl(), next(main, WebViewAty.class).getStringExtra("url"));
    }

    @Test
    public void anExpiredHomeAdvertIsNotShown() {
        MainAty main = startMain();
        // The update time is pushed far into the past before the tab is shown, which the tab
        // treats as expired, so the slot stays GONE.
        AdvertManager.INSTANCE.getHomeAds().get(0).setUpdateTime("2000-01-01 00:00:00");
        openVodTab(main);
        assertEquals(View.GONE, main.findViewById(R.id.mLayoutAd).getVisibility());
    }
}
