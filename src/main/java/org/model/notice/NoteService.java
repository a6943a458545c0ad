/*
 * Polls a notice endpoint on a timer and passes the result to a Handler. Each tick builds the URL
 * from the stored domain, package name, version code and language, fetches and parses it, then
 * posts MSG_SHOW_NOTICE. CheckChannelNote selects the inner entry matching a channel and posts the
 * same message, and the has/get methods expose the result. noteInfo is volatile because the timer
 * thread writes it while the Handler's thread reads it.
 */
package org.model.notice;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.google.gson.Gson;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

import org.model.http.HttpFetcher;

public class NoteService {
    public static final int MSG_SHOW_NOTICE = 64;
    public static final int MSG_HIDE_NOTICE = 80;
    public static final String NOTICE_URL = "http://%s/notice/api/get_notice?pkg=%s&v=%s&language=%s";
    public static final String NOTICE_MAIN_SERVER = "notice.main.example:8000";
    public static final String NOTICE_SECOND_SERVER = "notice.second.example:8000";
    public final String TAG = NoteService.class.getSimpleName();
    /**
     * Static, so it is shared by all instances and points to the most recently created timer.
     * NoticeClose clears it only if it still refers to this instance's timer.
     */
    public static Timer mTimer = null;
    private Timer mOwnTimer = null;
    public int mLoopTime = 20; // min

    private volatile NoteInfo noteInfo = new NoteInfo();

    private Handler mHandler = null;
    private NoteInner CurChannelNotice = null;

    /**
     * The notice server is "noticeDomain" of the context's "domain" preferences (its host and port
     * are used), else NOTICE_MAIN_SERVER.
     */
    public NoteService(final Context context, final int LoopTime, final String mPackageName, final int mAppVerCode, final Handler handler) {
        mHandler = handler;
        if (LoopTime > 0)
            mLoopTime = LoopTime;
        mOwnTimer = new Timer();
        mTimer = mOwnTimer;
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                String strlang = Locale.getDefault().getLanguage();
                String server = context.getSharedPreferences("domain", Context.MODE_PRIVATE)
                        .getString("noticeDomain", NOTICE_MAIN_SERVER).replaceFirst("^\\w+://", "");
                String noticeUrl = String.format(Locale.US, NOTICE_URL, server, mPackageName, mAppVerCode,
                        strlang);
                downloadNoteInfo(noticeUrl);
            }
        };
        // First run is immediate, then repeats with a fixed delay of mLoopTime minutes. The
        // default is 20 × 60 × 1000 = 1,200,000 ms.
        mOwnTimer.schedule(task, 0, mLoopTime * 60 * 1000);
    }

    private void downloadNoteInfo(String url) {
        String strURLInfo = HttpFetcher.fetch(url);

        Gson gson = new Gson();
        try {
            // When the fetch failed, strURLInfo is null and Gson returns null. noteInfo then
            // becomes null, and the show message that follows hides the view. Malformed JSON
            // throws and keeps the previous value.
            noteInfo = gson.fromJson(strURLInfo, NoteInfo.class);
            executeInfo();
        } catch (Exception e) {

        }
    }

    private void executeInfo() {
        if (mHandler != null) {
            Message message = mHandler.obtainMessage();
            message.what = MSG_SHOW_NOTICE;
            mHandler.sendMessage(message);
        }
    }

    public void CheckChannelNote(String strChannel) {
        NoteInfo info = noteInfo;
        if (info == null) {
            return;
        }
        List<NoteInner> inner = info.getInner();
        if (inner == null) {
            return;
        }
        // Channels are copied and sorted because binarySearch needs sorted input. A match stores
        // that entry and stops the loop. A non-empty list without a match clears the selection.
        // Entries with no channels leave it unchanged.
        for (int i = 0; i < inner.size(); i++) {
            List<String> channels = inner.get(i).getChannels();
            if (channels != null && channels.size() > 0) {
                String[] strNoteChannel = new String[channels.size()];
                for (int j = 0; j < channels.size(); j++) {
                    strNoteChannel[j] = channels.get(j);
                }
                Arrays.sort(strNoteChannel);
                if (Arrays.binarySearch(strNoteChannel, strChannel) >= 0) {
                    CurChannelNotice = inner.get(i);
                    break;
                } else {
                    CurChannelNotice = null;
                }
            }
        }
        executeInfo();
    }

    public void NoticeClose() {
        if (mOwnTimer != null) {
            mOwnTimer.cancel();
            if (mTimer == mOwnTimer)
                mTimer = null;
            mOwnTimer = null;
        }
        // After this call, hasSystemNote and hasChannelNote both return false.
        noteInfo = null;
        CurChannelNotice = null;
    }

    public NoteInner getChannelNote() {
        return CurChannelNotice;
    }

    public NoteInfo getSystemNote() {
        return noteInfo;
    }

    public boolean hasChannelNote() {
        return CurChannelNotice == null ? false : true;
    }

    public boolean hasSystemNote() {
        NoteInfo info = noteInfo;
        return info == null ? false : "1".equals(info.getStatus());
    }

    public interface OnNoteInfoDataListener {
        public void OnNoteInfoDataReceived(NoteInfo data);
    }
}
