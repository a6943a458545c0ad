/*
 * Sends order requests to a primary portal server that has a backup: placing an online order,
 * tracking an order and updating its status. The constructor stores both URLs and builds one
 * PortalApi per URL through createApi, whose client logs full bodies and passes each request's
 * text to Priorities before sending. Each operation serializes its body object once into a JSON
 * string and calls primaryApi, resending the same string through backupApi if that call errors.
 * Each then composes RxSchedulers.computationToMain. trackOrder and onlineOrder delegate to
 * private helpers, while updateOrderStatus holds its fallback inline.
 */
package swl.com.requestframe.api;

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

import rx.Observable;

import swl.com.requestframe.entity.orderResponse.OnlineOrderResponse;
import swl.com.requestframe.entity.orderResponse.OrderTrackResponse;
import swl.com.requestframe.log.Priorities;
import swl.com.requestframe.log.RxSchedulers;
import swl.com.requestframe.memberSystem.response.BaseResponse;
import swl.com.requestframe.requestBody.orderRequestBody.OnlineOrderBody;
import swl.com.requestframe.requestBody.orderRequestBody.OrderTrackBody;
import swl.com.requestframe.requestBody.orderRequestBody.UpdateOrderStatusBody;
import swl.com.requestframe.converter.JsonConverterFactory;
import swl.com.requestframe.error.ErrorCodeFunc;
import swl.com.requestframe.api2.PortalApi;

public class OrderRequestService {
    /**
     * Both fields are built in the constructor from the stored URLs. backupApi is reached only
     * inside the error fallbacks.
     */
    private PortalApi primaryApi;   // 主备分离
    private PortalApi backupApi;
    /**
     * Both URLs are kept exactly as passed, and the code here reads them only in the constructor.
     */
    private String primaryUrl;
    private String backupUrl;

    /**
     * Each URL must be one that Retrofit accepts, that is well formed and with a path ending in
     * "/", or createApi throws here.
     */
    public OrderRequestService(String primaryUrl, String backupUrl) {
        this.primaryUrl = primaryUrl;
        this.backupUrl = backupUrl;
        this.primaryApi = createApi(this.primaryUrl);
        this.backupApi = createApi(this.backupUrl);
    }

    /**
     * 在线下单接口
     */
    private Observable<OnlineOrderResponse> requestOnlineOrder(final OnlineOrderBody body) {
        // The body is serialized once and captured as final, so the primary and any backup attempt
        // send the identical string.
        final String json = new GsonBuilder().disableHtmlEscaping().create().toJson(body);
        return primaryApi.onlineOrder(json)
                .onErrorResumeNext(new ErrorCodeFunc<Throwable, Observable<? extends OnlineOrderResponse>>() {
                    @Override
                    public Observable<? extends OnlineOrderResponse> extractCode(Throwable throwable) {
                        // Without a backup, the primary's error is re-emitted. Once the backup is
                        // used, its own failure reaches the subscriber.
                        if(backupApi != null) {
                            return backupApi.onlineOrder(json);
                        }
                        return Observable.error(throwable);
                    }
                })
                .compose(RxSchedulers.computationToMain());
    }

    /**
     * 订购跟踪接口
     */
    private Observable<OrderTrackResponse> requestOrderTrack(final OrderTrackBody body) {
        // Same pattern as requestOnlineOrder, applied to OrderTrackBody and the orderTrack
        // endpoint.
        final String json = new GsonBuilder().disableHtmlEscaping().create().toJson(body);
        return primaryApi.orderTrack(json)
                .onErrorResumeNext(new ErrorCodeFunc<Throwable, Observable<? extends OrderTrackResponse>>() {
                    @Override
                    public Observable<? extends OrderTrackResponse> extractCode(Throwable throwable) {
                        if(backupApi != null){
                            return backupApi.orderTrack(json);
                        }
                        return Observable.error(throwable);
                    }
                })
                .compose(RxSchedulers.computationToMain());
    }

    /**
     * Unlike the content service, these calls time out after 20 seconds each for connect, read and
     * write, and connection failures are retried.
     */
    private PortalApi createApi(String baseUrl){
        //log拦截器
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();

        //设置 Debug Log 模式
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);

        // Interceptors run in the order added, so the body logger wraps the Priorities hook. It
        // logs the request before the hook runs and the response after it returns.
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .retryOnConnectionFailure(true)
                .connectTimeout(20, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .writeTimeout(20, TimeUnit.SECONDS)
                .addInterceptor(loggingInterceptor)
                .addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        Request request = chain.request();
                        Priorities.applyHighMedium("request", request.toString());
                        return chain.proceed(request);
                    }
                })
                .build();
        return new Retrofit.Builder()
                .client(okHttpClient)
                .baseUrl(baseUrl)
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())//使用Rxjava配置
                .addConverterFactory(JsonConverterFactory.createDefault(true))
                .build()
                .create(PortalApi.class);
    }

    /**
     * 跟踪订单状态
     */
    public Observable<OrderTrackResponse> trackOrder(String userId, String orderId){
        // userId and orderId are the only tracking inputs, and scheduling and fallback come from
        // requestOrderTrack.
        return requestOrderTrack(new OrderTrackBody(userId, orderId));
    }

    /**
     * 更新订单状态
     */
    public Observable<BaseResponse> updateOrderStatus(String userId, String usk, String orderId, String status){
        // usk, orderId and status go into the body unchanged, and the fallback below mirrors the
        // private helpers.
        UpdateOrderStatusBody updateOrderStatusBody = new UpdateOrderStatusBody(userId, usk, orderId, status);
        final String json = new GsonBuilder().disableHtmlEscaping().create().toJson(updateOrderStatusBody);
        return primaryApi.updateOrderStatus(json)
                .onErrorResumeNext(new ErrorCodeFunc<Throwable, Observable<? extends BaseResponse>>() {
                    @Override
                    public Observable<? extends BaseResponse> extractCode(Throwable throwable) {
                        if(backupApi != null){
                            return backupApi.updateOrderStatus(json);
                        }
                        return Observable.error(throwable);
                    }
                })
                .compose(RxSchedulers.computationToMain());
    }

    /**
     * 在线下单接口
     */
    public Observable<OnlineOrderResponse> onlineOrder(String userId, String usk, String deviceId, String platform, String orderType,
                                                       int platformId, String orderGroupFrom,
                                                       int CPId, String CPidList, String orderItems, String channelId,
                                                       String isSinglePlay, int singlePlayType, String singlePlayURL,
                                                       String remark) {
        // Arguments are copied by position into OnlineOrderBody. Many neighbouring parameters
        // share a type, such as CPidList and orderItems, which are both String, so reordering
        // either signature would silently swap values.
        OnlineOrderBody onlineOrderBody = new OnlineOrderBody(userId, usk, deviceId, platform, orderType, platformId, orderGroupFrom,
                                                              CPId, CPidList, orderItems, channelId,
                                                              isSinglePlay, singlePlayType, singlePlayURL,
                                                              remark);
        return requestOnlineOrder(onlineOrderBody);
    }
}
