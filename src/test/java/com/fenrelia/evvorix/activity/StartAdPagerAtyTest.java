package com.fenrelia.evvorix.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable;
import com.fenrelia.evvorix.Await;
import com.fenrelia.evvorix.R;
import com.fenrelia.evvorix.StandIn;
import com.fenrelia.evvorix.app.App;
import com.fenrelia.evvorix.utils.CommonUtils;
import com.fenrelia.evvorix.utils.PreferenceStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.time.Duration;

/** The booting advert page: opened by the main screen once the advert's image is cached, closed by its countdown. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartAdPagerAtyTest {

    @Test
    public void aCachedBootingAdvertOpensThePageWhichCountsDownAndCloses() throws Exception {
        // Glide is a process singleton; each test gets a new cache directory, so it is built anew here.
        Method tearDown = Glide.class.getDeclaredMethod("tearDown");
        tearDown.setAccessible(true);
        tearDown.invoke(null);
        Application app = RuntimeEnvironment.getApplication();
        StandIn.pointGrantedAppAt(app);

        // the first start has no booting advert yet: it fetches the config and caches the image
        MainAty first = Robolectric.buildActivity(MainAty.class).setup().get();
        PreferenceStore pref = App.Companion.getInstance().getPref();
        final File journal = new File(app.getCacheDir(), "image_manager_disk_cache/journal");
        // Opening the image cache while Glide writes an entry drops that entry, so it is opened only
        // when the cache's journal shows no write open.
        Await.until(() -> !pref.getBootingUrl().isEmpty() && noWriteOpen(journal)
                && CommonUtils.getCachedImageFile(pref.getBootingUrl()) != null);
        assertNull(shadowOf(first).getNextStartedActivity());

        Intent next = shadowOf(Robolectric.buildActivity(MainAty.class).setup().get()).getNextStartedActivity();
        assertEquals(StartAdPagerAty.class.getName(), next.getComponent().getClassName());
        StartAdPagerAty page = Robolectric.buildActivity(StartAdPagerAty.class, next).setup().get();
        ImageView image = page.findViewById(R.id.adPagerImage);
        Await.until(() -> image.getDrawable() instanceof GlideBitmapDrawable);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertFalse(page.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        assertTrue(page.isFinishing());
    }

    private static boolean noWriteOpen(File journal) {
        try {
            String lines = journal.exists() ? new String(Files.readAllBytes(journal.toPath())) : "";
            return count(lines, "\nDIRTY ") <= count(lines, "\nCLEAN ") + count(lines, "\nREMOVE ");
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static int count(String text, String word) {
        return text.split(word, -1).length - 1;
    }
}
