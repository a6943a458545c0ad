/*
 * Robolectric tests of the main screen's mine tab. openMineTab runs before each test: it points
 * the app at the StandIn server and registers a new e-mail member through MemberModel. It then
 * starts MainAty, waits for the tourist sign-in and a chosen tab, opens the mine tab and drains
 * the intents started so far. The helpers all work on the shared main and email fields: tap
 * returns the intent a click started, and signIn builds the LoginAty it leads to and signs in as
 * the registered member.
 */
package com.fenrelia.evvorix.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;

import com.fenrelia.evvorix.Await;
import com.fenrelia.evvorix.R;
import com.fenrelia.evvorix.StandIn;
import com.fenrelia.evvorix.activity.MainAty;
import com.fenrelia.evvorix.activity.MsgCenterAty;
import com.fenrelia.evvorix.activity.PackageAty;
import com.fenrelia.evvorix.bean.MemberInfo;
import com.fenrelia.evvorix.mine.activity.CollectionAty;
import com.fenrelia.evvorix.mine.activity.LoginAty;
import com.fenrelia.evvorix.mine.activity.OrderAty;
import com.fenrelia.evvorix.mine.activity.RegisterAty;
import com.fenrelia.evvorix.mine.activity.SettingAty;
import com.fenrelia.evvorix.mine.activity.UserCenterAty;
import com.fenrelia.evvorix.mine.activity.VipAty;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.StandInServer;
import swl.com.requestframe.memberSystem.model.MemberModel;

/** The mine tab: a tourist's quick sign-in, a member's rows opening their screens, and the settings' password row. */
@RunWith(RobolectricTestRunner.class)
public class MineTabTest {
    /**
     * Kept for its baseUrl and for lastCode, whose code for the e-mail confirms the account in the
     * password-row test.
     */
    private StandInServer server;
    private MainAty main;
    /**
     * Made unique with System.nanoTime, so registering does not meet an existing account.
     */
    private String email;

    /** The main screen signed in as a tourist, on its mine tab, and a registered member who has not signed in yet. */
    @Before
    public void openMineTab() {
        Application app = RuntimeEnvironment.getApplication();
        server = StandIn.pointGrantedAppAt(app);
        email = "mine" + System.nanoTime() + "@mail.example";
        // Await.first blocks on the register call, so the account exists before any screen signs
        // in with it.
        Await.first(new MemberModel(server.baseUrl() + "/").register(email, "mine1pass", 0, null));
        main = Robolectric.buildActivity(MainAty.class).setup().get();
        // The tourist sign-in must be done, because the mine tab's quick-login view is what the
        // tests start from.
        Await.until(() -> MemberInfo.INSTANCE.isTouristLogin() && main.getCurrentTab() != -1);
        main.findViewById(R.id.mainTabMine).performClick();
        // Empties the queue of started activities, so that each tap later sees only the intent its
        // own click produced.
        while (shadowOf(main).getNextStartedActivity() != null) {
            // what the start opened (the advert page)
        }
    }

    /**
     * Clicks a view of the main screen and returns the intent that click started, or null if it
     * started nothing.
     */
    private Intent tap(int id) {
        main.findViewById(id).performClick();
        return shadowOf(main).getNextStartedActivity();
    }

    private static void assertOpens(Class<?> screen, Intent intent) {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
    }

    /**
     * Member view means the user centre is visible and the quick login is gone; signIn waits for
     * both.
     */
    private boolean showsMember() {
        return main.findViewById(R.id.mineUserCenter).getVisibility() == View.VISIBLE
                && main.findViewById(R.id.mineQuickLogin).getVisibility() == View.GONE;
    }

    private void signIn(Intent loginIntent) {
        LoginAty login = Robolectric.buildActivity(LoginAty.class, loginIntent).setup().get();
        login.loginWithAccount(email, "mine1pass");
        // Both must hold: the login screen finishes, and the result reaches the main screen's mine
        // tab, which switches to member view.
        Await.until(() -> login.isFinishing() && showsMember());
    }

    @Test
    public void aTouristSignsInFromTheQuickLoginView() {
        assertEquals(View.VISIBLE, main.findViewById(R.id.mineQuickLogin).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.mineUserCenter).getVisibility());
        // A tourist tapping the order row is sent to LoginAty; after signIn the same row opens
        // OrderAty.
        assertOpens(LoginAty.class, tap(R.id.mineOrder));
        assertOpens(RegisterAty.class, tap(R.id.mTextRegister));
        Intent byEmail = tap(R.id.mImageEmail);
        // The e-mail button sets the e-mail login key to true. The phone button also opens
        // LoginAty, and its intent is then used to sign in with the e-mail account.
        assertTrue(byEmail.getBooleanExtra(LoginAty.getEmailLoginKey(), false));
        Intent byPhone = tap(R.id.mImagePhone);
        assertOpens(LoginAty.class, byPhone);

        signIn(byPhone);
        assertOpens(OrderAty.class, tap(R.id.mineOrder));
    }

    @Test
    public void aMembersRowsOpenTheirScreensAndLoggingOutBringsBackTheQuickLogin() {
        signIn(tap(R.id.mImageEmail));
        // Parallel arrays: row i must open screens[i], and each screen is built from its intent to
        // check that it starts with those extras.
        int[] rows = {R.id.mineVip, R.id.mineCollection, R.id.mineMessage, R.id.mineOrder, R.id.minePackage, R.id.mineSetting};
        Class<?>[] screens = {VipAty.class, CollectionAty.class, MsgCenterAty.class, OrderAty.class, PackageAty.class, SettingAty.class};
        for (int i = 0; i < rows.length; i++) {
            Intent intent = tap(rows[i]);
            assertOpens(screens[i], intent);
            Robolectric.buildActivity(screens[i].asSubclass(Activity.class), intent).setup();
        }
        Intent center = tap(R.id.mineUserCenter);
        assertOpens(UserCenterAty.class, center);
        UserCenterAty user = Robolectric.buildActivity(UserCenterAty.class, center).setup().get();
        // Logging out happens in the separate user-centre activity, yet the main screen's mine tab
        // must bring the quick login back.
        user.findViewById(R.id.userCenterAtyLogout).performClick();
        Await.until(() -> main.findViewById(R.id.mineQuickLogin).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, main.findViewById(R.id.mineUserCenter).getVisibility());
    }

    /**
     * Opens settings through the mine tab and returns its change-password row.
     */
    private View passwordRow() {
        return Robolectric.buildActivity(SettingAty.class, tap(R.id.mineSetting)).setup().get().findViewById(R.id.settingAtyEditPwdLayout);
    }

    @Test
    public void theSettingsPasswordRowShowsForAConfirmedAccountOnly() {
        // In the tourist session the row is hidden.
        assertEquals(View.GONE, passwordRow().getVisibility());

        // Confirms the e-mail with the code the server last issued for it, then signs in; only
        // then must the row become visible.
        Await.first(new MemberModel(server.baseUrl() + "/").checkCode(email, server.lastCode(email), "2"));
        signIn(tap(R.id.mImageEmail));
        View row = passwordRow();
        Await.until(() -> row.getVisibility() == View.VISIBLE);
    }
}
