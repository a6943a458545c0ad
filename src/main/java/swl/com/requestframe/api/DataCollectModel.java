/*
 * Reports playback errors to a collection endpoint that has a primary and a backup server. The
 * constructor builds one Retrofit ErrorReportApi per base URL through createApi, and that client
 * adds app-identity headers to every request. collectPlayError serializes a
 * PlayErrorCollectRequestBean to JSON and encrypts it with DataEncryptor. It wraps the ciphertext
 * and the plain byte length in a GetAddrDesBean and posts that to primaryApi, falling back to
 * backupApi with the same body if the primary call errors.
 */
package swl.com.requestframe.api;

import android.text.TextUtils;

import com.google.gson.Gson;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import rx.Observable;

import swl.com.requestframe.device.AppInfo;
import swl.com.requestframe.device.DataEncryptor;
import swl.com.requestframe.cyhd.bean.GetAddrDesBean;
import swl.com.requestframe.cyhd.bean.PlayErrorCollectRequestBean;
import swl.com.requestframe.cyhd.response.DataCollectResult;
import swl.com.requestframe.log.RxSchedulers;
import swl.com.requestframe.error.ErrorCodeFunc;
import swl.com.requestframe.api2.ErrorReportApi;

/**
 * 数据收集
 */
public class DataCollectModel {
    String TAG = "DataCollectModel";
    private ErrorReportApi primaryApi;
    private ErrorReportApi backupApi;

    /**
     * Both clients are built eagerly, so a base URL that Retrofit rejects makes the constructor
     * throw, even when only the backup URL is bad; Retrofit rejects malformed URLs and paths not
     * ending in "/".
     */
    public DataCollectModel(String primaryBaseUrl, String backupBaseUrl) {
        primaryApi = createApi(primaryBaseUrl);
        backupApi = createApi(backupBaseUrl);
    }

    private ErrorReportApi createApi(String baseUrl) {
        //log拦截器
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        //设置 Debug Log 模式
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);

        // Connection failures are retried, and connect, read and write each get 50 seconds before
        // the call errors.
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .retryOnConnectionFailure(true)
                .connectTimeout(50, TimeUnit.SECONDS)
                .readTimeout(50, TimeUnit.SECONDS)
                .writeTimeout(50, TimeUnit.SECONDS)
                .addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        Request request = chain.request();
                        // Request is immutable, so the headers go on a rebuilt copy, and only that
                        // copy proceeds; addHeader appends rather than replaces.
                        Request request1 = request.newBuilder()
                                .addHeader("Content-Type", "application/json;charset=utf-8")
                                .addHeader("apk", AppInfo.getPackageName())
                                .addHeader("apkVer", String.valueOf(AppInfo.getVersionCode()))
                                .addHeader("spkgVer", "2018-12-18 15:24:39_5.1.1_3.14.29")
                                .build();
                        return chain.proceed(request1);

                    }
                })
                .build();
        return new Retrofit.Builder()
                .client(okHttpClient)
                .baseUrl(baseUrl)
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())//使用Rxjava配置
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(ErrorReportApi.class);
    }

    /**
     * 上报异常
     * @param channelName 频道名称
     * @param playUrl 播放地址
     * @param enterTime 开始回播时间
     * @param errorCode errorCode
     * @param playTime 回播时间
     * @param errorMsg 异常信息
     */
    public Observable<DataCollectResult> collectPlayError(String channelName, String userId, String playUrl, String enterTime, String videoType, int errorCode, long playTime, String errorMsg) {
        // An errorCode of -1 means no code. It becomes null, and a default Gson leaves null fields
        // out of the JSON, so the field is absent rather than -1.
        PlayErrorCollectRequestBean model = new PlayErrorCollectRequestBean(AppInfo.generateUuid(), channelName, userId, playUrl, enterTime, errorMsg, AppInfo.getPackageName(), AppInfo.getVersionName(), videoType, errorCode == -1 ? null : Integer.valueOf(errorCode), "", playTime, 0L, System.currentTimeMillis(), "live");
        String body = new Gson().toJson(model);
        String body1 = "";
        int form_src_len = 0;
        // form_src_len ends as the JSON's byte length in the platform default charset, not its
        // char count. For example, 100 ASCII characters give 100, and each non-ASCII character
        // adds more than one byte.
        if (!TextUtils.isEmpty(body)) {
            form_src_len = body.length();
            byte[] bytes = body.getBytes();
            if (bytes != null) {
                form_src_len = bytes.length;
            }
            body1 = DataEncryptor.encrypt(body, DataEncryptor.key);
        }
        // The envelope carries the ciphertext and the plain JSON's byte length, and is serialized
        // again for the POST body.
        GetAddrDesBean getAddrDesBean = new GetAddrDesBean(body1, form_src_len);
        String body2 = new Gson().toJson(getAddrDesBean);
        final RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), body2);
        // Nothing is sent until subscription. If the primary call errors, extractCode resends the
        // identical requestBody through backupApi, or re-emits the error when backupApi is null.
        return primaryApi.reportPlayError(requestBody).onErrorResumeNext(new ErrorCodeFunc<Throwable, Observable<? extends DataCollectResult>>() {
            @Override
            public Observable<? extends DataCollectResult> extractCode(Throwable throwable) {
                if (backupApi != null) {
                    return backupApi.reportPlayError(requestBody);
                }
                return Observable.error(throwable);
            }
        }).compose(RxSchedulers.ioToMain());
    }


}
