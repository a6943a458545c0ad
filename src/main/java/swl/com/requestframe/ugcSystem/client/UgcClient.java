/*
 * Creates two UgcApi proxies when constructed, one for the primary host and one for the secondary
 * host, each backed by its own OkHttpClient. Every request through either client is first passed
 * to Priorities.applyHighMedium under the tag "request" and then sent on. Responses are converted
 * by JsonConverterFactory.createDefault(true), and connect, read and write each allow 50 seconds.
 */
package swl.com.requestframe.ugcSystem.client;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

import swl.com.requestframe.converter.JsonConverterFactory;
import swl.com.requestframe.log.Priorities;
import swl.com.requestframe.ugcSystem.api.UgcApi;

public class UgcClient {

    private String primaryUrl;
    private String secondaryUrl;

    private UgcApi primaryApi;
    private UgcApi secondaryApi;

    /**
     * 视频社区服务
     *
     * @param primaryUrl
     * @param secondaryUrl
     */
    public UgcClient(String primaryUrl, String secondaryUrl) {
        this.primaryUrl = primaryUrl;
        this.secondaryUrl = secondaryUrl;
        // Retrofit rejects a null or malformed base URL, so construction fails if either host is
        // bad.
        primaryApi = createApi(primaryUrl);
        secondaryApi = createApi(secondaryUrl);
    }

    private UgcApi createApi(String host) {
        HttpLoggingInterceptor logInterceptor = new HttpLoggingInterceptor();
        logInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        OkHttpClient client = new OkHttpClient.Builder()
                .retryOnConnectionFailure(true)
                .connectTimeout(50L, TimeUnit.SECONDS)
                .readTimeout(50L, TimeUnit.SECONDS)
                .writeTimeout(50L, TimeUnit.SECONDS)
                .addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        // The request's string form is recorded before sending, and the response
                        // from chain.proceed is returned unchanged.
                        Request request = chain.request();
                        Priorities.applyHighMedium("request", request.toString());
                        return chain.proceed(request);
                    }
                })
                .build();
        Retrofit retrofit = new Retrofit.Builder()
                .client(client)
                .baseUrl(host)
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(JsonConverterFactory.createDefault(true))
                .build();
        return retrofit.create(UgcApi.class);
    }


}
