/*
 * Opens topics and watch history from a started main screen: topic lists and topic pages reached
 * from the home page or by openColumn, the favourite and share controls of a topic page, and a
 * programme record leading back to play. next pops the next started Intent and checks its target
 * screen, so every click that opens a screen is checked and consumed before the next one. Waits
 * cover data that loads asynchronously and the timers of the share window.
 */
package com.fenrelia.evvorix.browse;

import static com.fenrelia.evvorix.browse.Browse.click;
import static com.fenrelia.evvorix.browse.Browse.fromHome;
import static com.fenrelia.evvorix.browse.Browse.launch;
import static com.fenrelia.evvorix.browse.Browse.openColumn;
import static com.fenrelia.evvorix.browse.Browse.shows;
import static com.fenrelia.evvorix.browse.Browse.startMain;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.fenrelia.evvorix.Await;
import com.fenrelia.evvorix.R;
import com.fenrelia.evvorix.activity.MainAty;
import com.fenrelia.evvorix.activity.PlayAty;
import com.fenrelia.evvorix.activity.RecordsAty;
import com.fenrelia.evvorix.activity.SpecialDescAty;
import com.fenrelia.evvorix.app.App;
import com.fenrelia.evvorix.activity.SpecialListAty;
import com.fenrelia.evvorix.activity.SpecialPlayAty;
import com.fenrelia.evvorix.bean.EnterType;
import com.fenrelia.evvorix.player.VodPlayerController;
import com.fenrelia.evvorix.utils.NavigationUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** Topics opened from a column (list, topic page, autoplay page), the topic favourite, and watch history. */
@RunWith(RobolectricTestRunner.class)
public class TopicsAndHistoryTest {

    /**
     * Returns the Intent so it can be launched or have its extras read; a wrong target fails the
     * assertion.
     */
    private static Intent next(Activity activity, Class<?> screen) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void theTopicListFromTheHomePageOpensItsTopicsWhoseProgrammesPlay() {
        MainAty main = startMain();
        Activity list = launch(SpecialListAty.class, fromHome(main, "Specials"));
        shows(list, "Cinema classics");
        click(list, "Cinema classics");
        Activity topic = launch(SpecialDescAty.class, next(list, SpecialDescAty.class));
        shows(topic, "The Last Samba");
        click(topic, "The Last Samba");
        assertEquals("m002", next(topic, PlayAty.class).getStringExtra("contentId"));

        // The list's earlier Intent was already taken by next, so only this click's Intent is
        // queued now.
        click(list, "Series marathon");
        Activity marathon = launch(SpecialPlayAty.class, next(list, SpecialPlayAty.class));
        shows(marathon, "Upper Town");
    }

    @Test
    public void aFavouriteTopicStaysUntilRemoved() {
        MainAty main = startMain();
        Intent classics = openColumn(main, 2, 21);
        ImageView fav = favOf(launch(SpecialDescAty.class, classics));
        // The tag holds a Boolean: false before the click, true after it, and false again after
        // the second click. Each value is read on a freshly launched page, so the state must come
        // back from storage.
        assertEquals(false, fav.getTag());
        fav.performClick();
        ImageView again = favOf(launch(SpecialDescAty.class, classics));
        assertEquals(true, again.getTag());
        again.performClick();
        assertEquals(false, favOf(launch(SpecialDescAty.class, classics)).getTag());
    }

    @Test
    public void theTopicShareWindowCloses() {
        Activity topic = launch(SpecialDescAty.class, openColumn(startMain(), 2, 21));
        topic.findViewById(R.id.specialAtyShare).performClick();
        PopupWindow share = shadowOf(topic.getApplication()).getLatestPopupWindow();
        assertEquals(true, share.isShowing());
        share.getContentView().findViewById(R.id.close).performClick();
        // The window slides its targets out on timers, then closes.
        Await.until(() -> {
            // Each try moves the looper clock on by 100 ms so the slide-out timers can run; the
            // wait ends once the window no longer shows.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return !share.isShowing();
        });
    }

    /**
     * The tag stays null until the page knows the favourite state, so waiting avoids reading or
     * clicking too early.
     */
    private static ImageView favOf(Activity topic) {
        ImageView fav = topic.findViewById(R.id.specialAtyFav);
        Await.until(() -> fav.getTag() != null);
        return fav;
    }

    /**
     * The player saves the record (VodDao.addRecord) of the programme it loaded; the play itself needs the player's
     * authorisation step, so this writes it as the player does, with the programme the play screen loaded.
     */
    @Test
    public void aRecordedProgrammeShowsInWatchHistoryAndResumes() {
        MainAty main = startMain();
        // NavigationUtils builds the play Intent with the extras the app uses, here m001 entered
        // as RECOMMEND.
        NavigationUtils.startPlayActivity(main, "1", "movie", "m001", EnterType.RECOMMEND, null);
        PlayAty play = Robolectric.buildActivity(PlayAty.class, shadowOf(main).getNextStartedActivity()).setup().visible().get();
        VodPlayerController player = play.findViewById(R.id.mVodPlayer);
        // getData becomes non-null once the play screen has loaded the programme that addRecord
        // needs; the record then says 60 000 ms were watched of a 95-minute (5 700 000 ms)
        // programme.
        Await.until(() -> player.getData() != null);
        ((App) main.getApplication()).vodDao.addRecord(player.getData(), null, 60_000L, 0, "1", 95 * 60_000L);

        // The home's record button may not exist until the home tab has loaded, hence the wait.
        Await.until(() -> main.findViewById(R.id.homeFragPlayRecord) != null);
        main.findViewById(R.id.homeFragPlayRecord).performClick();
        Activity records = launch(RecordsAty.class, next(main, RecordsAty.class));
        shows(records, "Rio em Chamas");
        click(records, "Rio em Chamas");
        Intent resume = next(records, PlayAty.class);
        assertEquals("m001", resume.getStringExtra("contentId"));
        // Playing from the records screen marks the Intent with EnterType.HISTORY under
        // "entryType".
        assertEquals(EnterType.HISTORY, resume.getSerializableExtra("entryType"));
    }
}
