/*
 * Downloads an update package named by the "url" extra and reports progress through one custom
 * notification. IntentService runs onHandleIntent on its worker thread, one intent at a time. Each
 * call builds a fresh notification, and the UpdateDownloader callbacks rewrite its remote views
 * and flags, then re-post it under the same id so it replaces itself. On success the notification
 * opens the installer, and on failure tapping it starts this service again with the same url.
 */
package com.fenrelia.evvorix.service;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.support.v4.app.NotificationCompat;
import android.widget.RemoteViews;

import com.orhanobut.logger.Logger;
import com.fenrelia.autoupdate.UpdateDownloader;
import com.fenrelia.callback.DefaultCallback;
import com.fenrelia.evvorix.R;

import java.io.File;

public class DownloadService extends IntentService {

    /**
     * Holds the url of the current intent so the error callback can build a retry intent for it.
     */
    private String downloadUrl = "";
    private UpdateDownloader downloader = new UpdateDownloader();

    public DownloadService() {
        super("update service");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * FLAG_CANCEL_CURRENT drops any earlier pending intent with request code 111, so the
     * notification points at the file from the latest download.
     */
    private PendingIntent createInstallIntent(File file) {
        Intent intent = downloader.getInstallIntent(file.getPath());
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return PendingIntent.getActivity(this.getApplication(), 111, intent, PendingIntent.FLAG_CANCEL_CURRENT);
    }

    /**
     * The retry targets this service rather than an activity, and FLAG_UPDATE_CURRENT keeps a
     * single pending intent for request code 100 while replacing its url extra.
     */
    private PendingIntent createRetryIntent(String url) {
        Intent intent = new Intent(DownloadService.this, DownloadService.class);
        intent.putExtra("url", url);
        return PendingIntent.getService(this, 100, intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        final NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // A missing extra gives null here, which is logged and passed to the downloader as is.
        downloadUrl = intent.getStringExtra("url");
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this);
        RemoteViews contentView = new RemoteViews(getPackageName(), R.layout.layout_update_remote_view);
        builder.setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_logo))
                .setSmallIcon(R.mipmap.ic_logo)
                .setOngoing(true)
                .setAutoCancel(false)
                .setContent(contentView);
        // Built once and then mutated in place; the anonymous callback can reach it because it is
        // final.
        final Notification notification = builder.build();
        Logger.d("downloadUrl:" + downloadUrl);
        downloader.download(getApplicationContext(), downloadUrl, new DefaultCallback<File>() {
            @Override
            public void onProgress(int progress) {
                // The progress value is treated as 0 to 100 to match the bar's max, so 40 fills
                // the bar to 40% beside the formatted percent text.
                notification.contentView.setTextViewText(R.id.text_title, getString(R.string.download_percent, progress) + "%");
                notification.contentView.setProgressBar(R.id.progress_download, 100, progress, false);
                notification.flags |= Notification.FLAG_ONGOING_EVENT;
                notificationManager.notify(100860011, notification);
            }

            @Override
            public void onResult(File result) {
                notification.contentView.setTextViewText(R.id.text_title, getString(R.string.download_over_install));
                notification.contentView.setProgressBar(R.id.progress_download, 100, 0, false);
                notification.flags |= Notification.FLAG_ONGOING_EVENT;
                PendingIntent installIntent = createInstallIntent(result);
                // Using the same install intent as both the full-screen and the content intent
                // lets the user reach the installer from the notification.
                notification.fullScreenIntent = installIntent;
                notification.contentIntent = installIntent;
                notificationManager.notify(100860011, notification);
            }

            @Override
            public void onError(Throwable e) {
                notification.contentView.setTextViewText(R.id.text_title, getString(R.string.download_failed_retry));
                notification.contentView.setProgressBar(R.id.progress_download, 100, 0, false);
                // Tapping the failed notification restarts this service with the same url.
                // Clearing the ongoing flag below matters because an ongoing notification cannot
                // be swiped away.
                PendingIntent retryIntent = createRetryIntent(downloadUrl);
                notification.contentIntent = retryIntent;
                // 下载失败：去除 Notification.FLAG_ONGOING_EVENT
                notification.flags &= ~Notification.FLAG_ONGOING_EVENT;
                notificationManager.notify(100860011, notification);
            }

            @Override
            public void onComplete() {
                notification.contentView.setTextViewText(R.id.text_title, getString(R.string.begin_download));
                notification.flags |= Notification.FLAG_ONGOING_EVENT;
                notificationManager.notify(100860011, notification);
            }
        });
    }
}
