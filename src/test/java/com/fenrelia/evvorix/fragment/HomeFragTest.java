/*
 * Starts MainAty against a StandIn server and exercises its home tab, the HomeFrag found under the
 * fragment tag main_tab_0: modules and banner, the load-more shelf, the continue-watching tip, the
 * ad dialog, link rows, row refresh and the error view's retry. start grants the phone permissions
 * and builds a new activity. homeOf waits until the adapter holds a HomeModuleItem, holderAt
 * scrolls and idles the looper to get a bound row, and opened checks the next started Intent's
 * target. The local texts reads every descendant without layout, unlike Browse.texts, which skips
 * hidden views.
 */
package com.fenrelia.evvorix.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.fenrelia.evvorix.Await;
import com.fenrelia.evvorix.R;
import com.fenrelia.evvorix.StandIn;
import com.fenrelia.evvorix.activity.ActFilterAty;
import com.fenrelia.evvorix.activity.MainAty;
import com.fenrelia.evvorix.activity.PlayAty;
import com.fenrelia.evvorix.activity.RecordsAty;
import com.fenrelia.evvorix.activity.SearchAty;
import com.fenrelia.evvorix.activity.WebViewAty;
import com.fenrelia.evvorix.adapter.HomeModuleItem;
import com.fenrelia.evvorix.adapter.ShelveAssetItem;
import com.fenrelia.evvorix.bean.MemberInfo;
import com.fenrelia.evvorix.bean.RootColumnId;
import com.fenrelia.evvorix.constants.AppConstants;
import com.fenrelia.evvorix.mine.activity.LoginAty;
import com.fenrelia.evvorix.mine.activity.VipAty;
import com.fenrelia.evvorix.remote.PortalRepository;
import com.fenrelia.evvorix.view.EvvorixEmptyView;
import com.fenrelia.evvorix.view.banner.LoopBannerView;
import com.fenrelia.evvorix.view.dialog.FirstScreenAdsDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import swl.com.requestframe.log.CipherUtil;
import swl.com.requestframe.memberSystem.model.MemberModel;

/** The home tab inside the main screen, against the stand-in: modules, shelf, continue watching, ad dialog, retry. */
@RunWith(RobolectricTestRunner.class)
public class HomeFragTest {
    private static final String CONTENT_ID = "contentId";
    /**
     * Set before each test; start grants permissions on it, and the invite test uses it to reach
     * the server's base URL.
     */
    private Application app;

    @Before
    public void pointAtStandIn() {
        app = RuntimeEnvironment.getApplication();
        // Only start grants the phone permissions, so failedStart can build MainAty without them.
        StandIn.pointAppAt(app);
    }

    @Test
    public void homeListsModulesPagesTheBannerAndOpensTargets() {
        MainAty aty = start();
        HomeFrag home = homeOf(aty);
        RecyclerView list = aty.findViewById(R.id.homeList);
        assertTrue(texts(list).contains("Movies >"));
        LoopBannerView banner = aty.findViewById(R.id.bannerView);
        ViewPager pager = banner.getViewPager();
        // The page before the auto-advance; 4 seconds of looper time must move the banner exactly
        // one page on, from 2 to 3 for example.
        int page = pager.getCurrentItem();
        // Found before the advance, so the click below goes to the page that showed "Rio on Fire"
        // and opens m001.
        View first = pageShowing(pager, "Rio on Fire");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals(page + 1, pager.getCurrentItem());
        first.performClick();
        assertEquals("m001", opened(aty, PlayAty.class).getStringExtra(CONTENT_ID));

        // Ends as the last index whose module has view type FacebookADS, or stays -1 if none does;
        // that row must then be bindable.
        int ads = -1;
        for (int i = 0; i < home.getAdapter().getData().size(); i++) {
            Object item = home.getAdapter().getData().get(i);
            ads = item instanceof HomeModuleItem && "FacebookADS".equals(((HomeModuleItem) item).getViewType()) ? i : ads;
        }
        assertNotNull(holderAt(list, ads));
        // Scrolling to the end shows the load-more row, which loads the first shelf page.
        int modules = home.getAdapter().getData().size();
        // Scrolling to the last row binds the load-more row; the wait then needs items past the
        // module count, and the first of them, at index modules, is a shelf asset.
        holderAt(list, list.getAdapter().getItemCount() - 1);
        Await.until(() -> home.getAdapter().getData().size() > modules);
        ShelveAssetItem asset = (ShelveAssetItem) home.getAdapter().getData().get(modules);
        holderAt(list, modules).itemView.performClick();
        assertEquals(asset.getContentId(), opened(aty, PlayAty.class).getStringExtra(CONTENT_ID));

        // Row 1's title opens the filter screen, and its columnId extra must be 11; -1 is only the
        // default when the extra is missing.
        holderAt(list, 1).itemView.findViewById(R.id.mTextTitle).performClick();
        assertEquals(11, opened(aty, ActFilterAty.class).getIntExtra("columnId", -1));
        aty.findViewById(R.id.homeFragPlayRecord).performClick();
        opened(aty, RecordsAty.class);
        aty.findViewById(R.id.homeFragSearch).performClick();
        opened(aty, SearchAty.class);
    }

