/*
 * Walks the app forward from its launcher activity under Robolectric: each round idles the main
 * looper three virtual seconds, takes the activity the current screen started, builds it from that
 * intent and taps its entry view if present. After at most five rounds, or sooner when nothing was
 * started, it pumps the looper for ten real seconds, prints visible texts and writes the decor
 * view as a PNG.
 */
package com.fenrelia.evvorix;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenrelia.evvorix.activity.SplashAty;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The start command (README): does the host's part. Brings up the stand-in, launches the launcher activity, follows
 * the screens it starts to the main screen, prints the texts it shows and saves a picture of it under target/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartDriver {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        StandIn.pointGrantedAppAt(app);

        Activity screen = Robolectric.buildActivity(SplashAty.class).setup().get();
        for (int i = 0; i < 5; i++) {
            System.out.println("screen: " + screen.getClass().getSimpleName());
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            // Pops the started intent; null means this screen started nothing within the idle
            // time, and the walk stops with it as the final screen.
            Intent next = shadowOf(screen).getNextStartedActivity();
            if (next == null) {
                break;
            }
            // Needs an explicit intent whose component names an Activity class; asSubclass throws
            // ClassCastException for any other class.
            Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            screen = Robolectric.buildActivity(type, next).setup().get();
            View enter = screen.findViewById(R.id.introduceEnter);
            if (enter != null) {
                enter.performClick();
            }
        }
        // idle runs only tasks already due while the sleep gives other threads time to post back,
        // so this loop waits ten wall-clock seconds rather than advancing the clock.
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        View root = screen.getWindow().getDecorView();
        printTexts(root);
        // Uses the decor view's laid-out size; a zero width or height makes createBitmap throw
        // IllegalArgumentException.
        Bitmap picture = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(picture));
        // The relative path needs a target directory under the working directory;
        // try-with-resources closes the stream even if compress throws.
        try (FileOutputStream out = new FileOutputStream("target/start-screen.png")) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("picture: target/start-screen.png");
    }

    private static void printTexts(View view) {
        // Skips INVISIBLE and GONE views together with their whole subtree, even when a child is
        // itself marked visible.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
