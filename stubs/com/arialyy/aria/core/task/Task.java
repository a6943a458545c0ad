// Stand-in for Aria 2.x downloads (com.arialyy.aria), not served in its 2.x API: one download and its progress.
package com.arialyy.aria.core.task;

public class Task {
    private final String downloadUrl;
    private final String downloadPath;
    private volatile long currentProgress;
    private volatile long fileSize;

    public Task(String downloadUrl, String downloadPath) {
        this.downloadUrl = downloadUrl;
        this.downloadPath = downloadPath;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public String getDownloadPath() {
        return downloadPath;
    }

    public long getCurrentProgress() {
        return currentProgress;
    }

    public long getFileSize() {
        return fileSize;
    }

    public void setCurrentProgress(long currentProgress) {
        this.currentProgress = currentProgress;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }
}
