package com.fenrelia.evvorix.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;

import com.fenrelia.evvorix.Await;
import com.fenrelia.evvorix.StandIn;
import com.fenrelia.evvorix.bean.MemberInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The main screen signs in as a tourist against the stand-in when it starts. */
@RunWith(RobolectricTestRunner.class)
public class MainAtyTest {

    @Test
    public void startSignsInAsATourist() {
        Application app = RuntimeEnvironment.getApplication();
        StandIn.pointAppAt(app);
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE);

        Robolectric.buildActivity(MainAty.class).setup();
        Await.until(() -> MemberInfo.INSTANCE.isTouristLogin());

        assertEquals("tourist", MemberInfo.INSTANCE.getLoginType());
        assertFalse(MemberInfo.INSTANCE.isLogin());
        assertFalse(MemberInfo.INSTANCE.getUserInfo().getUserToken().isEmpty());
    }
}
