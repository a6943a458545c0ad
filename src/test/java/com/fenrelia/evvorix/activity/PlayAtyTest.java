/*
 * Runs PlayAty under Robolectric against the server StandIn points the app at, always after
 * MainAty has finished the start-up wait in startMain. openPlayer starts the player from an intent
 * naming a programme. The tests then poll with Await.until through playing, which finds the
 * IjkVideoView by walking the window's view tree and keeps it only while it plays. A refusal shows
 * as a toast with no player widget anywhere in the tree. Every controller a test builds goes into
 * opened, and closeScreens ends the ones still alive after each test.
 */
package com.fenrelia.evvorix.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.manager.RequestManagerRetriever;
import com.fenrelia.evvorix.Await;
import com.fenrelia.evvorix.R;
import com.fenrelia.evvorix.StandIn;
import com.fenrelia.evvorix.bean.EnterType;
import com.fenrelia.evvorix.mine.activity.ActivationCodeAty;
import com.fenrelia.evvorix.mine.activity.LoginAty;
import com.fenrelia.evvorix.player.view.PauseAdView;
import com.fenrelia.evvorix.utils.AdvertManager;
import com.fenrelia.evvorix.view.dialog.SimpleDialog;
import com.kb.widget.media.IjkVideoView;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import swl.com.requestframe.cyhd.response.GetSlbInfoBeanResultData;
import swl.com.requestframe.memberSystem.model.MemberModel;

/**
 * The VOD player opened from a programme: play authorisation (also after a sign-in and a VIP code), the stand-in's
 * URL, the description, full screen, pause and resume, the watch record, the pause advert.
 */
@RunWith(RobolectricTestRunner.class)
public class PlayAtyTest {
    /**
     * Set by startMain. The expected video paths and the MemberModel in the sign-in test are built
     * on it, so calling openPlayer before any startMain would leave it null.
     */
    private String baseUrl;
    /** The screens a test opened: the event bus and the app's other singletons outlive a test, so they close after it. */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @After
    public void closeScreens() {
        // Only screens still alive are taken through pause, stop and destroy; the watch record,
        // pause and VIP tests have already destroyed a player themselves.
        for (ActivityController<?> controller : opened) {
            if (!controller.get().isDestroyed()) {
                controller.pause().stop().destroy();
            }
        }
    }

    /** The main screen's start (tourist sign-in, cyhd sign-in, SLB info, advert config), then the player for contentId. */
    private ActivityController<PlayAty> startPlayer(String contentId) {
        startMain();
        return openPlayer(contentId);
    }

    private void startMain() {
        Application app = RuntimeEnvironment.getApplication();
        baseUrl = StandIn.pointGrantedAppAt(app).baseUrl();
        ActivityController<MainAty> controller = Robolectric.buildActivity(MainAty.class).setup();
        opened.add(controller);
        MainAty main = controller.get();
        // Returns once the main screen has chosen a tab (-1 counts as none yet) and AdvertManager
        // holds at least one pause advert, which the pause advert test then relies on.
        Await.until(() -> main.getCurrentTab() != -1 && !AdvertManager.INSTANCE.getPauseAds().isEmpty());
    }

    private ActivityController<PlayAty> openPlayer(String contentId) {
        Intent play = new Intent(RuntimeEnvironment.getApplication(), PlayAty.class).putExtra("contentId", contentId)
                .putExtra("type", "movie").putExtra("entryType", EnterType.BANNER);
        ActivityController<PlayAty> controller = Robolectric.buildActivity(PlayAty.class, play).setup().visible();
        opened.add(controller);
        // The system requests the orientation the manifest gives; Robolectric leaves it unset.
        try {
            // Copies the manifest's screenOrientation for this component into the activity, so
            // getRequestedOrientation reports a real value from the start.
            controller.get().setRequestedOrientation(controller.get().getPackageManager()
                    .getActivityInfo(controller.get().getComponentName(), 0).screenOrientation);
        } catch (PackageManager.NameNotFoundException e) {
            // A missing entry for the app's own activity fails the test here rather than leaving
            // the orientation unset.
            throw new AssertionError(e);
        }
        return controller;
    }

    /**
     * Depth-first, in child order: returns the first IjkVideoView at or below view, or null if the
     * subtree holds none.
     */
    private static IjkVideoView playerOf(View view) {
        if (view instanceof IjkVideoView) {
            return (IjkVideoView) view;
        }
        // Putting the instanceof test in the loop condition makes a leaf view skip the loop and
        // fall through to null.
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
        // Searches afresh on each call rather than keeping the widget, so each poll sees the tree
        // as it is at that moment.
        IjkVideoView player = playerOf(play.getWindow().getDecorView());
        return player != null && player.isPlaying() ? player : null;
    }

