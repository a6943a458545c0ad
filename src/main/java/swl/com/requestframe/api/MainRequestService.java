/*
 * Client for the portal's content, search, playback-authorization, bookmark, like and pricing
 * requests, each sent to a primary server that has a backup. Every public method builds a
 * request-body object and serializes it once, with HTML escaping off, into a JSON string that it
 * passes to a PortalApi method on primaryApi. All methods but packagePrice add an
 * onErrorResumeNext fallback that resends that same string through backupApi. Every method then
 * composes an RxSchedulers transformer, either ioToMain or computationToMain depending on the
 * method. The private build helpers choose which body class to serialize from the arguments.
 */
package swl.com.requestframe.api;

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
import swl.com.requestframe.log.Priorities;
import swl.com.requestframe.log.RxSchedulers;
import swl.com.requestframe.memberSystem.requestBody.PortalInfoRequest;
import swl.com.requestframe.memberSystem.response.AuthInfoData;
import swl.com.requestframe.memberSystem.response.PackagePriceData;
import swl.com.requestframe.memberSystem.response.PortalListData;
import swl.com.requestframe.requestBody.AssociateBody;
import swl.com.requestframe.requestBody.BookMarkBody;
import swl.com.requestframe.requestBody.ChildColumnBody;
import swl.com.requestframe.requestBody.ColumnByNumberBody;
import swl.com.requestframe.requestBody.ColumnContentsBody;
import swl.com.requestframe.requestBody.ColumnRecommendResourceBody;
import swl.com.requestframe.requestBody.HomeResourceBody;
import swl.com.requestframe.requestBody.HotSearchBody;
import swl.com.requestframe.requestBody.LikeClickBody;
import swl.com.requestframe.requestBody.PortalInfoBody;
import swl.com.requestframe.requestBody.RootColumnBody;
import swl.com.requestframe.requestBody.SearchByNameBody;
import swl.com.requestframe.requestBody.SearchGlobalByNameBody;
import swl.com.requestframe.requestBody.ShelveDataBody;
import swl.com.requestframe.requestBody.TodayAdvanceBody;
import swl.com.requestframe.requestBody.VodAuthBody;
import swl.com.requestframe.requestBody.orderRequestBody.PackagePriceBody;
import swl.com.requestframe.converter.JsonConverterFactory;
import swl.com.requestframe.error.ErrorCodeFunc;
import swl.com.requestframe.api2.PortalApi;

/**
 * 主请求服务
 */
public class MainRequestService {

    /**
     * Both fields are set once in the constructor. backupApi is read only inside the error
     * fallbacks, and packagePrice never uses it.
     */
    private PortalApi primaryApi;   // 主备分离
    private PortalApi backupApi;

    /**
     * Both APIs are created eagerly, so a base URL that Retrofit rejects makes construction throw,
     * even when only the backup is bad; Retrofit rejects malformed URLs and paths not ending in
     * "/".
     */
    public MainRequestService(String primaryBaseUrl, String backupBaseUrl) {
        this.primaryApi = createApi(primaryBaseUrl);
        this.backupApi = createApi(backupBaseUrl);
    }

    /**
     * 创建OkHttpClient设置超时，及log拦截器
     */
    private PortalApi createApi(String baseUrl) {
        //log拦截器
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        //设置 Debug Log 模式
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);

