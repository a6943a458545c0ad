/*
 * Performs login against a primary login server with fallback to a backup. login packs its
 * arguments into a LoginBean, doLogin turns it into encrypted JSON through the shared Gson
 * instance and CipherUtil, sends it with primaryApi, and on error resends the same ciphertext with
 * backupApi. Both clients come from createApi, which refuses a null URL and uses the encrypting
 * JsonConverterFactory.
 */
package swl.com.requestframe.cyhd.api;

import com.google.gson.Gson;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

import rx.Observable;

import swl.com.requestframe.device.AppInfo;
import swl.com.requestframe.cyhd.bean.LoginBean;
import swl.com.requestframe.cyhd.api2.LoginApi;
import swl.com.requestframe.cyhd.response.LoginResult;
import swl.com.requestframe.converter.JsonConverterFactory;
import swl.com.requestframe.error.ErrorCodeFunc;
import swl.com.requestframe.log.CipherUtil;
import swl.com.requestframe.log.Priorities;
import swl.com.requestframe.log.RxSchedulers;

public class MemberService {
    private final String tag = "MemberModel";
    /**
     * Created only by the two-argument constructor; doLogin uses it for the first attempt.
     */
    private LoginApi primaryApi;
    private LoginApi backupApi;
    private String primaryUrl;
    private String backupUrl;
    /**
     * Gson instances are thread-safe, so one shared instance can serve concurrent encodeJson
     * calls.
     */
    private Gson gson = new Gson();

    /**
     * Both clients are built before the URL fields are set, so a null URL throws from createApi
     * and no half-initialized object is returned.
     */
    public MemberService(String primaryUrl, String backupUrl) {
        primaryApi = createApi(primaryUrl);
        backupApi = createApi(backupUrl);
        this.primaryUrl = primaryUrl;
        this.backupUrl = backupUrl;
    }

    /**
     * Leaves both clients null; doLogin dereferences primaryApi, so login needs the two-argument
     * constructor.
     */
    public MemberService() {
    }

    /**
     * Serializes any object with the shared Gson and returns CipherUtil's encrypted form of that
     * JSON.
     */
    private <T> String encodeJson(T data) {
        String json = gson.toJson(data);
        return CipherUtil.encrypt(json);
    }

    /**
     * Arguments are passed to LoginBean by position, so their order here must match that
     * constructor's parameter order.
     */
    public Observable<LoginResult> login(String loginType, String singleLoginToken, String platform,
                                         String provider, String deviceId, String info, String userName,
                                         String password, String userToken, String requestHash,
                                         String serverCode) {
        LoginBean loginBean = new LoginBean(loginType, singleLoginToken, platform, provider,
                deviceId, info, userName, password, userToken, requestHash, serverCode);
        return doLogin(loginBean);
    }

    /**
     * Encrypts once and sends the same string to both servers; the backup is tried only after the
     * primary Observable errors, and results go through ioToMain.
     */
    private Observable<LoginResult> doLogin(LoginBean bean) {
        String encrypt = encodeJson(bean);
        return primaryApi.login(encrypt)
                .onErrorResumeNext(new ErrorCodeFunc<Throwable, Observable<? extends LoginResult>>() {
                    @Override
                    public Observable<? extends LoginResult> extractCode(Throwable error) {
                        if (backupApi != null) {
                            return backupApi.login(encrypt);
                        }
                        return Observable.error(error);
                    }
                })
                .compose(RxSchedulers.ioToMain());
    }

    /**
     * Checks for null before any builder work so the caller gets a clear message; timeouts are 30
     * seconds and the app headers match the other services.
     */
    private LoginApi createApi(String baseurl) {
        new HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BODY);
        if (baseurl == null) {
            throw new NullPointerException("url can't be null!");
        }
        OkHttpClient client = new OkHttpClient.Builder()
                //设置响应和读取超时时间
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        Request request = chain.request().newBuilder()
                                .addHeader("Content-Type", "application/json;charset=utf-8")
                                .addHeader("apk", AppInfo.getPackageName())
                                .addHeader("apkVer", String.valueOf(AppInfo.getVersionCode()))
                                .addHeader("spkgVer", "2018-12-18 15:24:39_5.1.1_3.14.29")
                                .build();
                        Priorities.applyHighMedium("request", request.toString());
                        return chain.proceed(request);
                    }
                })
                .build();
        return new Retrofit.Builder()
                .client(client)
                .baseUrl(baseurl)
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(JsonConverterFactory.createDefault(true))
                .build()
                .create(LoginApi.class);
    }
}