    @Test
    public void aFreeProgrammePlaysTheStandInsUrlUnderItsDescriptionAndLeavesAWatchRecord() {
        ActivityController<PlayAty> controller = startPlayer("m001");
        PlayAty play = controller.get();
        Await.until(() -> playing(play) != null);
        // The expected path is baseUrl, then /files/video/, then the programme id with the episode
        // suffix _1.
        assertEquals(baseUrl + "/files/video/m001_1.mp4", playing(play).getVideoPath());
        // Every dialog shown so far is checked, so a free programme must reach playback without
        // any SimpleDialog having appeared.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            assertFalse(dialog instanceof SimpleDialog);
        }
        TextView description = play.findViewById(R.id.mTextDetail);
        assertTrue(description.isShown());
        assertTrue(description.getText().toString().startsWith("Um bombeiro enfrenta"));

        // Destroying runs the activity's teardown; only after it is the watch record for m001
        // expected in mVodDao.
        PlayAty closed = controller.pause().stop().destroy().get();
        assertNotNull(closed.mVodDao.queryRecordByContentId("m001", 0));
    }

    @Test
    public void aSeriesKeepsPlayingThroughARotationToFullScreenWhereNextPlaysTheSecondEpisode() {
        PlayAty play = startPlayer("s001").get();
        Await.until(() -> playing(play) != null);
        assertEquals(baseUrl + "/files/video/s001_1.mp4", playing(play).getVideoPath());

        play.findViewById(R.id.mImageFullScreen).performClick();
        // The full-screen button only requests landscape. Robolectric does not rotate the
        // configuration in response, hence the manual change below.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, play.getRequestedOrientation());
        Configuration landscape = new Configuration(play.getResources().getConfiguration());
        landscape.orientation = Configuration.ORIENTATION_LANDSCAPE;
        // Handing the landscape copy straight to onConfigurationChanged is what switches the
        // screen's layout, checked by the player still playing and the description hidden.
        play.onConfigurationChanged(landscape);
        assertNotNull(playing(play));
        assertFalse(play.findViewById(R.id.mTextDetail).isShown());

        play.findViewById(R.id.mImageNext).performClick();
        // Next switches to episode 2; the wait ends only when the playing widget reports
        // s001_2.mp4.
        Await.until(() -> playing(play) != null && playing(play).getVideoPath().endsWith("/s001_2.mp4"));
        play.onBackPressed();
        // Back pressed in full screen is checked only by the requested orientation returning to
        // portrait.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, play.getRequestedOrientation());
    }

    @Test
    public void aPausedProgrammeGoesOnFromWhereItWasAndReopensThere() {
        ActivityController<PlayAty> controller = startPlayer("m001");
        PlayAty play = controller.get();
        Await.until(() -> playing(play) != null);
        // 101_000 ms into the programme, so a restart from 0 would fail the later position checks.
        playing(play).seekTo(101_000);
        play.findViewById(R.id.mImagePlay).performClick();
        // The click pauses at once, because the assertion runs without any wait.
        assertNull(playing(play));
        play.findViewById(R.id.mImagePlay).performClick();
        // A position of at least 101_000 ms shows the resume kept its place instead of restarting.
        Await.until(() -> playing(play) != null && playing(play).getCurrentPosition() >= 101_000);

        controller.pause().stop().destroy();
        // The reopened player gets no seek from the test, so reaching 101_000 ms again means the
        // position was saved when the first screen was destroyed and read back on opening.
        PlayAty reopened = openPlayer("m001").get();
        Await.until(() -> playing(reopened) != null && playing(reopened).getCurrentPosition() >= 101_000);
    }

    @Test
    public void aRetryAfterABufferingTimeOutGoesOnFromWhereItStopped() {
        startMain();
        // 600 s duration and no preparation delay. The offset below fires
        // MEDIA_INFO_BUFFERING_START when playback reaches 103_000 ms, 2 s after the seek to
        // 101_000.
        ShadowMediaPlayer.MediaInfo stalls = new ShadowMediaPlayer.MediaInfo(600_000, 0);
        stalls.scheduleInfoAtOffset(103_000, MediaPlayer.MEDIA_INFO_BUFFERING_START, 0);
        // Every source opened from here on, the retry included, gets this same stalling info.
        ShadowMediaPlayer.setMediaInfoProvider(source -> stalls);
        PlayAty play = openPlayer("m001").get();
        Await.until(() -> playing(play) != null);
        playing(play).seekTo(101_000);
        // The buffering that starts at 1:43 times out after 30 seconds, and the programme is opened again.
        for (int second = 0; second < 40; second++) {
            // Forty one-second steps of main-looper time cover the 2 s to the stall plus the 30 s
            // timeout, with 8 s to spare.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        // The retry must start again near where playback stopped, not at 0.
        Await.until(() -> playing(play) != null && playing(play).getCurrentPosition() >= 101_000);
    }

    @Test
    public void aTouristWhoSignsInAndRedeemsAVipCodePlaysAVipSeriesAtOnceButNoSvipOne() {
        startMain();
        // nanoTime makes the address new on each run, so registration does not meet an account
        // from an earlier run.
        String email = "vip" + System.nanoTime() + "@mail.example";
        // The account is created directly through MemberModel on baseUrl; only the sign-in and the
        // code go through screens.
        Await.first(new MemberModel(baseUrl + "/").register(email, "vip1pass", 0, null));
        // Kept by reference: the wait below uses != to see this SLB info object replaced.
        GetSlbInfoBeanResultData touristSlb = PlayAty.getSlbInfo();
        ActivityController<LoginAty> loginScreen = Robolectric.buildActivity(LoginAty.class).setup();
        opened.add(loginScreen);
        LoginAty login = loginScreen.get();
        login.loginWithAccount(email, "vip1pass");
        // LoginAty finishing is taken as the account sign-in having gone through.
        Await.until(login::isFinishing);
        ActivityController<ActivationCodeAty> activationScreen = Robolectric.buildActivity(ActivationCodeAty.class).setup();
        opened.add(activationScreen);
        ActivationCodeAty activation = activationScreen.get();
        ((TextView) activation.findViewById(R.id.atvView)).setText("VIP30TEST");
        // Cleared so that the wait after submit sees only the toast this submission raises.
        ShadowToast.reset();
        activation.findViewById(R.id.btnSubmit).performClick();
        Await.until(() -> ShadowToast.getLatestToast() != null);
        // The member's cyhd sign-in brings new SLB info.
        Await.until(() -> PlayAty.getSlbInfo() != touristSlb);

        // Cleared again; otherwise the activation toast would end the next wait at once.
        ShadowToast.reset();
        ActivityController<PlayAty> vip = openPlayer("s002");
        // Waits for either outcome, so a refusal ends the wait and the assertion after it reports
        // the failure.
        Await.until(() -> playing(vip.get()) != null || ShadowToast.getLatestToast() != null);
        assertNotNull(playing(vip.get()));
        // The VIP player is closed before the SVIP one opens.
        vip.pause().stop().destroy();
        PlayAty svip = openPlayer("s003").get();
        Await.until(() -> ShadowToast.getLatestToast() != null);
        // Refusal means no player widget in the tree at all, hence playerOf here rather than
        // playing.
        assertNull(playerOf(svip.getWindow().getDecorView()));
    }

    @Test
    public void aVipProgrammeIsRefusedToATourist() {
        PlayAty play = startPlayer("m002").get();
        Await.until(() -> ShadowToast.getTextOfLatestToast() != null);
        // Refusal is checked as the toast plus no IjkVideoView anywhere in the window.
        assertNull(playerOf(play.getWindow().getDecorView()));
    }

    @Test
    public void pausingShowsThePauseAdvertWhileItHasNotExpired() throws Exception {
        // Glide is a process singleton, and the request manager it hands background threads keeps the
        // Glide of an earlier test's application: both are built anew here.
        Method tearDown = Glide.class.getDeclaredMethod("tearDown");
        tearDown.setAccessible(true);
        // tearDown is static, hence the null receiver.
        tearDown.invoke(null);
        Field applicationManager = RequestManagerRetriever.class.getDeclaredField("applicationManager");
        applicationManager.setAccessible(true);
        // Clearing applicationManager makes the retriever build a new one against the rebuilt
        // Glide.
        applicationManager.set(RequestManagerRetriever.get(), null);
        PlayAty play = startPlayer("m001").get();
        Await.until(() -> playing(play) != null);
        // When shown, PauseAdView is expected as the last child of this container.
        ViewGroup controls = (ViewGroup) play.findViewById(R.id.mVodPlayer);
        // The advert's image loads in the background: until it is in, a pause shows nothing and is undone.
        Await.until(() -> {
            play.findViewById(R.id.mImagePlay).performClick();
            boolean shown = controls.getChildAt(controls.getChildCount() - 1) instanceof PauseAdView;
            // Each poll pauses and then resumes if no advert appeared, so the next poll's click
            // pauses again instead of resuming. Once the advert is shown, the screen stays paused.
            if (!shown) {
                play.findViewById(R.id.mImagePlay).performClick();
            }
            return shown;
        });
    }
}
