/*
 * Connects a NoteService to a TextView. Service messages reach mHandler, which shows the channel
 * notice if one is selected, otherwise the system notice, and hides the view when neither has
 * text. A positive duration schedules a hide message after that many seconds. CloseNotice stops
 * the service and drops the handler.
 */
package org.model.notice;

import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

public class NoticeManager {
    NoteService notice = null;
    private TextView tv_notice = null;
    private long time;
    private int tvHideMode = View.INVISIBLE;

    public NoticeManager(TextView tv, String pkgName, int verCode) {
        this.tv_notice = tv;
        // Passing -1 keeps the service's 20-minute default. mHandler is already set here because
        // field initializers run before the constructor body.
        notice = new NoteService(tv.getContext(), -1, pkgName, verCode, mHandler);
    }

    /**
     * The no-argument Handler binds to the Looper of the thread that creates this object. Messages
     * from the timer thread are therefore handled on that thread, where touching the TextView is
     * allowed.
     */
    Handler mHandler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
                case NoteService.MSG_SHOW_NOTICE: {
                    // Nothing is shown unless the system notice has status "1", even when a
                    // channel notice is selected.
                    if (notice == null || !notice.hasSystemNote() || tv_notice == null) {
                        if (tv_notice != null)
                            tv_notice.setVisibility(tvHideMode);
                        return;
                    }
                    tv_notice.setVisibility(View.VISIBLE);
                    NoteInfo systemNote = notice.getSystemNote();
                    if (notice.hasChannelNote()) {
                        NoteInner innerNote = notice.getChannelNote();
                        if (innerNote == null || innerNote.getInfo().equals("")) {
                            tv_notice.setVisibility(tvHideMode);
                        } else {
                            tv_notice.setText(innerNote.getInfo());
                            time = innerNote.getDuration();
                        }
                    } else if (systemNote != null && !systemNote.getInfo().equals("")) {
                        tv_notice.setText(systemNote.getInfo());
                        time = systemNote.getDuration();
                    } else {
                        tv_notice.setVisibility(tvHideMode);
                    }
                    // removeCallbacks leaves only one pending hide, so each show restarts the
                    // countdown. For example, a duration of 10 hides the view 10,000 ms after the
                    // latest show.
                    if (time > 0) {
                        mHandler.removeCallbacks(runnable);
                        mHandler.postDelayed(runnable, time * 1000);
                    }
                }
                    break;
                case NoteService.MSG_HIDE_NOTICE: {
                    if (tv_notice == null)
                        return;
                    tv_notice.setVisibility(tvHideMode);
                }
                    break;
                default:
                    break;
            }
        }
    };
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            try {
                Message message = mHandler.obtainMessage();
                message.what = NoteService.MSG_HIDE_NOTICE;
                mHandler.sendMessage(message);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    public void CheckChannelNotice(String streamUrl) {
        if (notice != null)
            notice.CheckChannelNote(streamUrl);
    }

    public void CloseNotice() {
        if (notice != null) {
            notice.NoticeClose();
            notice = null;
            // With notice set to null, CheckChannelNotice and later CloseNotice calls do nothing.
            mHandler = null;
        }
    }

    public void setTvHidMode(int mode) {
        // VISIBLE is accepted, which keeps the view shown when it would otherwise hide. Any other
        // value keeps the current mode, INVISIBLE by default.
        if (mode == View.INVISIBLE || mode == View.GONE || mode == View.VISIBLE) {
            tvHideMode = mode;
        } else {

            Log.d("NoticeManager", "tvHideMode user default !!");
        }
    }
}
