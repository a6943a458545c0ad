package swl.com.requestframe.cyhd.api2;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

import swl.com.requestframe.cyhd.response.AdvertResult;
import swl.com.requestframe.cyhd.response.BaseResult;
import swl.com.requestframe.cyhd.response.GetLiveDataResult;
import swl.com.requestframe.cyhd.response.GetSlbInfoBeanResult;
import swl.com.requestframe.cyhd.response.HeartBeatResult;
import swl.com.requestframe.cyhd.response.SlbDesResult;

/**
 * Live, SLB, heartbeat, access-log and advert endpoints of CyService.
 */
public interface PortalMiscApi {

    @Headers("Content-type:application/json;charset=utf-8")
    @POST("/cyhd/misc/getLiveData")
    Observable<GetLiveDataResult> getLiveData(@Body String content);

    @Headers("Content-type:application/json;charset=utf-8")
    @POST("/cyhd/misc/getSlbInfo")
    Observable<GetSlbInfoBeanResult> getSlbInfo(@Body String content);

    @Headers("Content-type:application/json;charset=utf-8")
    @POST("/cyhd/misc/heartBeat")
    Observable<HeartBeatResult> heartBeat(@Body String content);

    /**
     * Plain response; the body is the access log encrypted with its own key.
     */
    @POST("/cyhd/misc/postAccessLog")
    Observable<BaseResult> postAccessLog(@Body RequestBody body);

    /**
     * Plain JSON in and out.
     */
    @POST("/cyhd/misc/getAdvertConfig")
    Observable<AdvertResult> getAdvertConfig(@Body RequestBody body);

    /**
     * Relative to the SLB base (cdn + "/slb/v5/live/"), as PortalApi.getSlbDes.
     */
    @GET("getSlbDes")
    Observable<SlbDesResult> getSlbDes(@Query("data") String data, @Query("length") int length);
}
