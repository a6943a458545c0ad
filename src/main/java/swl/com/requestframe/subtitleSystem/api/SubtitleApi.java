/*
 * Declares the Retrofit endpoint that posts a raw string body as JSON to the subtitle metadata
 * path and emits the reply as an RxJava Observable.
 */
package swl.com.requestframe.subtitleSystem.api;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

import rx.Observable;

import swl.com.requestframe.subtitleSystem.response.SubtitleResponse;

public interface SubtitleApi {
    @Headers("Content-type:application/json;charset=utf-8")
    @POST("/api/subs/terminal/metadata")
    Observable<SubtitleResponse> postMetadata(@Body String body);
}
