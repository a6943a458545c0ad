/*
 * Retrofit declarations for the portal core service. Each method POSTs the caller's JSON text to
 * its own /api/portalCore path with a JSON content-type header, and returns an RxJava 1 Observable
 * of the parsed reply. Every body parameter is a plain String, so the caller serialises the
 * request itself. With Retrofit's RxJava adapter, nothing is sent until the Observable is
 * subscribed, usually after a transformer from RxSchedulers chooses its threads.
 */
package swl.com.requestframe.api2;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

import rx.Observable;

import swl.com.requestframe.entity.AssociateBean;
import swl.com.requestframe.entity.BookMarkData;
import swl.com.requestframe.entity.ColumnContentsBean;
import swl.com.requestframe.entity.ColumnRecommendBean;
import swl.com.requestframe.entity.LikeBean;
import swl.com.requestframe.entity.SearchByNameBean;
import swl.com.requestframe.entity.SearchHotBean;
import swl.com.requestframe.entity.ShelveDataBean;
import swl.com.requestframe.entity.TodayProgramBean;
import swl.com.requestframe.entity.VodAuthBean;
import swl.com.requestframe.entity.home.HomeContentsBean;
import swl.com.requestframe.entity.orderResponse.OnlineOrderResponse;
import swl.com.requestframe.entity.orderResponse.OrderTrackResponse;
import swl.com.requestframe.memberSystem.response.AuthInfoData;
import swl.com.requestframe.memberSystem.response.BaseResponse;
import swl.com.requestframe.memberSystem.response.PackagePriceData;
import swl.com.requestframe.memberSystem.response.PortalListData;

/**
 * Methods differ only in path and response class. Changing a path changes which endpoint is hit,
 * and changing a class changes how that reply is parsed. The interface builds no request fields
 * and checks nothing in content.
 */
public interface PortalApi {
    /**
     * 主页面接口
     *          | operations
     * 首页内容   | getHome
     * 栏目内容   | getColumnContents
     *
     * 节目搜索   | getHotSearches
     */
    @Headers("Content-type:application/json;charset=utf-8")
    @POST("/api/portalCore/getColumnContents")
    Observable<ColumnContentsBean> getColumnContents(@Body String content);

    /**
     * Home page request; its reply type HomeContentsBean comes from the entity.home package rather
     * than the flat entity package.
     */
    @Headers("Content-type:application/json;charset=utf-8")
    @POST("/api/portalCore/getHome")
    Observable<HomeContentsBean> getHome(@Body String content);

    /**
     * Recommended resources for a column, kept apart from the column contents that
     * getColumnContents returns.
     */
    @Headers("Content-type:application/json;charset=utf-8")
    @POST("/api/portalCore/getColumnRecommendResource")
    Observable<ColumnRecommendBean> getColumnRecommendResource(@Body String content);

    /**
     * Shelve data lookup, with the same JSON header and String body as the other portal calls.
     */
    @Headers("Content-type:application/json;charset=utf-8")
    @POST("/api/portalCore/getShelveData")
    Observable<ShelveDataBean> getShelveData(@Body String content);

    /**
     * Hot search list; pairs with searchByName below, which returns SearchByNameBean for a name
     * query.
     */
    @Headers("Content-type:application/json;charset=utf-8")
    @POST("/api/portalCore/getHotSearches")
    Observable<SearchHotBean> getHotSearches(@Body String content);

    /**
     * Search by name; the query text travels inside the caller-built JSON body, not as a URL
     * parameter.
     */
    @Headers("Content-type:application/json;charset=utf-8")
    @POST("/api/portalCore/searchByName")
    Observable<SearchByNameBean> searchByName(@Body String content);

    /**
     * 准备媒资播放
     */
    @Headers("Content-type:application/json;charset=utf-8")
    @POST("/api/portalCore/startPlayVOD")
    Observable<VodAuthBean> startPlayVod(@Body String content);

    /**
     * 获取今日节目
     */
    @Headers("Content-type:application/json;charset=utf-8")
    @POST("/api/portalCore/getTodayProgram")
    Observable<TodayProgramBean> getTodayProgram(@Body String content);

    /**
     * 在线订购
     * */
    @Headers("Content-type:application/json;charset=utf-8")
    @POST("/api/portalCore/onlineOrder")
    Observable<OnlineOrderResponse> onlineOrder(@Body String content);

    /**
     * 更新在线订购订单状态
     * */
    @Headers("Content-type:application/json;charset=utf-8")
    @POST("/api/portalCore/updateOrderStatus")
    Observable<BaseResponse> updateOrderStatus(@Body String content);

    /**
     * 订单跟踪
     * */
    @Headers("Content-type:application/json;charset=utf-8")
    @POST("/api/portalCore/orderTrack")
    Observable<OrderTrackResponse> orderTrack(@Body String content);

    /**
     * 获取关联专区
     *      | operations
     * 专区内容   | associate
     *
     * 通用接口
     *          | operations
     * 爱心点击   | loveClick
     * 书签接口   | getBookMarks
     */
    @Headers("Content-type:application/json;charset=utf-8")
    @POST("/api/portalCore/associate")
    Observable<AssociateBean> associate(@Body String content);

    /**
     * Like click; replies with a LikeBean.
     */
    @Headers("Content-type:application/json;charset=utf-8")
    @POST("/api/portalCore/loveClick")
    Observable<LikeBean> loveClick(@Body String content);

    /**
     * Bookmarks fetch; replies with BookMarkData.
     */
    @Headers("Content-type:application/json;charset=utf-8")
    @POST("/api/portalCore/getBookMarks")
    Observable<BookMarkData> getBookMarks(@Body String content);

    /**
     * Package price request; its reply class comes from the memberSystem response package although
     * the path is under portalCore.
     */
    @Headers("Content-type:application/json;charset=utf-8")
    @POST("/api/portalCore/packagePrice")
    Observable<PackagePriceData> packagePrice(@Body String content);
    /**
     * Portal info request, parsed into PortalListData from the memberSystem response package.
     */
    @Headers("Content-type:application/json;charset=utf-8")
    @POST("/api/portalCore/getPortalInfo")
    Observable<PortalListData> getPortalInfo(@Body String content);
    /**
     * Auth info request, parsed into AuthInfoData from the memberSystem response package.
     */
    @Headers("Content-type:application/json;charset=utf-8")
    @POST("/api/portalCore/getAuthInfo")
    Observable<AuthInfoData> getAuthInfo(@Body String content);


}
