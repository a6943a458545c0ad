/*
 * Checks how PlayOfflineAty uses and updates the play time stored with a downloaded LoadTask.
 * saveTask writes a small file and a database row for each of two episodes of d001, the first with
 * 30_000 ms stored, and the intent carries the first row. A screen closed before its file is
 * prepared must leave that time alone. A full run must seek to that time. After next, leaving must
 * save the second episode's own time and keep the first's.
 */
package com.fenrelia.evvorix.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.fenrelia.evvorix.Await;
import com.fenrelia.evvorix.R;
import com.fenrelia.evvorix.StandIn;
import com.fenrelia.evvorix.constants.AppConstants;
import com.fenrelia.evvorix.constants.CachePaths;
import com.fenrelia.evvorix.db.LoadTask;
import com.fenrelia.evvorix.db.SDVodDao;
import com.kb.widget.media.IjkVideoView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

/** The offline player started by its intent with a saved task whose directory holds a second one. */
@RunWith(RobolectricTestRunner.class)
public class PlayOfflineAtyTest {

    /** A downloaded episode of d001: its file in the task's download directory, its row in the database. */
    private static LoadTask saveTask(SDVodDao dao, int taskId, long playTime) throws IOException {
        // Built from CachePaths.offDataPath, the dir d001 and d001_<taskId>.mp4, the same values
        // set on the row below and expected later as the video path.
        File file = new File(CachePaths.offDataPath + "/d001", "d001_" + taskId + ".mp4");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // 1024 zero bytes are enough, since ShadowMediaPlayer plays from its media info, not
            // from the file's contents.
            out.write(new byte[1024]);
        }
        LoadTask task = new LoadTask();
        task.setTaskId(taskId);
        task.setContentId("d001_" + taskId);
        task.setName("Pantanal, Ano Um");
        task.setProgramType("documentary");
        task.setSeriesNumber(String.valueOf(taskId));
        task.setDir("d001");
        task.setFileName(file.getName());
        task.setStatus("1");
        task.setPlayTime(playTime);
        dao.saveLoadTask(task);
        // Returns the row read back through the DAO rather than the object built here.
        return dao.queryLoadTaskByTaskId(String.valueOf(taskId));
    }

    @Test
    public void aSavedTaskPlaysFromItsPositionNextPlaysTheOtherAndLeavingKeepsWhereItWas() throws IOException {
        Application app = RuntimeEnvironment.getApplication();
        StandIn.pointAppAt(app);
        SDVodDao dao = new SDVodDao(app);
        // Task 1 starts with 30_000 ms stored, task 2 with 0.
        LoadTask first = saveTask(dao, 1, 30_000);
        saveTask(dao, 2, 0);
        Intent intent = new Intent(app, PlayOfflineAty.class)
                .putExtra(AppConstants.PlayParams.INSTANCE.getPlaySourceKey(), first)
                .putExtra(AppConstants.PlayParams.INSTANCE.getPlayPositionKey(), 0);

        // Left before the file is open: the stored position stays.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(600_000, 1_000));
        // The provider gives a 600 s duration and a 1 s preparation delay. No looper time passes
        // between setup and destroy, so preparation never completes.
        Robolectric.buildActivity(PlayOfflineAty.class, intent).setup().pause().stop().destroy();
        assertEquals(30_000, dao.queryLoadTaskByTaskId("1").getPlayTime());

        StandIn.pointAppAt(app);
        ActivityController<PlayOfflineAty> controller = Robolectric.buildActivity(PlayOfflineAty.class, intent).setup().visible();
        IjkVideoView player = controller.get().findViewById(R.id.playView);
        Await.until(player::isPlaying);
        assertEquals(CachePaths.offDataPath + "/d001/d001_1.mp4", player.getVideoPath());
        // At least 30_000 ms means the player sought to the time stored on task 1.
        assertTrue(player.getCurrentPosition() >= 30_000);

        controller.get().findViewById(R.id.playNextBtn).performClick();
        Await.until(() -> player.isPlaying() && player.getVideoPath().endsWith("/d001_2.mp4"));
        // Five seconds of main-looper time play episode 2 before the screen closes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        controller.pause().stop().destroy();
        long left = dao.queryLoadTaskByTaskId("2").getPlayTime();
        // Between 4_000 and 30_000: episode 2's own progress from the 5 s just played, not task
        // 1's stored time.
        assertTrue(left >= 4_000 && left < 30_000);
        // Leaving while on episode 2 does not overwrite task 1's row.
        assertEquals(30_000, dao.queryLoadTaskByTaskId("1").getPlayTime());
    }
}
