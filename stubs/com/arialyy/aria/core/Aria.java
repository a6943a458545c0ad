// Stand-in for Aria 2.x downloads (com.arialyy.aria), not served in its 2.x API: a small downloader on
// OkHttp 3. Aria.whit(obj).load(url).setDownloadPath(path).setDownloadName(name).start() fetches the file
// on a worker thread; every listener added through addSchedulerListener hears each task's events on the
// main thread.
package com.arialyy.aria.core;

import android.os.Handler;
import android.os.Looper;

import com.arialyy.aria.core.task.Task;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class Aria {
    private static final List<SimpleSchedulerListener> LISTENERS = new CopyOnWriteArrayList<>();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static OkHttpClient client;

    private Aria() {
    }

    /**
     * This stub ignores obj, and every Receiver shares one static listener list, so each listener
     * hears every task; Aria keeps a receiver for each object.
     */
    public static Receiver whit(Object obj) {
        return new Receiver();
    }

    public static class Receiver {
        public Receiver addSchedulerListener(SimpleSchedulerListener listener) {
            if (!LISTENERS.contains(listener)) {
                LISTENERS.add(listener);
            }
            return this;
        }

        public Receiver removeSchedulerListener(SimpleSchedulerListener listener) {
            LISTENERS.remove(listener);
            return this;
        }

        public DownloadTarget load(String downloadUrl) {
            return new DownloadTarget(downloadUrl);
        }
    }

    public static class DownloadTarget {
        private final String url;
        private String downloadPath;
        private String downloadName;

        DownloadTarget(String url) {
            this.url = url;
        }

        /** The path of the file the download is written to. */
        public DownloadTarget setDownloadPath(String downloadPath) {
            this.downloadPath = downloadPath;
            return this;
        }

        public DownloadTarget setDownloadName(String downloadName) {
            this.downloadName = downloadName;
            return this;
        }

        public void start() {
            final Task task = new Task(url, downloadPath);
            Thread worker = new Thread(new Runnable() {
                @Override
                public void run() {
                    download(task);
                }
            }, "Aria-" + downloadName);
            worker.setDaemon(true);
            worker.start();
        }
    }

    private static synchronized OkHttpClient client() {
        if (client == null) {
            client = new OkHttpClient();
        }
        return client;
    }

    private static void download(Task task) {
        post(task, Event.PRE);
        File file = new File(task.getDownloadPath());
        Request request = new Request.Builder().url(task.getDownloadUrl()).build();
        try (Response response = client().newCall(request).execute()) {
            ResponseBody body = response.body();
            if (!response.isSuccessful() || body == null) {
                post(task, Event.FAIL);
                return;
            }
            long size = body.contentLength();
            task.setCurrentProgress(0);
            task.setFileSize(size);
            post(task, Event.START);
            File dir = file.getParentFile();
            if (dir != null && !dir.exists() && !dir.mkdirs()) {
                throw new IOException("cannot create " + dir);
            }
            long done = 0;
            long lastReport = 0;
            try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) != -1; ) {
                    out.write(buffer, 0, n);
                    done += n;
                    task.setCurrentProgress(done);
                    long now = System.currentTimeMillis();
                    if (now - lastReport >= 1000) {
                        lastReport = now;
                        post(task, Event.RUNNING);
                    }
                }
            }
            task.setCurrentProgress(done);
            task.setFileSize(size < 0 ? done : size);
            post(task, Event.COMPLETE);
        } catch (IOException e) {
            post(task, Event.FAIL);
        }
    }

    private enum Event { PRE, START, RUNNING, COMPLETE, FAIL }

    private static void post(final Task task, final Event event) {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                for (SimpleSchedulerListener listener : LISTENERS) {
                    switch (event) {
                        case PRE:
                            listener.onTaskPre(task);
                            break;
                        case START:
                            listener.onTaskStart(task);
                            break;
                        case RUNNING:
                            listener.onTaskRunning(task);
                            break;
                        case COMPLETE:
                            listener.onTaskComplete(task);
                            break;
                        case FAIL:
                            listener.onTaskFail(task);
                            break;
                    }
                }
            }
        });
    }

    /**
     * This stub never calls onTaskResume, onTaskStop or onTaskCancel, because it has no way to
     * stop, resume or cancel a task, unlike Aria.
     */
    public static class SimpleSchedulerListener {
        public void onTaskPre(Task task) {
        }

        public void onTaskResume(Task task) {
        }

        public void onTaskStart(Task task) {
        }

        public void onTaskStop(Task task) {
        }

        public void onTaskCancel(Task task) {
        }

        public void onTaskFail(Task task) {
        }

        public void onTaskComplete(Task task) {
        }

        public void onTaskRunning(Task task) {
        }
    }
}
