/*
 * Wraps a Retrofit PortalApi for column, item, search, shelf, playback and recommendation calls,
 * each returning an RxJava Observable. Most methods serialize a request bean with Gson, encrypt
 * the JSON with CipherUtil, send it through primaryApi and, if that Observable errors, resend the
 * same ciphertext through backupApi, then compose an RxSchedulers transformer. getVodPlayUrl works
 * differently: it encrypts a raw parameter string with DataEncryptor, builds short-lived clients
 * from URLs passed on each call, and decrypts and parses the reply itself. The two shared clients
 * are built once in the constructor and are only read after that.
 */
package swl.com.requestframe.cyhd.api;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import rx.Observable;
import rx.functions.Func1;

import swl.com.requestframe.device.AppInfo;
import swl.com.requestframe.device.DataEncryptor;
import swl.com.requestframe.device.MacAddressUtil;
import swl.com.requestframe.cyhd.bean.ColumnRecommendResourceRequestBean;
import swl.com.requestframe.cyhd.bean.GetColumnContentsBean;
import swl.com.requestframe.cyhd.bean.GetItemDataBean;
import swl.com.requestframe.cyhd.bean.SearchByNameBean;
import swl.com.requestframe.cyhd.bean.ShelveDataRequestBean;
import swl.com.requestframe.cyhd.bean.StartPlayVODBean;
import swl.com.requestframe.cyhd.bean.VodRecommendsRequestBean;
import swl.com.requestframe.cyhd.api2.PortalApi;
import swl.com.requestframe.cyhd.response.GetColumnContentsResult;
import swl.com.requestframe.cyhd.response.GetItemDataResult;
import swl.com.requestframe.cyhd.response.GetVodPlayUrlResult;
import swl.com.requestframe.cyhd.response.SearchByNameResult;
import swl.com.requestframe.cyhd.response.SlbDesResult;
import swl.com.requestframe.cyhd.response.StartPlayVODResult;
import swl.com.requestframe.cyhd.response.VodRecommendsRespone;
import swl.com.requestframe.entity.ColumnRecommendBean;
import swl.com.requestframe.entity.ShelveDataBean;
import swl.com.requestframe.converter.JsonConverterFactory;
import swl.com.requestframe.error.ErrorCodeFunc;
import swl.com.requestframe.log.CipherUtil;
import swl.com.requestframe.log.Priorities;
import swl.com.requestframe.log.RxSchedulers;

public class ColumnService {
    /**
     * Built with the encrypting JsonConverterFactory; the first target of every bean-based method.
     */
    private PortalApi primaryApi;
    /**
     * Tried only after the primaryApi Observable errors, and it receives the exact ciphertext the
     * primary got.
     */
    private PortalApi backupApi;

    /**
     * Retrofit rejects a null or malformed base URL, so both arguments must be usable URLs or
     * construction throws before the second client exists.
     */
    public ColumnService(String primaryUrl, String backupUrl) {
        this.primaryApi = createApi(primaryUrl, true);
        this.backupApi = createApi(backupUrl, true);
    }

