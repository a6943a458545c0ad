/*
 * Retrofit declaration that posts a play error report as a prepared RequestBody and returns the
 * parsed DataCollectResult as an Observable.
 */
package swl.com.requestframe.api2;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

import rx.Observable;

import swl.com.requestframe.cyhd.response.DataCollectResult;

public interface ErrorReportApi {

    @Headers("Content-type:application/json;charset=utf-8")
    @POST("/api/apk/playError")
    Observable<DataCollectResult> reportPlayError(@Body RequestBody body);

}