    @Test
    public void aPlayedProgrammeShowsTheContinueWatchingTip() {
        MainAty first = start();
        homeOf(first);
        // The first start's home loads, then playback auth is requested for s001_2; a second
        // MainAty must show that programme's title "Upper Town" in the tip and open s001.
        Await.first(PortalRepository.getInstance().getVodAuth("s001_2", 0));

        MainAty aty = start();
        homeOf(aty);
        TextView name = aty.findViewById(R.id.mTextPlayName);
        Await.until(() -> "Upper Town".contentEquals(name.getText()));
        // Gives the tip 500 ms of looper time to grow; its layout height must then be above 0.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertTrue(aty.findViewById(R.id.watchTipLayout).getLayoutParams().height > 0);
        aty.findViewById(R.id.watchTipLayout).performClick();
        assertEquals("s001", opened(aty, PlayAty.class).getStringExtra(CONTENT_ID));
    }

    @Test
    public void theAdvertisingModuleOpensTheAdDialog() {
        MainAty aty = start();
        homeOf(aty);
        // The dialog appears with no user action once the home loads; both its type and isShowing
        // are checked before it is used.
        Await.until(() -> ShadowDialog.getLatestDialog() instanceof FirstScreenAdsDialog
                && ShadowDialog.getLatestDialog().isShowing());
        FirstScreenAdsDialog dialog = (FirstScreenAdsDialog) ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.adImageView).performClick();
        // The catalogue's ad links to the member centre, which wants a signed-in member.
        opened(aty, MemberInfo.INSTANCE.isLogin() ? VipAty.class : LoginAty.class);
        assertFalse(dialog.isShowing());

