/*
 * Sends encrypted portal calls, access logs and advert requests through three pairs of Retrofit
 * PortalMiscApi clients, each pair a primary and a backup. The pairs differ in setup: the portal
 * pair adds app headers and the encrypting converter, the access pair adds the same headers with
 * connection retry and the stock Gson converter, and the advert pair sends requests unchanged with
 * shorter timeouts. Each public method builds its payload once, sends it to the primary, and on
 * error resends the same payload to the matching backup. getSlbDes builds its own clients from
 * per-call URLs instead of using the stored ones.
 */
package swl.com.requestframe.cyhd.api;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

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
import swl.com.requestframe.cyhd.bean.AccessBean;
import swl.com.requestframe.cyhd.bean.AdvertBean;
import swl.com.requestframe.cyhd.bean.GetLiveDataBean;
import swl.com.requestframe.cyhd.bean.GetSlbInfoBean;
import swl.com.requestframe.cyhd.bean.HeartBeatBean;
import swl.com.requestframe.cyhd.api2.PortalMiscApi;
import swl.com.requestframe.cyhd.response.AdvertResult;
import swl.com.requestframe.cyhd.response.BaseResult;
import swl.com.requestframe.cyhd.response.GetLiveDataResult;
import swl.com.requestframe.cyhd.response.GetSlbInfoBeanResult;
import swl.com.requestframe.cyhd.response.HeartBeatResult;
import swl.com.requestframe.cyhd.response.SlbDesResult;
import swl.com.requestframe.converter.JsonConverterFactory;
import swl.com.requestframe.error.ErrorCodeFunc;
import swl.com.requestframe.log.CipherUtil;
import swl.com.requestframe.log.Priorities;
import swl.com.requestframe.log.RxSchedulers;

/**
 * All six client fields are assigned only in the constructor; getSlbDes builds fresh clients and
 * does not touch them.
 */
public class CyService {
    private PortalMiscApi accessApi;
    private PortalMiscApi accessBackupApi;
    private PortalMiscApi advertApi;
    private PortalMiscApi advertBackupApi;
    private PortalMiscApi primaryApi;
    private PortalMiscApi backupApi;

    /**
     * Each of the six URLs goes straight into a Retrofit base URL, so any null or malformed one
     * makes the constructor throw.
     */
    public CyService(String primaryUrl, String backupUrl, String accessUrl, String accessBackupUrl, String advertUrl, String advertBackupUrl) {
        primaryApi = createApi(primaryUrl);
        backupApi=createApi(backupUrl);
        accessApi = createRetryApi(accessUrl);
        accessBackupApi = createRetryApi(accessBackupUrl);
        advertApi = createPlainApi(advertUrl);
        advertBackupApi = createPlainApi(advertBackupUrl);
    }

    private String appendMediaCode(String slbUrl, String playCode) {
        return slbUrl + "&media_code=" + playCode;
    }

