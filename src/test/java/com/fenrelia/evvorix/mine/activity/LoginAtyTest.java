/*
 * Registers a new e-mail member on the StandIn server through MemberModel, then calls
 * LoginAty.loginWithAccount twice on one screen. A wrong password must bring a toast and leave the
 * screen open. The right password must then finish the screen and set MemberInfo's login state, so
 * one screen serves a retry after a refusal.
 */
package com.fenrelia.evvorix.mine.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.fenrelia.evvorix.Await;
import com.fenrelia.evvorix.StandIn;
import com.fenrelia.evvorix.bean.MemberInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import swl.com.requestframe.memberSystem.model.MemberModel;

/** Member login from the login screen against the stand-in: the password is checked. */
@RunWith(RobolectricTestRunner.class)
public class LoginAtyTest {

    @Test
    public void wrongPasswordIsRefusedAndTheRightOneSignsIn() {
        Application app = RuntimeEnvironment.getApplication();
        String base = StandIn.pointGrantedAppAt(app).baseUrl();
        // nanoTime makes the address new on each run, so register does not meet an existing
        // account.
        String email = "member" + System.nanoTime() + "@mail.example";
        Await.first(new MemberModel(base + "/").register(email, "right1pass", 0, null));

        LoginAty login = Robolectric.buildActivity(LoginAty.class).setup().get();
        login.loginWithAccount(email, "wrong1pass");
        // Only the presence of toast text is checked; the screen staying open is what shows the
        // refusal.
        Await.until(() -> ShadowToast.getLatestToast() != null);
        assertNotNull(ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());

        login.loginWithAccount(email, "right1pass");
        Await.until(login::isFinishing);
        assertTrue(MemberInfo.INSTANCE.isLogin());
    }
}
