package com.fenrelia.evvorix.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.bumptech.glide.Glide;
import com.fenrelia.evvorix.Await;
import com.fenrelia.evvorix.StandIn;
import com.fenrelia.evvorix.app.App;
import com.fenrelia.evvorix.utils.CommonUtils;
import com.fenrelia.evvorix.utils.PreferenceStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Method;
import java.time.Duration;

/** The booting advert page: opened by the main screen once the advert's image is cached, closed by its countdown. */
@RunWith(RobolectricTestRunner.class)
public class StartAdPagerAtyTest {

    @Test
    public void aCachedBootingAdvertOpensThePageWhichCountsDownAndCloses() throws Exception {
        // Glide is a process singleton; each test gets a new cache directory, so it is built anew here.
        Method tearDown = Glide.class.getDeclaredMethod("tearDown");
        tearDown.setAccessible(true);
        tearDown.invoke(null);
        Application app = RuntimeEnvironment.getApplication();
        StandIn.pointAppAt(app);
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE);

        // the first start has no booting advert yet: it fetches the config and caches the image
        MainAty first = Robolectric.buildActivity(MainAty.class).setup().get();
        PreferenceStore pref = App.Companion.getInstance().getPref();
        Await.until(() -> !pref.getBootingUrl().isEmpty());
        // Opening the image cache while Glide still writes the entry drops the entry, so it is looked at sparingly.
        for (int wait = 0; CommonUtils.getCachedImageFile(pref.getBootingUrl()) == null; wait++) {
            assertTrue(wait < 40);
            Thread.sleep(500);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNull(shadowOf(first).getNextStartedActivity());

        Intent next = shadowOf(Robolectric.buildActivity(MainAty.class).setup().get()).getNextStartedActivity();
        assertEquals(StartAdPagerAty.class.getName(), next.getComponent().getClassName());
        StartAdPagerAty page = Robolectric.buildActivity(StartAdPagerAty.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertFalse(page.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        assertTrue(page.isFinishing());
    }
}
