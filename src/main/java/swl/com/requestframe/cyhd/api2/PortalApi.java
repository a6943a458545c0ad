/*
 * Declares the portal's Retrofit endpoints as RxJava Observables. Most calls POST a single String
 * body under /cyhd/portal/, each with an explicit JSON content-type header. Through
 * RequestBodyConverter, that string is written out as a JSON string value. getSlbDes differs: it
 * is a GET whose path has no leading slash, so it resolves against whatever base URL the Retrofit
 * instance holding it was built with.
 */
package swl.com.requestframe.cyhd.api2;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

import swl.com.requestframe.cyhd.response.GetColumnContentsResult;
import swl.com.requestframe.cyhd.response.GetItemDataResult;
import swl.com.requestframe.cyhd.response.SearchByNameResult;
import swl.com.requestframe.cyhd.response.SlbDesResult;
import swl.com.requestframe.cyhd.response.StartPlayVODResult;
import swl.com.requestframe.cyhd.response.VodRecommendsRespone;
import swl.com.requestframe.entity.ColumnRecommendBean;
import swl.com.requestframe.entity.ShelveDataBean;

/**
 * Portal endpoints of ColumnService. Every body is the CipherUtil-encrypted JSON of the request
 * bean; responses come in the encrypted envelope read by JsonConverterFactory.
 */
public interface PortalApi {

    /**
     * Paths starting with "/" resolve from the host root, so any path part of the base URL is
     * dropped for these calls.
     */
    @Headers("Content-type:application/json;charset=utf-8")
    @POST("/cyhd/portal/getColumnContents")
    Observable<GetColumnContentsResult> getColumnContents(@Body String content);

    @Headers("Content-type:application/json;charset=utf-8")
    @POST("/cyhd/portal/getItemData")
    Observable<GetItemDataResult> getItemData(@Body String content);

    @Headers("Content-type:application/json;charset=utf-8")
    @POST("/cyhd/portal/searchByName")
    Observable<SearchByNameResult> searchByName(@Body String content);

    /**
     * This call and getColumnRecommendResource decode into entity beans rather than cyhd.response
     * types.
     */
    @Headers("Content-type:application/json;charset=utf-8")
    @POST("/cyhd/portal/getShelveData")
    Observable<ShelveDataBean> getShelveData(@Body String content);

    /**
     * 点播鉴权
     */
    @Headers("Content-type:application/json;charset=utf-8")
    @POST("/cyhd/portal/startPlayVOD")
    Observable<StartPlayVODResult> startPlayVod(@Body String content);

    @Headers("Content-type:application/json;charset=utf-8")
    @POST("/cyhd/portal/getRecommends")
    Observable<VodRecommendsRespone> getRecommends(@Body String content);

    @Headers("Content-type:application/json;charset=utf-8")
    @POST("/cyhd/portal/getColumnRecommendResource")
    Observable<ColumnRecommendBean> getColumnRecommendResource(@Body String content);

    /**
     * Relative to the SLB base (cdn + "/slb/v5/vod/"): the DataEncryptor-encrypted parameters and
     * their plaintext byte length.
     */
    @GET("getSlbDes")
    Observable<SlbDesResult> getSlbDes(@Query("data") String data, @Query("length") int length);
}
