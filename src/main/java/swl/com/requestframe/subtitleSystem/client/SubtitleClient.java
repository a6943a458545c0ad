/*
 * Builds a Retrofit proxy for the subtitle service when constructed, then turns a media id into a
 * metadata request. fetchSubtitles serializes a SubtitleBody to JSON, passes it through
 * CipherUtil.encryptIfEnabled with secretKey, and hands the result to queryMetadata, which posts
 * it and applies RxSchedulers.ioToMain to the stream. The same key also goes to
 * JsonConverterFactory.createWithKey, so request encryption and response conversion depend on one
 * shared value.
 */
package swl.com.requestframe.subtitleSystem.client;

import com.google.gson.GsonBuilder;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

import rx.Observable;

import swl.com.requestframe.converter.JsonConverterFactory;
import swl.com.requestframe.log.CipherUtil;
import swl.com.requestframe.log.RxSchedulers;
import swl.com.requestframe.subtitleSystem.api.SubtitleApi;
import swl.com.requestframe.subtitleSystem.body.SubtitleBody;
import swl.com.requestframe.subtitleSystem.response.SubtitleResponse;

public class SubtitleClient {

    /**
     * Used both for encrypting request bodies and by the response converter, so the two must stay
     * in step.
     */
    private final String secretKey = "YOUR_SECRET_KEY";
    private SubtitleApi subtitleApi;
    private String baseUrl;

    /**
     * 字幕服务
     *
     * @param baseUrl
     */
    public SubtitleClient(String baseUrl) {
        this.baseUrl = baseUrl;
        subtitleApi = createApi(baseUrl);
    }

    private SubtitleApi createApi(String host) {
        HttpLoggingInterceptor logInterceptor = new HttpLoggingInterceptor();
        logInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        // Connect, read and write each time out after 10 seconds, and OkHttp retries when a
        // connection fails.
        OkHttpClient client = new OkHttpClient.Builder()
                .retryOnConnectionFailure(true)
                .connectTimeout(10L, TimeUnit.SECONDS)
                .readTimeout(10L, TimeUnit.SECONDS)
                .writeTimeout(10L, TimeUnit.SECONDS)
                .build();
        Retrofit retrofit = new Retrofit.Builder()
                .client(client)
                .baseUrl(host)
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(JsonConverterFactory.createWithKey(true, secretKey))
                .build();
        return retrofit.create(SubtitleApi.class);
    }

    private Observable<SubtitleResponse> queryMetadata(String body) {
        return subtitleApi
                .postMetadata(body)
                .compose(RxSchedulers.ioToMain());
    }

    public Observable<SubtitleResponse> fetchSubtitles(String mediaId) {
        SubtitleBody subtitleBody = new SubtitleBody(mediaId);
        // HTML escaping is turned off so characters such as <, > or = reach the cipher as written
        // rather than as unicode escapes.
        String json = new GsonBuilder().disableHtmlEscaping().create().toJson(subtitleBody);
        String ciphertext = CipherUtil.encryptIfEnabled(json, secretKey);
        return queryMetadata(ciphertext);
    }
}