    /**
     * Client for the portal pair: 50 second timeouts, the app headers, and
     * JsonConverterFactory.createDefault(true) for bodies.
     */
    private PortalMiscApi createApi(String baseUrl) {
        new HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BODY);
        OkHttpClient client = new OkHttpClient.Builder()
                //设置响应和读取超时时间
                .connectTimeout(50, TimeUnit.SECONDS)
                .readTimeout(50, TimeUnit.SECONDS)
                .writeTimeout(50, TimeUnit.SECONDS)
                .addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        // Same header set that ColumnService and MemberService add, so every
                        // portal-facing request identifies the package and version code.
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
                .baseUrl(baseUrl)
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(JsonConverterFactory.createDefault(true))
                .build()
                .create(PortalMiscApi.class);
    }

    /**
     * Like createApi but with retryOnConnectionFailure and the stock Gson converter, so responses
     * are parsed as plain JSON.
     */
    private PortalMiscApi createRetryApi(String baseUrl) {
        new HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BODY);
        OkHttpClient client = new OkHttpClient.Builder()
                .retryOnConnectionFailure(true)
                //设置响应和读取超时时间
                .connectTimeout(50, TimeUnit.SECONDS)
                .readTimeout(50, TimeUnit.SECONDS)
                .writeTimeout(50, TimeUnit.SECONDS)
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
                .baseUrl(baseUrl)
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(PortalMiscApi.class);
    }

    /**
     * Advert client: 30 second timeouts, connection retry, stock Gson converter and no added
     * headers.
     */
    private PortalMiscApi createPlainApi(String baseUrl) {
        new HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BODY);
        OkHttpClient client = new OkHttpClient.Builder()
                .retryOnConnectionFailure(true)
                //设置响应和读取超时时间
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        // Rebuilding yields an equivalent request; the interceptor exists only to
                        // log it before proceeding.
                        Request request = chain.request().newBuilder()
                                .build();
                        Priorities.applyHighMedium("request", request.toString());
                        return chain.proceed(request);
                    }
                })
                .build();
        return new Retrofit.Builder()
                .client(client)
                .baseUrl(baseUrl)
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(PortalMiscApi.class);
    }

    /**
     * Appends the media code to slbUrl, encrypts the result with DataEncryptor, and posts
     * ciphertext plus plaintext byte length to primaryUrl, falling back to backupUrl. Unlike
     * ColumnService.getVodPlayUrl, it returns the raw SlbDesResult and does not check for an empty
     * ciphertext.
     */
    public Observable<SlbDesResult> getSlbDes(String slbUrl, String playCode, String primaryUrl, String backupUrl) {
        Priorities.applyHighMedium("CyModel", "原始slb = slb_url: " + slbUrl + " playCode: " + playCode);
        String tempSlb = appendMediaCode(slbUrl, playCode);
        new GsonBuilder().disableHtmlEscaping().create();
        // Holds the DataEncryptor output for tempSlb, despite its name; this encrypted string is
        // what gets sent.
        String decryptResult = DataEncryptor.encryptData(tempSlb, DataEncryptor.key);
        // Length of the plaintext in bytes, taken after media_code is appended, not the length of
        // the ciphertext.
        int length = tempSlb.getBytes().length;
        Priorities.applyHighMedium("CyModel", "lslb参数加密前长度:" + length);
        Priorities.applyHighMedium("CyModel", "lslb参数加密后:" + decryptResult);
        // Fresh client per call; the appended "/" meets Retrofit's trailing-slash rule for base
        // URLs with a path.
        PortalMiscApi api = createRetryApi(primaryUrl + "/");
        return api
                .getSlbDes(decryptResult, length)
                .onErrorResumeNext(new ErrorCodeFunc<Throwable, Observable<? extends SlbDesResult>>() {
                    @Override
                    public Observable<? extends SlbDesResult> extractCode(Throwable error) {
                        // A backup client is created only after the primary fails and only when a
                        // backup URL was given; otherwise the error passes through.
                        if (backupUrl != null) {
                            PortalMiscApi backupApi = createRetryApi(backupUrl+ "/");
                            return backupApi.getSlbDes(decryptResult, length);
                        }
                        return Observable.error(error);
                    }
                })
                .compose(RxSchedulers.computationToMain());
    }

    /**
     * Serializes the access bean, encrypts it with CipherUtil using an explicit second argument,
     * and posts it as a JSON body to the access pair.
     */
    public Observable<BaseResult> postAccess(AccessBean bean) {
        Gson gson = new GsonBuilder().disableHtmlEscaping().create();
        String json = gson.toJson(bean);
        String encrypt = CipherUtil.encrypt(json, "00000000-0000-0000-0000-00000000");
        // The body is built once and reused for the backup; a String body is held as bytes, so it
        // can be written again. With no charset in the media type OkHttp encodes it as UTF-8.
        final RequestBody body = RequestBody.create(MediaType.parse("application/json"), encrypt);
        return accessApi.postAccessLog(body)
                .onErrorResumeNext(new ErrorCodeFunc<Throwable, Observable<? extends BaseResult>>() {
                    @Override
                    public Observable<? extends BaseResult> extractCode(Throwable error) {
                        if (accessBackupApi != null) {
                            return accessBackupApi.postAccessLog(body);
                        }
                        return Observable.error(error);
                    }
                })
                .compose(RxSchedulers.computationToMain());
    }

    /**
     * Sends the advert bean as plain, unencrypted JSON, and composes with ioToComputation rather
     * than a ToMain transformer as the other methods do.
     */
    public Observable<AdvertResult> getAdvert(AdvertBean bean) {
        String json = new GsonBuilder().disableHtmlEscaping().create().toJson(bean);
        final RequestBody body = RequestBody.create(MediaType.parse("application/json"), json);
        return advertApi.getAdvertConfig(body)
                .onErrorResumeNext(new ErrorCodeFunc<Throwable, Observable<? extends AdvertResult>>() {
                    @Override
                    public Observable<? extends AdvertResult> extractCode(Throwable error) {
                        if (advertBackupApi != null) {
                            return advertBackupApi.getAdvertConfig(body);
                        }
                        return Observable.error(error);
                    }
                })
                .compose(RxSchedulers.ioToComputation());
    }

    /**
     * Encrypts the live-data bean and queries the portal pair, primary first and backup on error.
     */
    public Observable<GetLiveDataResult> getLiveData(GetLiveDataBean bean) {
        String json = new GsonBuilder().disableHtmlEscaping().create().toJson(bean);
        final String encryptData = CipherUtil.encrypt(json);
        return primaryApi.getLiveData(encryptData)
                .onErrorResumeNext(new ErrorCodeFunc<Throwable, Observable<? extends GetLiveDataResult>>() {
                    @Override
                    public Observable<? extends GetLiveDataResult> extractCode(Throwable error) {
                        if (backupApi != null) {
                            return backupApi.getLiveData(encryptData);
                        }
                        return Observable.error(error);
                    }
                })
                .compose(RxSchedulers.computationToMain());
    }

    /**
     * Same encrypted primary-then-backup flow for SLB information on the portal pair.
     */
    public Observable<GetSlbInfoBeanResult> getSlbInfo(GetSlbInfoBean bean) {
        String json = new GsonBuilder().disableHtmlEscaping().create().toJson(bean);
        final String encryptData = CipherUtil.encrypt(json);
        return primaryApi.getSlbInfo(encryptData)
                .onErrorResumeNext(new ErrorCodeFunc<Throwable, Observable<? extends GetSlbInfoBeanResult>>() {
                    @Override
                    public Observable<? extends GetSlbInfoBeanResult> extractCode(Throwable error) {
                        if (backupApi != null) {
                            return backupApi.getSlbInfo(encryptData);
                        }
                        return Observable.error(error);
                    }
                })
                .compose(RxSchedulers.computationToMain());
    }

    /**
     * Heartbeat over the portal pair; each call encrypts the current bean state afresh, so
     * repeated heartbeats send whatever the bean holds at call time.
     */
    public Observable<HeartBeatResult> sendHeartBeat(HeartBeatBean bean) {
        String json = new GsonBuilder().disableHtmlEscaping().create().toJson(bean);
        final String encryptData = CipherUtil.encrypt(json);
        return primaryApi.heartBeat(encryptData)
                .onErrorResumeNext(new ErrorCodeFunc<Throwable, Observable<? extends HeartBeatResult>>() {
                    @Override
                    public Observable<? extends HeartBeatResult> extractCode(Throwable error) {
                        if (backupApi != null) {
                            return backupApi.heartBeat(encryptData);
                        }
                        return Observable.error(error);
                    }
                })
                .compose(RxSchedulers.computationToMain());
    }
}