        // The same dialog is shown again with its own data, so the close button can be checked: it
        // must dismiss the dialog and start no screen.
        dialog.show(dialog.getMData());
        dialog.findViewById(R.id.close).performClick();
        assertFalse(dialog.isShowing());
        assertNull(shadowOf(aty).getNextStartedActivity());
    }

    @Test
    public void theHelpLinkSendsTheMembersIdAndTheInviteLinkWantsASignedInMember() {
        MainAty aty = start();
        HomeFrag home = homeOf(aty);
        // Index of the module with id h11, which holds the link rows; the last match wins, and -1
        // remains if there is none.
        int at = -1;
        for (int i = 0; i < home.getAdapter().getData().size(); i++) {
            Object item = home.getAdapter().getData().get(i);
            at = item instanceof HomeModuleItem && "h11".equals(((HomeModuleItem) item).getModulesId()) ? i : at;
        }
        ViewGroup links = holderAt(aty.findViewById(R.id.homeList), at).itemView.findViewById(R.id.itemHomeVertical);
        rowTitled(links, "Help and feedback").performClick();
        String help = opened(aty, WebViewAty.class).getStringExtra("url");
        // Cuts the text between "?data=" (6 characters, hence + 6) and "&lang="; passed through
        // CipherUtil.decrypt, it must equal the member's uid.
        String data = help.substring(help.indexOf("?data=") + 6, help.indexOf("&lang="));
        assertEquals(String.valueOf(MemberInfo.INSTANCE.getUserInfo().getUid()), CipherUtil.decrypt(data));
        rowTitled(links, "Invite and win").performClick();
        // With no member signed in yet, the invite row opens LoginAty instead of a web page.
        opened(aty, LoginAty.class);

        // System.nanoTime makes the email new on each run, so registration does not meet an
        // account made before.
        String email = "invite" + System.nanoTime() + "@mail.example";
        // Registers through MemberModel at the server's base URL plus a trailing slash, then signs
        // in through a real LoginAty and waits until it finishes.
        Await.first(new MemberModel(StandIn.pointAppAt(app).baseUrl() + "/").register(email, "inv1pass", 0, null));
        LoginAty login = Robolectric.buildActivity(LoginAty.class).setup().get();
        login.loginWithAccount(email, "inv1pass");
        Await.until(login::isFinishing);
        rowTitled(links, "Invite and win").performClick();
        String invite = opened(aty, WebViewAty.class).getStringExtra("url");
        // The invite URL is the app share URL followed by one encrypted part; decrypted, that part
        // must begin with "uid=", the uid and "&".
        String param = CipherUtil.decrypt(invite.substring(AppConstants.INSTANCE.getAppShareUrl().length()));
        assertTrue(param, param.startsWith("uid=" + MemberInfo.INSTANCE.getUserInfo().getUid() + "&"));
    }

    /**
     * Returns the first direct child whose subtree shows title; a failure lists every text found.
     */
    private static View rowTitled(ViewGroup rows, String title) {
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (texts(rows.getChildAt(i)).contains(title)) {
                return rows.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + title + " in " + texts(rows));
    }

    @Test
    public void aRowsRefreshShowsItsLastAssetsThenStartsOver() {
        MainAty aty = start();
        homeOf(aty);
        // Row 1's inner list first shows four assets. One refresh must show a single asset not
        // among them, and a second must bring back the same four in the same order.
        View row = holderAt(aty.findViewById(R.id.homeList), 1).itemView;
        BaseQuickAdapter<?, ?> shown = (BaseQuickAdapter<?, ?>) ((RecyclerView) row.findViewById(R.id.mRecyclerButton)).getAdapter();
        List<Object> firstFour = new ArrayList<>(shown.getData());
        assertEquals(4, firstFour.size());
        row.findViewById(R.id.mImgRefresh).performClick();
        assertEquals(1, shown.getData().size());
        assertFalse(firstFour.contains(shown.getData().get(0)));
        row.findViewById(R.id.mImgRefresh).performClick();
        assertEquals(firstFour, shown.getData());
    }

    /**
     * The start cannot sign in (the phone permissions are not granted yet), so there are no root columns and the home
     * shows its error; once they are granted, the error view's retry signs in and loads the home.
     */
    @Test
    public void failedStartShowsTheErrorAndReloadLoadsTheHome() {
        // Resets the static root column id, so this start cannot reuse one left by an earlier
        // start in the same process.
        RootColumnId.mainId = -1;
        MainAty aty = Robolectric.buildActivity(MainAty.class).setup().visible().get();
        HomeFrag home = homeFragOf(aty);
        // Waits until the empty view inside the adapter's wrapper turns to NO_WIFI, the error
        // state, with no items loaded.
        Await.until(() -> emptyView(home).getType() == EvvorixEmptyView.Type.NO_WIFI);
        assertEquals(0, home.getAdapter().getData().size());

        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The permissions are granted before the click, so the retry can sign in and fill the list
        // with modules.
        emptyView(home).performClick();
        Await.until(() -> count(home, HomeModuleItem.class) > 0);
    }

    /**
     * Grants both permissions before building, and each call builds a new MainAty on the same
     * application.
     */
    private MainAty start() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return Robolectric.buildActivity(MainAty.class).setup().visible().get();
    }

    /** The home tab once its modules are in. */
    private static HomeFrag homeOf(MainAty aty) {
        HomeFrag home = homeFragOf(aty);
        Await.until(() -> count(home, HomeModuleItem.class) > 0);
        // Idles after the modules arrive, so rows posted for binding are done before the test
        // reads them.
        shadowOf(Looper.getMainLooper()).idle();
        return home;
    }

    /** Scrolls the list to a row and returns its bound holder (null if the row could not be bound). */
    private static RecyclerView.ViewHolder holderAt(RecyclerView list, int position) {
        // Scrolls, then idles the looper so the RecyclerView lays out and binds the row before it
        // is looked up.
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(position);
    }

    private static HomeFrag homeFragOf(MainAty aty) {
        // The wait covers the home fragment being added after setup returns.
        Await.until(() -> aty.getSupportFragmentManager().findFragmentByTag("main_tab_0") != null);
        return (HomeFrag) aty.getSupportFragmentManager().findFragmentByTag("main_tab_0");
    }

    private static EvvorixEmptyView emptyView(HomeFrag home) {
        // getEmptyView returns the adapter's wrapper group; the app's EvvorixEmptyView is its
        // first child.
        return (EvvorixEmptyView) ((ViewGroup) home.getAdapter().getEmptyView()).getChildAt(0);
    }

    /**
     * Counts adapter items that are instances of type, so modules can be counted apart from shelf
     * assets.
     */
    private static int count(HomeFrag home, Class<?> type) {
        int n = 0;
        for (MultiItemEntity item : home.getAdapter().getData()) {
            n += type.isInstance(item) ? 1 : 0;
        }
        return n;
    }

    /**
     * Searches only the pager's current children, the pages it has created, so the title must sit
     * on one of them.
     */
    private static View pageShowing(ViewPager pager, String title) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (texts(pager.getChildAt(i)).contains(title)) {
                return pager.getChildAt(i);
            }
        }
        throw new AssertionError("no banner page " + title + " in " + texts(pager));
    }

    /**
     * Asserts that something was started before comparing the class name, so a missing start fails
     * with a clear assertion.
     */
    private static Intent opened(Activity from, Class<? extends Activity> screen) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return next;
    }

    /**
     * Reads every descendant whether or not it is visible and does no layout, so it sees texts off
     * screen as well.
     */
    private static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view instanceof TextView) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }
}
