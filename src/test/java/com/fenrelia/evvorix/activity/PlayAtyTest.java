package com.fenrelia.evvorix.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.res.Configuration;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.manager.RequestManagerRetriever;
import com.fenrelia.evvorix.Await;
import com.fenrelia.evvorix.R;
import com.fenrelia.evvorix.StandIn;
import com.fenrelia.evvorix.bean.EnterType;
import com.fenrelia.evvorix.player.view.PauseAdView;
import com.fenrelia.evvorix.utils.AdvertManager;
import com.kb.widget.media.IjkVideoView;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** The VOD player opened from a programme: play authorisation, the stand-in's URL, the watch record, the pause advert. */
@RunWith(RobolectricTestRunner.class)
public class PlayAtyTest {
    private String baseUrl;

    /** The main screen's start (tourist sign-in, cyhd sign-in, SLB info, advert config), then the player for contentId. */
    private ActivityController<PlayAty> startPlayer(String contentId) {
        Application app = RuntimeEnvironment.getApplication();
        baseUrl = StandIn.pointAppAt(app).baseUrl();
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainAty main = Robolectric.buildActivity(MainAty.class).setup().get();
        Await.until(() -> main.getCurrentTab() != -1 && !AdvertManager.INSTANCE.getPauseAds().isEmpty());
        Intent play = new Intent(app, PlayAty.class).putExtra("contentId", contentId).putExtra("type", "movie")
                .putExtra("entryType", EnterType.BANNER);
        return Robolectric.buildActivity(PlayAty.class, play).setup().visible();
    }

    private static IjkVideoView playerOf(View view) {
        if (view instanceof IjkVideoView) {
            return (IjkVideoView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            IjkVideoView found = playerOf(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The player widget while it plays, else null. */
    private static IjkVideoView playing(PlayAty play) {
        IjkVideoView player = playerOf(play.getWindow().getDecorView());
        return player != null && player.isPlaying() ? player : null;
    }

    @Test
    public void aFreeProgrammePlaysTheStandInsUrlAndLeavesAWatchRecord() {
        ActivityController<PlayAty> controller = startPlayer("m001");
        PlayAty play = controller.get();
        Await.until(() -> playing(play) != null);
        assertEquals(baseUrl + "/files/video/m001_1.mp4", playing(play).getVideoPath());

        PlayAty closed = controller.pause().stop().destroy().get();
        assertNotNull(closed.mVodDao.queryRecordByContentId("m001", 0));
    }

    @Test
    public void aSeriesKeepsPlayingThroughARotationToFullScreenWhereNextPlaysTheSecondEpisode() {
        PlayAty play = startPlayer("s001").get();
        Await.until(() -> playing(play) != null);
        assertEquals(baseUrl + "/files/video/s001_1.mp4", playing(play).getVideoPath());

        Configuration landscape = new Configuration(play.getResources().getConfiguration());
        landscape.orientation = Configuration.ORIENTATION_LANDSCAPE;
        play.onConfigurationChanged(landscape);
        assertNotNull(playing(play));

        play.findViewById(R.id.mImageNext).performClick();
        Await.until(() -> playing(play) != null && playing(play).getVideoPath().endsWith("/s001_2.mp4"));
    }

    @Test
    public void aVipProgrammeIsRefusedToATourist() {
        PlayAty play = startPlayer("m002").get();
        Await.until(() -> ShadowToast.getTextOfLatestToast() != null);
        assertNull(playerOf(play.getWindow().getDecorView()));
    }

    @Test
    public void pausingShowsThePauseAdvertWhileItHasNotExpired() throws Exception {
        // Glide is a process singleton, and the request manager it hands background threads keeps the
        // Glide of an earlier test's application: both are built anew here.
        Method tearDown = Glide.class.getDeclaredMethod("tearDown");
        tearDown.setAccessible(true);
        tearDown.invoke(null);
        Field applicationManager = RequestManagerRetriever.class.getDeclaredField("applicationManager");
        applicationManager.setAccessible(true);
        applicationManager.set(RequestManagerRetriever.get(), null);
        PlayAty play = startPlayer("m001").get();
        Await.until(() -> playing(play) != null);
        ViewGroup controls = (ViewGroup) play.findViewById(R.id.mVodPlayer);
        // The advert's image loads in the background: until it is in, a pause shows nothing and is undone.
        Await.until(() -> {
            play.findViewById(R.id.mImagePlay).performClick();
            boolean shown = controls.getChildAt(controls.getChildCount() - 1) instanceof PauseAdView;
            if (!shown) {
                play.findViewById(R.id.mImagePlay).performClick();
            }
            return shown;
        });
    }
}