        // Each client retries on connection failure and gives connect, read and write 50 seconds
        // each.
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .retryOnConnectionFailure(true)
                .connectTimeout(50, TimeUnit.SECONDS)
                .readTimeout(50, TimeUnit.SECONDS)
                .writeTimeout(50, TimeUnit.SECONDS)
                .addInterceptor(new Interceptor() {
                    // Hands the request's string form to Priorities.applyHighMedium under the tag
                    // "request", then forwards the request unchanged.
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        Request request = chain.request();
                        Priorities.applyHighMedium("request", request.toString());
                        return chain.proceed(request);
                    }
                })
                .build();
        // JsonConverterFactory.createDefault(true) parses the responses. The RxJava adapter makes
        // every PortalApi method return a cold Observable, so each subscription issues a new call.
        return new Retrofit.Builder()
                .client(okHttpClient)
                .baseUrl(baseUrl)
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())//使用Rxjava配置
                .addConverterFactory(JsonConverterFactory.createDefault(true))
                .build()
                .create(PortalApi.class);
    }


    /**
     * 构建栏目内容请求的JSON（根据参数判断类型）
     */
    private String buildColumnContentsJson(String userId, String token, String deviceId,
                                          int id, String flag, int pageNum, int pageSize, int num) {
        Gson gson = new GsonBuilder().disableHtmlEscaping().create();
        
        // Branches are tested in order: id 0 always gives a root-column body, whatever flag and
        // paging hold. Any other id requires a non-null flag, or equals throws.
        if (id == 0) {
            // 根栏目
            return gson.toJson(new RootColumnBody(userId, token, deviceId));
        } else if (!flag.equals("1")) {
            // 子栏目
            return gson.toJson(new ChildColumnBody(userId, token, deviceId, id, flag));
        } else {
            // 栏目内容
            if (num > 0) {
                return gson.toJson(new ColumnByNumberBody(userId, token, deviceId, id, flag, pageNum, pageSize, num));
            } else {
                return gson.toJson(new ColumnContentsBody(userId, token, deviceId, id, flag, pageNum, pageSize));
            }
        }
    }

    /**
     * 构建VOD认证请求的JSON
     */
    private String buildVodAuthJson(String userId, String token, String deviceId, String contentId, int costType) {
        Gson gson = new GsonBuilder().disableHtmlEscaping().create();
        return gson.toJson(new VodAuthBody(userId, token, deviceId, contentId, costType));
    }

    /**
     * 查询节目列表
     */
    private Observable<TodayProgramBean> queryTodayProgram(final String json) {
        return primaryApi.getTodayProgram(json)
                .onErrorResumeNext(new ErrorCodeFunc<Throwable, Observable<? extends TodayProgramBean>>() {
                    @Override
                    public Observable<? extends TodayProgramBean> extractCode(Throwable throwable) {
                        if (backupApi != null) {
                            return backupApi.getTodayProgram(json);
                        }
                        return Observable.error(throwable);
                    }
                })
                .compose(RxSchedulers.computationToMain());
    }

    /**
     * 构建搜索JSON（根据类型判断）
     */
    private String buildSearchByNameJson(String userId, String token, String deviceId, int type, String keyword, String list) {
        Gson gson = new GsonBuilder().disableHtmlEscaping().create();
        // type 0 means a global search, and its body has no type field. Any other value, negatives
        // included, goes into SearchByNameBody as the type.
        if(type == 0) {
            return gson.toJson(new SearchGlobalByNameBody(userId, token, deviceId, keyword, list));
        } else {
            return gson.toJson(new SearchByNameBody(userId, token, deviceId, type, keyword, list));
        }
    }

    /**
     * 获取认证信息
     */
    public Observable<AuthInfoData> getAuthInfo(String userId, String token) {
        // The 1000 and 1 are fixed on every call; only userId and token vary.
        PortalInfoRequest request = new PortalInfoRequest(userId, token, 1000, 1);
        final String json = new GsonBuilder().disableHtmlEscaping().create().toJson(request);
        // Fallback pattern repeated throughout the class: if the primary call errors, extractCode
        // returns the same call on backupApi with the identical json. If backupApi is null it
        // re-emits the primary's error, and a backup failure reaches the subscriber as is. This
        // request uses ioToMain, as do getColumnRecommendResource, getBookMarks, getPortalInfo and
        // packagePrice.
        return primaryApi.getAuthInfo(json).onErrorResumeNext(new ErrorCodeFunc<Throwable, Observable<? extends AuthInfoData>>() {
            @Override
            public Observable<? extends AuthInfoData> extractCode(Throwable throwable) {
                if(backupApi != null) {
                    return backupApi.getAuthInfo(json);
                }
                return Observable.error(throwable);
            }
        }).compose(RxSchedulers.ioToMain());
    }

    /**
     * 获取首页数据
     */
    public Observable<HomeContentsBean> getHome(String userId, String token, String deviceId, int version) {
        // version is copied into HomeResourceBody. The json is built once and is final, so the
        // fallback closure can capture and resend it.
        HomeResourceBody body = new HomeResourceBody(userId, token, deviceId, version);
        final String json = new GsonBuilder().disableHtmlEscaping().create().toJson(body);
        return primaryApi.getHome(json)
                .onErrorResumeNext(new ErrorCodeFunc<Throwable, Observable<? extends HomeContentsBean>>() {
                    @Override
                    public Observable<? extends HomeContentsBean> extractCode(Throwable throwable) {
                        if (backupApi != null) {
                            return backupApi.getHome(json);
                        }
                        return Observable.error(throwable);
                    }
                })
                .compose(RxSchedulers.computationToMain());
    }

    /**
     * 获取频道推荐资源
     */
    public Observable<ColumnRecommendBean> getColumnRecommendResource(String userId, String token, String deviceId, int id, String type){
        // id and type go into the body unchanged. The fallback mirrors getAuthInfo, and the result
        // is delivered through ioToMain.
        ColumnRecommendResourceBody body = new ColumnRecommendResourceBody(userId, token, deviceId, id, type);
        final String json = new GsonBuilder().disableHtmlEscaping().create().toJson(body);
        return primaryApi.getColumnRecommendResource(json)
                .onErrorResumeNext(new ErrorCodeFunc<Throwable, Observable<? extends ColumnRecommendBean>>() {
                    @Override
                    public Observable<? extends ColumnRecommendBean> extractCode(Throwable throwable) {
                        if (backupApi != null) {
                            return backupApi.getColumnRecommendResource(json);
                        }
                        return Observable.error(throwable);
                    }
                })
                .compose(RxSchedulers.ioToMain());
    }

    /**
     * 获取栏目内容（统一接口）
     */
    public Observable<ColumnContentsBean> getColumnContents(String userId, String token, String deviceId,
                                                            int id, String flag, int pageNum, int pageSize, int num) {
        // Each of the four column body shapes goes to the same getColumnContents endpoint on
        // either server; only the JSON differs.
        final String json = buildColumnContentsJson(userId, token, deviceId, id, flag, pageNum, pageSize, num);
        return primaryApi.getColumnContents(json)
                .onErrorResumeNext(new ErrorCodeFunc<Throwable, Observable<? extends ColumnContentsBean>>() {
                    @Override
                    public Observable<? extends ColumnContentsBean> extractCode(Throwable throwable) {
                        if(backupApi != null) {
                            return backupApi.getColumnContents(json);
                        }
                        return Observable.error(throwable);
                    }
                })
                .compose(RxSchedulers.computationToMain());
    }

    /**
     * 获取上架数据
     */
    public Observable<ShelveDataBean> getShelveData(String userId, String token, String deviceId, int sceneType,
            String pageOffset, int limit, int offset, String actionType) {
        // pageOffset is a String, while limit and offset are ints. All of them, along with
        // sceneType and actionType, are copied as given into ShelveDataBody.
        ShelveDataBody body = new ShelveDataBody(userId, token, deviceId, sceneType, pageOffset, limit, offset, actionType);
        final String json = new GsonBuilder().disableHtmlEscaping().create().toJson(body);
        return primaryApi.getShelveData(json).onErrorResumeNext(new ErrorCodeFunc<Throwable, Observable<? extends ShelveDataBean>>() {
            @Override
            public Observable<? extends ShelveDataBean> extractCode(Throwable throwable) {
                if(backupApi != null) {
                    return backupApi.getShelveData(json);
                }
                return Observable.error(throwable);
            }
        }).compose(RxSchedulers.computationToMain());
    }


    /**
     * 搜索栏目
     */
    public Observable<SearchByNameBean> searchByName(String userId, String token, String deviceId, int type, String keyword, String list){
        // The body variant is chosen from type before either server is called, so a fallback
        // resends the same variant.
        final String json = buildSearchByNameJson(userId, token, deviceId, type, keyword, list);

        return primaryApi.searchByName(json).onErrorResumeNext(new ErrorCodeFunc<Throwable, Observable<? extends SearchByNameBean>>() {
            @Override
            public Observable<? extends SearchByNameBean> extractCode(Throwable throwable) {
                if(backupApi != null) {
                    return backupApi.searchByName(json);
                }
                return Observable.error(throwable);
            }
        }).compose(RxSchedulers.computationToMain());
    }


    /**
     * 获取热搜词
     */
    public Observable<SearchHotBean> getHotSearches(String userId, String token, String deviceId, String list){
        // list is forwarded unchanged in HotSearchBody, and the result goes through
        // computationToMain.
        HotSearchBody body = new HotSearchBody(userId, token, deviceId, list);
        final String json = new GsonBuilder().disableHtmlEscaping().create().toJson(body);
        return primaryApi.getHotSearches(json)
                .onErrorResumeNext(new ErrorCodeFunc<Throwable, Observable<? extends SearchHotBean>>() {
                    @Override
                    public Observable<? extends SearchHotBean> extractCode(Throwable throwable) {
                        if (backupApi != null) {
                            return backupApi.getHotSearches(json);
                        }
                        return Observable.error(throwable);
                    }
                })
                .compose(RxSchedulers.computationToMain());
    }

    /**
     * 开始播放VOD
     * 获取到鉴权计费信息
     */
    public Observable<VodAuthBean> startPlayVod(String userId, String token, String deviceId, String code, int type) {
        // code becomes VodAuthBody's contentId and type its costType. The authorization reply is a
        // VodAuthBean.
        final String json = buildVodAuthJson(userId, token, deviceId, code, type);
        return primaryApi.startPlayVod(json)
                .onErrorResumeNext(new ErrorCodeFunc<Throwable, Observable<? extends VodAuthBean>>() {
                    @Override
                    public Observable<? extends VodAuthBean> extractCode(Throwable throwable) {
                        if(backupApi != null){
                            return backupApi.startPlayVod(json);
                        }
                        return Observable.error(throwable);
                    }
                })
                .compose(RxSchedulers.computationToMain());
    }
    /**
     * 取消或者点赞直播回看和点播的视频
     */
    public Observable<LikeBean> loveClick(String userId, String token, String deviceId, String actionType, String playType, String code){
        // actionType, playType and code are copied as given into LikeClickBody; no value is
        // checked here.
        LikeClickBody body = new LikeClickBody(userId, token, deviceId, actionType, playType, code);
        final String json = new GsonBuilder().disableHtmlEscaping().create().toJson(body);
        return primaryApi.loveClick(json)
                .onErrorResumeNext(new ErrorCodeFunc<Throwable, Observable<? extends LikeBean>>() {
                    @Override
                    public Observable<? extends LikeBean> extractCode(Throwable throwable) {
                        if (backupApi != null) {
                            return backupApi.loveClick(json);
                        }
                        return Observable.error(throwable);
                    }
                })
                .compose(RxSchedulers.computationToMain());
    }

    /**
     * Optional body fields depend on the arguments. playType "2" adds programId, "1" adds
     * videoType, and anything else adds neither, while a pageId or pageSize of -1 leaves that
     * field unset. For example, playType "1", pageId -1 and pageSize 20 set only videoType and
     * pageSize. playType must be non-null, since equals is called on it.
     */
    public Observable<BookMarkData> getBookMarks(String userId, String token, String deviceId, String code,
                                                 String playType, String programId, String videoType, int pageId, int pageSize) {
        BookMarkBody body = new BookMarkBody(userId, token, deviceId, code, playType);
        if (playType.equals("2"))
            body.setProgramContentId(programId);
        else if (playType.equals("1"))
            body.setVideoType(videoType);

        if (-1 != pageId)
            body.setPageNum(pageId);
        if (-1 != pageSize)
            body.setPageSize(pageSize);
        final String json = new GsonBuilder().disableHtmlEscaping().create().toJson(body);
        return primaryApi.getBookMarks(json)
                .onErrorResumeNext(new ErrorCodeFunc<Throwable, Observable<? extends BookMarkData>>() {
                    @Override
                    public Observable<? extends BookMarkData> extractCode(Throwable throwable) {
                        if (backupApi != null) {
                            return backupApi.getBookMarks(json);
                        }
                        return Observable.error(throwable);
                    }
                })
                .compose(RxSchedulers.ioToMain());
    }

    /**
     * 获取门户信息
     */
    public Observable<PortalListData> getPortalInfo(String userId, String token){
        // Only userId and token go into PortalInfoBody, and no deviceId is sent.
        PortalInfoBody body = new PortalInfoBody(userId, token);
        final String json = new GsonBuilder().disableHtmlEscaping().create().toJson(body);
        return primaryApi.getPortalInfo(json)
                .onErrorResumeNext(new ErrorCodeFunc<Throwable, Observable<? extends PortalListData>>() {
                    @Override
                    public Observable<? extends PortalListData> extractCode(Throwable throwable) {
                        if (backupApi != null) {
                            return backupApi.getPortalInfo(json);
                        }
                        return Observable.error(throwable);
                    }
                })
                .compose(RxSchedulers.ioToMain());
    }

    /**
     * 获取节目列表
     */
    public Observable<TodayProgramBean> getTodayProgram(String userId, String token, String deviceId, int type,
                                                        String contentId, String list){
        // Serializes TodayAdvanceBody and delegates to queryTodayProgram, which holds the
        // primary/backup fallback and the computationToMain scheduling.
        TodayAdvanceBody body = new TodayAdvanceBody(userId, token, deviceId, type, contentId, list);
        final String json = new GsonBuilder().disableHtmlEscaping().create().toJson(body);
        return queryTodayProgram(json);
    }

    /**
     * 联想词
     */
    public Observable<AssociateBean> associate(String userId, String token, String deviceId, String content){
        // content is forwarded unchanged in AssociateBody, and the reply is an AssociateBean.
        AssociateBody body = new AssociateBody(userId, token, deviceId, content);
        final String json = new GsonBuilder().disableHtmlEscaping().create().toJson(body);
        return primaryApi.associate(json)
                .onErrorResumeNext(new ErrorCodeFunc<Throwable, Observable<? extends AssociateBean>>() {
                    @Override
                    public Observable<? extends AssociateBean> extractCode(Throwable throwable) {
                        if (backupApi != null) {
                            return backupApi.associate(json);
                        }
                        return Observable.error(throwable);
                    }
                })
                .compose(RxSchedulers.computationToMain());
    }

    /**
     * 获取套餐价格
     * @param packageCodes 套餐code集合
     */
    public Observable<PackagePriceData> packagePrice(String userId, String usk, String deviceId, String packageCodes){
        // usk takes the position that token holds in the other requests, and packageCodes is sent
        // as one String.
        PackagePriceBody body = new PackagePriceBody(userId, usk, deviceId, packageCodes);
        final String json = new GsonBuilder().disableHtmlEscaping().create().toJson(body);

        // There is no onErrorResumeNext here, so a primary failure goes straight to the subscriber
        // and backupApi is never tried.
        return primaryApi.packagePrice(json)
                .compose(RxSchedulers.ioToMain());
    }
}
