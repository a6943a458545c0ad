/*
 * Checks for an update through a Retrofit UpdateService whose replies are parsed into UpdateBean,
 * and streams a package into the cache directory with OkHttp. Both share one OkHttpClient and the
 * canceled flag. checkUpdate cancels any earlier check first. cancel unsubscribes the check and
 * makes a running download loop return without further callbacks. getInstallIntent turns the saved
 * file's path into a view intent for the package installer.
 */
package com.fenrelia.autoupdate;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.fenrelia.bean.UpdateBean;
import com.fenrelia.bean.UpdateBeanConverter;
import com.fenrelia.callback.DefaultCallback;
import com.fenrelia.callback.ResultCallback;
import com.fenrelia.rx.RxSchedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.Locale;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import rx.Subscriber;
import rx.Subscription;

/**
 * Asks the update server (UpdateService) whether a newer version of this app exists, and downloads
 * the new package. The server's address is "updateDomain" of the "domain" preferences, else the
 * portal's main domain.
 */
public class UpdateDownloader {

    private static final String ACTION_CHECK = "check";
    private static final String APK_NAME = "update.apk";

    /**
     * One client serves both the Retrofit calls and the direct download calls.
     */
    private final OkHttpClient client = new OkHttpClient();
    private Subscription subscription;
    /**
     * Volatile because download runs on the caller's thread while cancel may be called from
     * another; the read loop checks it once per buffer.
     */
    private volatile boolean canceled;

    /**
     * Calls onComplete when the request goes out, then onResult with the newer version or onError
     * (an ApiException when there is none), then onFinish.
     */
    public void checkUpdate(Context context, final ResultCallback<UpdateBean> callback) {
        // Unsubscribes a check that is still running, so only one subscription is held; the flag
        // is then cleared again, since cancel has just set it.
        cancel();
        canceled = false;
        UpdateService service = new Retrofit.Builder()
                .baseUrl(updateDomain(context))
                .client(client)
                .addConverterFactory(new Converter.Factory() {
                    @Override
                    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
                        // Returning null for other types lets Retrofit fall back to its other
                        // converters.
                        return type == UpdateBean.class ? new UpdateBeanConverter() : null;
                    }
                })
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build()
                .create(UpdateService.class);
        // onComplete fires here, before subscribing, not at the end of the request.
        callback.onComplete();
        // The query carries the fixed action, "package:versionCode" and the device language code
        // such as "en".
        subscription = service.checkUpdate(ACTION_CHECK, packageAndVersion(context), Locale.getDefault().getLanguage())
                .compose(RxSchedulers.<UpdateBean>ioTransformer())
                .subscribe(new Subscriber<UpdateBean>() {
                    @Override
                    public void onNext(UpdateBean updateBean) {
                        callback.onResult(updateBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // onFinish follows onError here and onCompleted below, so the caller gets
                        // it once whichever way the stream ends.
                        callback.onError(e);
                        callback.onFinish();
                    }

                    @Override
                    public void onCompleted() {
                        callback.onFinish();
                    }
                });
    }

    /**
     * Stops a running check or download; its callback hears nothing more.
     */
    public void cancel() {
        canceled = true;
        if (subscription != null) {
            subscription.unsubscribe();
            subscription = null;
        }
    }

    /**
     * Downloads url into the app's cache on the calling thread: onComplete when it starts,
     * onProgress in percent, then onResult with the file or onError.
     */
    public void download(Context context, String url, DefaultCallback<File> callback) {
        // Clears a cancel left from earlier; a cancel is only seen while the loop below runs.
        canceled = false;
        // Falls back to the internal cache when there is no external cache dir; the fixed file
        // name means each download overwrites the last.
        File dir = context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir();
        File file = new File(dir, APK_NAME);
        callback.onComplete();
        try (Response response = client.newCall(new Request.Builder().url(url).build()).execute()) {
            if (!response.isSuccessful() || response.body() == null) {
                // Thrown here so that it shares the catch below, which reports it through onError.
                throw new IOException("download failed: HTTP " + response.code());
            }
            ResponseBody body = response.body();
            long total = body.contentLength();
            long read = 0;
            int lastProgress = -1;
            byte[] buffer = new byte[8192];
            try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                int n;
                while ((n = in.read(buffer)) != -1) {
                    if (canceled) {
                        // Returns with no onResult or onFinish; the try blocks still close the
                        // file and the response.
                        return;
                    }
                    out.write(buffer, 0, n);
                    read += n;
                    // contentLength is -1 when unknown, so progress then stays 0; e.g. 4096 of
                    // 8192 bytes gives 50, and each percentage is reported once.
                    int progress = total > 0 ? (int) (read * 100 / total) : 0;
                    if (progress != lastProgress) {
                        lastProgress = progress;
                        callback.onProgress(progress);
                    }
                }
            }
            callback.onResult(file);
        } catch (IOException | RuntimeException e) {
            callback.onError(e);
        }
        callback.onFinish();
    }

    /**
     * Intent that installs the package at path.
     */
    public Intent getInstallIntent(String path) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(new File(path)), "application/vnd.android.package-archive");
        return intent;
    }

    private static String updateDomain(Context context) {
        SharedPreferences domain = context.getSharedPreferences("domain", Context.MODE_PRIVATE);
        String portal = domain.getString("portalMainDomain", "https://portal.svc-g.example");
        String host = domain.getString("updateDomain", portal);
        // Retrofit needs a base URL that ends in '/', so one is added when missing.
        return host.endsWith("/") ? host : host + "/";
    }

    private static String packageAndVersion(Context context) {
        // Stays 0 when the package lookup fails, so "pkg:0" is sent.
        int versionCode = 0;
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            versionCode = info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            // not installed under its own name: asks as version 0
        }
        return context.getPackageName() + ":" + versionCode;
    }
}
