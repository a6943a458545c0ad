/*
 * Drives SplashAty through its timed start and reads where it goes from the intents it starts.
 * Before each test the app is pointed at StandIn and READ_PHONE_STATE is granted; each test then
 * sets the storage permission itself. startSplash advances the main looper 3 s so the splash's
 * delayed step runs. nextScreen names the next started intent by its class, or by its action when
 * it names no component.
 */
package com.fenrelia.evvorix.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.fenrelia.evvorix.R;
import com.fenrelia.evvorix.StandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** The app's start: splash, then the introduction on the first run and the main screen after it. */
@RunWith(RobolectricTestRunner.class)
public class SplashAtyTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void pointAtStandIn() {
        StandIn.pointAppAt(app);
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
    }

    private SplashAty startSplash() {
        SplashAty splash = Robolectric.buildActivity(SplashAty.class).setup().get();
        // Three seconds of main-looper time let the splash's timed step run before the test looks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        return splash;
    }

    private static String nextScreen(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        // An intent without a component, such as the permission request, is reported by its
        // action; no intent at all gives null.
        return next == null ? null : next.getComponent() == null ? next.getAction() : next.getComponent().getClassName();
    }

    @Test
    public void firstRunShowsTheIntroductionThenTheMainScreen() {
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        SplashAty splash = startSplash();
        assertEquals(IntroduceAty.class.getName(), nextScreen(splash));
        // The splash closes itself after handing over to the introduction.
        assertTrue(splash.isFinishing());

        IntroduceAty intro = Robolectric.buildActivity(IntroduceAty.class).setup().get();
        intro.findViewById(R.id.introduceEnter).performClick();
        assertEquals(MainAty.class.getName(), nextScreen(intro));

        // A second start in the same test goes straight to MainAty, since the run above was the
        // first.
        assertEquals(MainAty.class.getName(), nextScreen(startSplash()));
    }

    @Test
    public void refusedStoragePermissionKeepsTheSplash() {
        shadowOf(app).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        SplashAty splash = startSplash();
        // it asks for the permission again and opens no screen of its own
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", nextScreen(splash));
        // getNextStartedActivity takes each intent off the queue, so null here means the
        // permission request was the only screen started.
        assertNull(nextScreen(splash));
        assertFalse(splash.isFinishing());
    }
}
