/*
 * Runs the main screen under Robolectric with the app's hosts pointed at the server StandIn
 * starts. One test waits on the main looper until MemberInfo reports a tourist login, then checks
 * the stored login type, the token and that no full login is reported; the other waits for the
 * home tab, clicks the other three tab views and checks which fragment is showing after each
 * click.
 */
package com.fenrelia.evvorix.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.support.v4.app.Fragment;

import com.fenrelia.evvorix.Await;
import com.fenrelia.evvorix.StandIn;
import com.fenrelia.evvorix.R;
import com.fenrelia.evvorix.bean.MemberInfo;
import com.fenrelia.evvorix.fragment.ListFragment;
import com.fenrelia.evvorix.fragment.MineFragment;
import com.fenrelia.evvorix.fragment.VodFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The main screen signs in as a tourist against the stand-in when it starts, and its tab bar switches pages. */
@RunWith(RobolectricTestRunner.class)
public class MainAtyTest {

    @Test
    public void startSignsInAsATourist() {
        Application app = RuntimeEnvironment.getApplication();
        StandIn.pointGrantedAppAt(app);

        Robolectric.buildActivity(MainAty.class).setup();
        Await.until(() -> MemberInfo.INSTANCE.isTouristLogin());

        assertEquals("tourist", MemberInfo.INSTANCE.getLoginType());
        assertFalse(MemberInfo.INSTANCE.isLogin());
        assertFalse(MemberInfo.INSTANCE.getUserInfo().getUserToken().isEmpty());
    }

    @Test
    public void eachTabShowsItsPage() {
        Application app = RuntimeEnvironment.getApplication();
        StandIn.pointGrantedAppAt(app);
        MainAty main = Robolectric.buildActivity(MainAty.class).setup().get();
        Await.until(() -> main.getCurrentTab() == MainAty.TAB_HOME);

        int[] tabs = {R.id.mainTabVod, R.id.mainTabLive, R.id.mainTabMine};
        // Paired by index with tabs, so both arrays must keep the same length and order.
        Class<?>[] pages = {VodFragment.class, ListFragment.class, MineFragment.class};
        for (int i = 0; i < tabs.length; i++) {
            main.findViewById(tabs[i]).performClick();
            Fragment shown = null;
            // Keeps the last fragment that is not hidden; if all are hidden shown stays null,
            // isInstance returns false and the assertion fails without a NullPointerException.
            for (Fragment page : main.getSupportFragmentManager().getFragments()) {
                if (!page.isHidden()) {
                    shown = page;
                }
            }
            assertTrue(pages[i].isInstance(shown) && shown.isResumed());
        }
    }
}
