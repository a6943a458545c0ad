/*
 * Listens to an Aria download task and mirrors its stages in one custom notification, then
 * installs the downloaded package from the path given at construction. Running updates compute a
 * percentage for the bar, failure makes the notification dismissable, and cancel removes it.
 * Completion removes it and opens the system installer on a new thread. getState lets a caller
 * poll for the end of the task; finishing, failing and being cancelled all set state 2.
 */
package com.fenrelia.evvorix.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.FileProvider;
import android.widget.RemoteViews;

import com.orhanobut.logger.Logger;
import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.task.Task;
import com.fenrelia.evvorix.R;

import java.io.File;

public class UpdateDownloadListener extends Aria.SimpleSchedulerListener {
    /**
     * Used to get system services and strings and to start the installer activity, so it must stay
     * valid for the task's lifetime.
     */
    private Context context;
    /**
     * Must name the same file the download writes, since installApk opens this path directly.
     */
    private String downloadPath = "";
    private int state = 1; //1 downloading 2 download complete
    private NotificationManager notificationManager;
    /**
     * Built once here and reused by every callback, each of which re-posts it under the same id.
     */
    private Notification notification;

    public UpdateDownloadListener(Context context, String filePath) {
        this.context = context;
        downloadPath = filePath;
        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
        RemoteViews contentView = new RemoteViews(context.getPackageName(), R.layout.layout_update_remote_view);
        builder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_logo))
                .setSmallIcon(R.mipmap.ic_logo)
                .setOngoing(true)
                .setAutoCancel(false)
                .setContent(contentView);
        notification = builder.build();
    }

    public int getState() {
        return state;
    }

    @Override
    public void onTaskCancel(Task task) {
        Logger.d("onTaskCancel");
        // A cancelled task removes the notification outright instead of showing a status.
        notificationManager.cancel(100860011);
        state = 2; //取消下载也转化为完成下载状态
    }

    @Override
    public void onTaskComplete(Task task) {
        Logger.d("onTaskComplete");
        notification.contentView.setTextViewText(R.id.text_title, context.getString(R.string.download_over_installing));
        notification.contentView.setProgressBar(R.id.progress_download, 100, 100, false);
        notification.flags |= Notification.FLAG_ONGOING_EVENT;
        // The notify is followed at once by cancel, so the completed notification is removed right
        // away and the installer is launched next.
        notificationManager.notify(100860011, notification);
        notificationManager.cancel(100860011);
        startInstall();
        state = 2; //下载完成
    }

    /**
     * Runs installApk off the callback thread, so startActivity is called from the new thread.
     */
    void startInstall() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                installApk();
            }
        }).start();
    }

    void installApk() {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Uri apkUri = null;
        // From Android N on, passing a file URI to another app throws FileUriExposedException, so
        // a FileProvider content URI is used with a read grant for the installer.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            //参数二为 FileProvider 的 authority
            apkUri = FileProvider.getUriForFile(context, "com.mobile.brasiltvmobile.fileprovider", new File(downloadPath));
            // NEW_TASK is required because the stored context may not be an Activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            apkUri = Uri.fromFile(new File(downloadPath));
        }
        // This MIME type makes the system package installer handle the intent.
        intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
        context.startActivity(intent);
    }
    @Override
    public void onTaskFail(Task task) {
        Logger.d("onTaskFail");
        notification.contentView.setTextViewText(R.id.text_title, context.getString(R.string.download_failed_retry));
        notification.contentView.setProgressBar(R.id.progress_download, 100, 0, false);
        // 下载失败：去除 Notification.FLAG_ONGOING_EVENT
        notification.flags &= ~Notification.FLAG_ONGOING_EVENT;
        notificationManager.notify(100860011, notification);
        state = 2; //下载失败也算完成下载
    }

    @Override
    public void onTaskPre(Task task) {
        super.onTaskPre(task);
        Logger.d("onTaskPre");
        // Shown when Aria reports the task is about to start, before any progress arrives.
        notification.contentView.setTextViewText(R.id.text_title, context.getString(R.string.begin_download));
        notification.flags |= Notification.FLAG_ONGOING_EVENT;
        notificationManager.notify(100860011, notification);
    }

    @Override
    public void onTaskResume(Task task) {
        super.onTaskResume(task);
        Logger.d("onTaskResume");
    }

    @Override
    public void onTaskRunning(Task task) {
        Logger.d("onTaskRunning");
        // Progress is current bytes times 100 divided by the file size, truncated: 512 of 2048
        // gives 25. Multiplying in long before the cast avoids int overflow on large files, and a
        // size of 0 leaves progress at 0 instead of dividing by zero.
        long current = task.getCurrentProgress();
        long len = task.getFileSize();
        int progress = 0;
        if (len != 0) {
            progress = (int) (current * 100 / len);
        }
        notification.contentView.setTextViewText(R.id.text_title, context.getString(R.string.download_percent, progress) + "%");
        notification.contentView.setProgressBar(R.id.progress_download, 100, progress, false);
        notification.flags |= Notification.FLAG_ONGOING_EVENT;
        notificationManager.notify(100860011, notification);
    }

    @Override
    public void onTaskStart(Task task) {
        Logger.d("onTaskStart");
    }

    @Override
    public void onTaskStop(Task task) {
        Logger.d("onTaskStop");
    }
}