    /**
     * Builds an OkHttpClient with 50 second connect, read and write timeouts and a header-adding
     * interceptor, then a Retrofit instance with the RxJava call adapter; encrypted chooses
     * between the project JsonConverterFactory and the stock Gson converter.
     */
    private PortalApi createApi(String baseUrl, boolean encrypted) {
        new HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BODY);
        OkHttpClient client = new OkHttpClient.Builder()
                //设置响应和读取超时时间
                .connectTimeout(50, TimeUnit.SECONDS)
                .readTimeout(50, TimeUnit.SECONDS)
                .writeTimeout(50, TimeUnit.SECONDS)
                .addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        // addHeader appends rather than replaces, so any header the PortalApi
                        // method declares is kept next to these; spkgVer is a fixed string sent on
                        // every request.
                        Request request = chain.request().newBuilder()
                                .addHeader("Content-Type", "application/json;charset=utf-8")
                                .addHeader("apk", AppInfo.getPackageName())
                                .addHeader("apkVer", String.valueOf(AppInfo.getVersionCode()))
                                .addHeader("spkgVer", "2018-12-18 15:24:39_5.1.1_3.14.29")
                                .build();
                        // Passes the rebuilt request, headers included, to
                        // Priorities.applyHighMedium under the tag request before it goes out.
                        Priorities.applyHighMedium("request", request.toString());
                        // An interceptor must call proceed once and return its response; skipping
                        // it would leave the call without a response.
                        return chain.proceed(request);
                    }
                })
                .build();
        Retrofit.Builder builder = new Retrofit.Builder()
                .client(client)
                .baseUrl(baseUrl)
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create());
        // True for the shared clients in the constructor; getVodPlayUrl passes false because it
        // decrypts the SlbDesResult itself in map.
        if (encrypted) {
            builder.addConverterFactory(JsonConverterFactory.createDefault(true));
        } else {
            builder.addConverterFactory(GsonConverterFactory.create());
        }

        return builder.build()
                .create(PortalApi.class);
    }

    /**
     * Encrypts paramStr, posts it with its plaintext byte length to the primary host, falls back
     * to backupUrl on error, then decrypts the SlbDesResult and parses it into
     * GetVodPlayUrlResult. Nothing runs over the network until the Observable is subscribed.
     */
    public Observable<GetVodPlayUrlResult> getVodPlayUrl(String paramStr, String primaryUrl, String backupUrl) {
        Priorities.applyHighMedium("ColumnModel2", "slb参数加密前:" + paramStr);
        // Byte length, not character count: with Android's UTF-8 default, "ab" counts 2 but a
        // string of two CJK characters counts 6.
        int paramStrLength = paramStr.getBytes().length;
        Priorities.applyHighMedium("ColumnModel2", "slb参数加密前长度:" + paramStrLength);
        // Kept final so the anonymous fallback handler can reuse the same ciphertext without
        // encrypting again.
        final String encryptStr = DataEncryptor.encryptData(paramStr, DataEncryptor.key);
        Priorities.applyHighMedium("ColumnModel2", "参数加密后:" + encryptStr);
        // A null or empty ciphertext ends the call with an error Observable and no request is
        // sent.
        if (TextUtils.isEmpty(encryptStr)) {
            return Observable.error(new Throwable("slb参数加密为空"));
        }
        PortalApi api = createApi(primaryUrl + "/", false);
        return api
                .getSlbDes(encryptStr, paramStrLength)
                .onErrorResumeNext(new ErrorCodeFunc<Throwable, Observable<? extends SlbDesResult>>() {
                    @Override
                    public Observable<? extends SlbDesResult> extractCode(Throwable error) {
                        // With no backup URL the original error is re-emitted unchanged.
                        if (backupUrl != null) {
                            // This client is built only when the primary request has failed.
                            PortalApi backupApi = createApi(backupUrl + "/", false);
                            return backupApi.getSlbDes(encryptStr, paramStrLength);
                        }
                        return Observable.error(error);
                    }
                })
                .map(new Func1<SlbDesResult, GetVodPlayUrlResult>() {
                    @Override
                    public GetVodPlayUrlResult call(SlbDesResult it) {
                        // Decrypts with the same DataEncryptor key used on the request; if this
                        // yields null, Gson's fromJson returns null and that null is what map
                        // emits.
                        String decryptResult = DataEncryptor.decryptResult(it, DataEncryptor.key);
                        return new GsonBuilder().disableHtmlEscaping().create().fromJson(decryptResult, GetVodPlayUrlResult.class);
                    }
                })
                .compose(RxSchedulers.computationToMain());
    }

    /**
     * Same encrypt-then-fallback flow as the other bean methods, but composed with ioToMain
     * instead of computationToMain.
     */
    public Observable<ColumnRecommendBean> getColumnRecommend(ColumnRecommendResourceRequestBean requestBean) {
        String json = new Gson().toJson(requestBean);
        final String encryptData = CipherUtil.encrypt(json);
        // The primary Observable is cold; onErrorResumeNext swaps to the backup only after it
        // emits an error.
        return primaryApi.getColumnRecommendResource(encryptData)
                .onErrorResumeNext(new ErrorCodeFunc<Throwable, Observable<? extends ColumnRecommendBean>>() {
                    @Override
                    public Observable<? extends ColumnRecommendBean> extractCode(Throwable error) {
                        // Guard for a missing backup client; when it is null the primary's error
                        // is passed through.
                        if (backupApi != null) {
                            return backupApi.getColumnRecommendResource(encryptData);
                        }
                        return Observable.error(error);
                    }
                })
                .compose(RxSchedulers.ioToMain());
    }

    /**
     * Serializes the bean, encrypts it and queries primaryApi, then backupApi on error, delivering
     * through computationToMain.
     */
    public Observable<GetColumnContentsResult> getColumnContents(GetColumnContentsBean requestBean) {
        String json = new Gson().toJson(requestBean);
        final String encryptData = CipherUtil.encrypt(json);
        return primaryApi.getColumnContents(encryptData)
                .onErrorResumeNext(new ErrorCodeFunc<Throwable, Observable<? extends GetColumnContentsResult>>() {
                    @Override
                    public Observable<? extends GetColumnContentsResult> extractCode(Throwable error) {
                        if (backupApi != null) {
                            return backupApi.getColumnContents(encryptData);
                        }
                        return Observable.error(error);
                    }
                })
                .compose(RxSchedulers.computationToMain());
    }

    /**
     * Same primary-then-backup flow for item data; the encrypted string is computed once and
     * shared by both attempts.
     */
    public Observable<GetItemDataResult> getItemData(GetItemDataBean requestBean) {
        String json = new Gson().toJson(requestBean);
        final String encryptData = CipherUtil.encrypt(json);
        return primaryApi.getItemData(encryptData)
                .onErrorResumeNext(new ErrorCodeFunc<Throwable, Observable<? extends GetItemDataResult>>() {
                    @Override
                    public Observable<? extends GetItemDataResult> extractCode(Throwable error) {
                        if (backupApi != null) {
                            return backupApi.getItemData(encryptData);
                        }
                        return Observable.error(error);
                    }
                })
                .compose(RxSchedulers.computationToMain());
    }

    /**
     * Same flow for name searches; what the bean holds is decided entirely by its Gson
     * serialization.
     */
    public Observable<SearchByNameResult> searchByName(SearchByNameBean requestBean) {
        String json = new Gson().toJson(requestBean);
        final String encryptData = CipherUtil.encrypt(json);
        return primaryApi.searchByName(encryptData)
                .onErrorResumeNext(new ErrorCodeFunc<Throwable, Observable<? extends SearchByNameResult>>() {
                    @Override
                    public Observable<? extends SearchByNameResult> extractCode(Throwable error) {
                        if (backupApi != null) {
                            return backupApi.searchByName(encryptData);
                        }
                        return Observable.error(error);
                    }
                })
                .compose(RxSchedulers.computationToMain());
    }

    /**
     * Same flow for shelf data, after stamping the device MAC address into the request.
     */
    public Observable<ShelveDataBean> getShelveData(ShelveDataRequestBean requestBean) {
        // Writes into the caller's bean, so the caller sees reserve1 overwritten after this call;
        // it must be set before toJson to reach the server.
        requestBean.setReserve1(MacAddressUtil.getMacAddress());
        String json = new Gson().toJson(requestBean);
        final String encryptData = CipherUtil.encrypt(json);
        return primaryApi.getShelveData(encryptData)
                .onErrorResumeNext(new ErrorCodeFunc<Throwable, Observable<? extends ShelveDataBean>>() {
                    @Override
                    public Observable<? extends ShelveDataBean> extractCode(Throwable error) {
                        if (backupApi != null) {
                            return backupApi.getShelveData(encryptData);
                        }
                        return Observable.error(error);
                    }
                })
                .compose(RxSchedulers.computationToMain());
    }

    /**
     * Same flow for starting VOD playback; the backup gets a byte-identical encrypted payload.
     */
    public Observable<StartPlayVODResult> startPlayVod(StartPlayVODBean requestBean) {
        String json = new Gson().toJson(requestBean);
        final String encryptData = CipherUtil.encrypt(json);
        return primaryApi.startPlayVod(encryptData)
                .onErrorResumeNext(new ErrorCodeFunc<Throwable, Observable<? extends StartPlayVODResult>>() {
                    @Override
                    public Observable<? extends StartPlayVODResult> extractCode(Throwable error) {
                        if (backupApi != null) {
                            return backupApi.startPlayVod(encryptData);
                        }
                        return Observable.error(error);
                    }
                })
                .compose(RxSchedulers.computationToMain());
    }

    /**
     * Same flow for VOD recommendations, calling the PortalApi method getRecommends.
     */
    public Observable<VodRecommendsRespone> getVodRecommends(VodRecommendsRequestBean requestBean) {
        String json = new Gson().toJson(requestBean);
        final String encryptData = CipherUtil.encrypt(json);
        return primaryApi.getRecommends(encryptData)
                .onErrorResumeNext(new ErrorCodeFunc<Throwable, Observable<? extends VodRecommendsRespone>>() {
                    @Override
                    public Observable<? extends VodRecommendsRespone> extractCode(Throwable error) {
                        if (backupApi != null) {
                            return backupApi.getRecommends(encryptData);
                        }
                        return Observable.error(error);
                    }
                })
                .compose(RxSchedulers.computationToMain());
    }
}
