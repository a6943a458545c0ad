/*
 * Central entry point for column, search, playback, live and data-collection requests, each
 * forwarded to a service object that is built lazily on first use. The six extra hosts are read
 * from the "domain" shared preferences in the constructor. The two portal hosts are read lazily
 * through PortalMainDomainProvider and PortalSecondDomainProvider, and each service receives its
 * hosts when it is first created. User id, auth token and device id are static and shared by every
 * instance; they are set through Settings and read when getItemData builds its request.
 */
package com.fenrelia.evvorix.remote;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.LazyKt;
import kotlin.reflect.KProperty;

import com.fenrelia.evvorix.app.App;
import com.fenrelia.evvorix.utils.LocaleUtils;
import com.fenrelia.evvorix.utils.NavigationUtils;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;

import swl.com.requestframe.api.DataCollectModel;
import swl.com.requestframe.device.MacAddressUtil;
import swl.com.requestframe.cyhd.api.ColumnService;
import swl.com.requestframe.cyhd.api.CyService;
import swl.com.requestframe.cyhd.api.MemberService;
import swl.com.requestframe.cyhd.bean.ColumnRecommendResourceRequestBean;
import swl.com.requestframe.cyhd.bean.GetColumnContentsBean;
import swl.com.requestframe.cyhd.bean.GetItemDataBean;
import swl.com.requestframe.cyhd.bean.SearchByNameBean;
import swl.com.requestframe.cyhd.bean.ShelveDataRequestBean;
import swl.com.requestframe.cyhd.bean.StartPlayVODBean;
import swl.com.requestframe.cyhd.bean.VodRecommendsRequestBean;
import swl.com.requestframe.cyhd.response.ChildColumnList;
import swl.com.requestframe.cyhd.response.GetColumnContentsResult;
import swl.com.requestframe.cyhd.response.GetItemDataResult;
import swl.com.requestframe.cyhd.response.GetVodPlayUrlResult;
import swl.com.requestframe.cyhd.response.SearchByNameResult;
import swl.com.requestframe.cyhd.response.SlbDesResult;
import swl.com.requestframe.cyhd.response.StartPlayVODResult;
import swl.com.requestframe.cyhd.response.VodRecommendsRespone;
import swl.com.requestframe.entity.ColumnRecommendBean;
import swl.com.requestframe.entity.ShelveDataBean;

/**
 * 描述：
 *   栏目、搜索、播放等请求的统一入口，各业务 model 按需延迟创建
 */

public final class EvvorixRepository {

    /**
     * The single Settings instance, which shares the request parameters and hands out the
     * repository from instanceLazy.
     */
    public static final Settings companion = new Settings(null);
    /**
     * The same Settings under the names its callers use.
     */
    public static final Settings settings = companion;
    public static final Settings Companion = companion;

    /**
     * Returns the same object as companion, for callers that use a getter.
     */
    public static Settings getSettings() {
        return companion;
    }
    /**
     * These are static, so a value set through Settings or a static setter reaches every later
     * getItemData request from any instance; each stays null until it is set.
     */
    private static String authToken;  //认证系列Token
    private static String userId;   //用户Id
    private static String deviceId;  //设备Id
    /**
     * Built by RepositoryFactory; Settings.getRepository() returns what this holder's a() yields.
     */
    private static final kotlin.Lazy instanceLazy = LazyKt.lazy((kotlin.jvm.functions.Function0) RepositoryFactory.INSTANCE);

    /**
     * Fixed at construction from the "domain" preferences; changing the preference later does not
     * affect this instance.
     */
    private final String dcDomainPrimary;
    private final String dcDomainBackup;
    private final String mobileTvDomain;
    private final String mobileTvBackupDomain;
    private final String coolDomain;
    private final String coolBackupDomain;

    static final /* synthetic */ KProperty[] $$delegatedProperties = new KProperty[]{(KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(EvvorixRepository.class), "PORTAL_A", "getPORTAL_A()Ljava/lang/String;")), (KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(EvvorixRepository.class), "PORTAL_B", "getPORTAL_B()Ljava/lang/String;")), (KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(EvvorixRepository.class), "model", "getModel()Lswl/com/requestframe/cyhd/model/ColumnModel2;")), (KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(EvvorixRepository.class), "mMemberModel", "getMMemberModel()Lswl/com/requestframe/cyhd/model/MemberModel2;")), (KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(EvvorixRepository.class), "mOtherModel", "getMOtherModel()Lswl/com/requestframe/cyhd/model/OtherModel;")), (KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(EvvorixRepository.class), "mDataCollectModel", "getMDataCollectModel()Lswl/com/requestframe/model/DataCollectModel;"))};
    /**
     * Read from preferences on the first call of getPortalMainDomain, which creating the column,
     * member or other service triggers, and then kept for the life of this instance.
     */
    private final kotlin.Lazy portalMainDomain = LazyKt.lazy((kotlin.jvm.functions.Function0) PortalMainDomainProvider.INSTANCE);
    private final kotlin.Lazy portalSecondDomain = LazyKt.lazy((kotlin.jvm.functions.Function0) PortalSecondDomainProvider.INSTANCE);

    /**
     * Each service is built the first time its getter runs, so a repository that only searches
     * never creates the member, other or data-collection services.
     */
    private final kotlin.Lazy columnModel = LazyKt.lazy((kotlin.jvm.functions.Function0) new ColumnModelInitializer());

    private final kotlin.Lazy memberModel = LazyKt.lazy((kotlin.jvm.functions.Function0) new MemberModelInitializer());

    private final kotlin.Lazy otherModel = LazyKt.lazy((kotlin.jvm.functions.Function0) new OtherModelInitializer());

    private final kotlin.Lazy dataCollectModel = LazyKt.lazy((kotlin.jvm.functions.Function0) new DataCollectModelInitializer());

    /**
     * An inner class, so that create can read the enclosing repository's portal hosts.
     */
    private final class ColumnModelInitializer extends Lambda implements kotlin.jvm.functions.Function0 {
        ColumnModelInitializer() {
            super(0);
        }

        public final ColumnService create() {
            return new ColumnService(EvvorixRepository.this.getPortalMainDomain(), EvvorixRepository.this.getPortalSecondDomain());
        }

        @Override
        public Object invoke() {
            return create();
        }
    }

    private final class MemberModelInitializer extends Lambda implements kotlin.jvm.functions.Function0 {
        MemberModelInitializer() {
            super(0);
        }

        public final MemberService create() {
            return new MemberService(EvvorixRepository.this.getPortalMainDomain(), EvvorixRepository.this.getPortalSecondDomain());
        }

        @Override
        public Object invoke() {
            return create();
        }
    }

    private final class OtherModelInitializer extends Lambda implements kotlin.jvm.functions.Function0 {
        OtherModelInitializer() {
            super(0);
        }

        public final CyService create() {
            // Host order matters to the CyService constructor: the two portal hosts, then
            // dcDomainPrimary and dcDomainBackup, then the two mobile TV hosts, each primary
            // before backup.
            return new CyService(EvvorixRepository.this.getPortalMainDomain(), EvvorixRepository.this.getPortalSecondDomain(), EvvorixRepository.getDcDomainPrimary(EvvorixRepository.this), EvvorixRepository.getDcDomainBackup(EvvorixRepository.this), EvvorixRepository.getMobileTvDomain(EvvorixRepository.this), EvvorixRepository.getMobileTvBackupDomain(EvvorixRepository.this));
        }

        @Override
        public Object invoke() {
            return create();
        }
    }

    private final class DataCollectModelInitializer extends Lambda implements kotlin.jvm.functions.Function0 {
        DataCollectModelInitializer() {
            super(0);
        }

        public final DataCollectModel create() {
            // Unlike the other services, this one gets only the coolDomain pair and none of the
            // portal hosts.
            return new DataCollectModel(EvvorixRepository.getCoolDomain(EvvorixRepository.this), EvvorixRepository.getCoolBackupDomain(EvvorixRepository.this));
        }

        @Override
        public Object invoke() {
            return create();
        }
    }

    public EvvorixRepository() {
        // Each host comes from the "domain" preferences under its field name, and the given
        // default is used only when the key is absent, so a stored value overrides it.
        dcDomainPrimary = PortalMainDomainProvider.domain("dcDomainPrimary", "http://dc.svc-a.example");
        dcDomainBackup = PortalMainDomainProvider.domain("dcDomainBackup", "http://dc.svc-b.example");
        mobileTvDomain = PortalMainDomainProvider.domain("mobileTvDomain", "http://tv.svc-c.example");
        mobileTvBackupDomain = PortalMainDomainProvider.domain("mobileTvBackupDomain", "http://tv.svc-d.example");
        coolDomain = PortalMainDomainProvider.domain("coolDomain", "http://collect.svc-e.example");
        coolBackupDomain = PortalMainDomainProvider.domain("coolBackupDomain", "http://collect.svc-f.example");
    }

    /**
     * Static accessors that take the instance are how the inner initializers read these private
     * fields.
     */
    public static final String getDcDomainPrimary(EvvorixRepository repository) {
        return repository.dcDomainPrimary;
    }

    /**
     * Writes the shared static, so the token changes for every repository and every later
     * getItemData call.
     */
    public static final void setAuthToken(String authToken) {
        EvvorixRepository.authToken = authToken;
    }

    public static final String getDcDomainBackup(EvvorixRepository repository) {
        return repository.dcDomainBackup;
    }

    public static final void setUserId(String userId) {
        EvvorixRepository.userId = userId;
    }

    public static final String getMobileTvDomain(EvvorixRepository repository) {
        return repository.mobileTvDomain;
    }

    public static final void setDeviceId(String deviceId) {
        EvvorixRepository.deviceId = deviceId;
    }

    public static final String getMobileTvBackupDomain(EvvorixRepository repository) {
        return repository.mobileTvBackupDomain;
    }

    public static final String getCoolDomain(EvvorixRepository repository) {
        return repository.coolDomain;
    }

    public static final String getAuthToken() {
        return authToken;
    }

    public static final String getCoolBackupDomain(EvvorixRepository repository) {
        return repository.coolBackupDomain;
    }

    public static final String getUserId() {
        return userId;
    }

    public static final String getDeviceId() {
        return deviceId;
    }

    /**
     * Settings reaches the shared repository through this holder: the first getValue runs
     * RepositoryFactory, and later calls return that same object.
     */
    public static final kotlin.Lazy getInstanceLazy() {
        return instanceLazy;
    }

    /**
     * The cast matches what ColumnModelInitializer returns; the first call builds the service and
     * reads both portal hosts.
     */
    private final ColumnService getColumnModel() {
        return (ColumnService) this.columnModel.getValue();
    }

    private final MemberService getMemberModel() {
        return (MemberService) this.memberModel.getValue();
    }

    private final CyService getOtherModel() {
        return (CyService) this.otherModel.getValue();
    }

    private final DataCollectModel getDataCollectModel() {
        return (DataCollectModel) this.dataCollectModel.getValue();
    }

    public final String getPortalMainDomain() {
        return (String) this.portalMainDomain.getValue();
    }

    /**
     * 获取节目数据
     */
    public final Observable<GetItemDataResult> getItemData(String contentId, String type, String sortType) {

        // Request fields come from the shared statics at the moment of the call plus the current
        // language; any of user, token or device not yet set is passed as null.
        GetItemDataBean getItemDataBean = new GetItemDataBean(userId, authToken, deviceId, contentId, type,
                sortType, LocaleUtils.getLanguage());

        //add reserve1
        getItemDataBean.setReserve1(MacAddressUtil.getMacAddress());


        return  getColumnModel().getItemData(getItemDataBean);
    }

    /**
     * 专区内容推荐
     */
    public final Observable<ColumnRecommendBean> getColumnRecommend(ColumnRecommendResourceRequestBean bean) {
        Observable<ColumnRecommendBean> observable = getColumnModel().getColumnRecommend(bean);
        // A null observable from the service becomes a NullPointerException here, so callers get
        // either a stream or an exception, never null.
        if (observable == null) {
            Intrinsics.throwNpe();
        }
        return observable;
    }


    /**
     * 获取下级栏目数据
     */
    public final Observable<GetColumnContentsResult> getColumnContents(GetColumnContentsBean bean) {
        // Mutates the caller's bean: its reserve1 is overwritten with the device MAC address
        // before the bean is handed on.
        bean.setReserve1(MacAddressUtil.getMacAddress());
        return getColumnModel().getColumnContents(bean);
    }

    /* 搜索 */

    public final Observable<SearchByNameResult> searchByName(SearchByNameBean bean) {
        // Passes the bean through unchanged; unlike getItemData and getColumnContents, no MAC
        // address is added.
        return getColumnModel().searchByName(bean);
    }


    /**
     * 获取货架数据
     */
    public final Observable<ShelveDataBean> getShelveData(ShelveDataRequestBean bean) {
        Observable<ShelveDataBean> observable = getColumnModel().getShelveData(bean);
        // Same null-to-exception rule as getColumnRecommend.
        if (observable == null) {
            Intrinsics.throwNpe();
        }
        return observable;
    }
    /**
     * 开始播放视频
     */
    public final Observable<StartPlayVODResult> startPlayVod(StartPlayVODBean bean) {
        // A plain forward to the column service, as are getVodRecommends and getVodPlayUrl.
        return getColumnModel().startPlayVod(bean);
    }

    /**
     * 获取视频推荐
     */
    public final Observable<VodRecommendsRespone> getVodRecommends(VodRecommendsRequestBean bean) {
        return getColumnModel().getVodRecommends(bean);
    }

    /**
     * Read lazily like getPortalMainDomain; the value is fixed after the first call.
     */
    public final String getPortalSecondDomain() {
        return (String) this.portalSecondDomain.getValue();
    }

    /* 获取播放地址 */
    public final Observable<GetVodPlayUrlResult> getVodPlayUrl(String playUrl, String mainAddr, String secondAddr) {
        return getColumnModel().getVodPlayUrl(playUrl, mainAddr, secondAddr);
    }

    /**
     * 获取子栏目列表（过滤方式）
     */
    public final Observable<ChildColumnList> getChildColumns(GetColumnContentsBean bean) {

        // As in getColumnContents, the caller's bean gets the MAC address in reserve1.
        bean.setReserve1(MacAddressUtil.getMacAddress());




        // The chain validates the response, which throws rather than filters, then extracts its
        // child columns and records the root columns in RootColumnId while emitting each child one
        // by one. Last, it passes "main " plus each child's toString to NavigationUtils.consume.
        // For example, return code "0" with three children emits three items and completes, while
        // return code "1" ends the stream with a NullPointerException.
        Observable<ChildColumnList> childColumnListObservable = getColumnModel().getColumnContents(bean).filter((Func1) ColumnContentsValidator.INSTANCE).map((Func1) ChildColumnExtractor.INSTANCE).flatMap((Func1) RootColumnSelector.INSTANCE).doOnNext((Action1) new Action1() {
            public final void logChildColumns(ChildColumnList list) {
                NavigationUtils.consume(EvvorixRepository.this, "main " + list.toString());
            }

            @Override
            public void call(Object item) {
                this.logChildColumns((ChildColumnList) item);
            }
        });
        return childColumnListObservable;
    }


    /**
     * 保存全局请求参数，并提供单例
     */
    public  static final class  Settings{
        /**
         * Settings has its own one-entry property array, separate from the outer class's six
         * entries.
         */
        static final /* synthetic */ KProperty[] $$delegatedProperties = new KProperty[]{(KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(Settings.class), "portal", "getPortal()Lcom/fenrelia/evvorix/task/Portal2;"))};
        private Settings(){

        }

        /**
         * The constructor used to build companion; the marker is ignored and construction
         * delegates to the private constructor.
         */
        public Settings(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Every repository getter below returns this one lazily created instance, so all callers
         * share the same services and hosts.
         */
        private final EvvorixRepository getPortal2() {
            return (EvvorixRepository) EvvorixRepository.getInstanceLazy().getValue();
        }
        /**
         * These getters and setters only forward to the outer class's statics; Settings holds none
         * of these values itself.
         */
        public final String getAuthToken() {
            return EvvorixRepository.getAuthToken();
        }
        public final void setAuthToken(String authToken) {
            EvvorixRepository.setAuthToken(authToken);
        }
        public final String getUserId() {
            return EvvorixRepository.getUserId();
        }
        public final void setUserId(String userId) {
            EvvorixRepository.setUserId(userId);
        }
        public final String getDeviceId() {
            return EvvorixRepository.getDeviceId();
        }
        public final void setDeviceId(String deviceId) {
            EvvorixRepository.setDeviceId(deviceId);
        }

        public final EvvorixRepository getRepository() {
            return  getPortal2();
        }

        /**
         * Returns the repository, not the CyService that EvvorixRepository's own method of the
         * same name returns.
         */
        public final EvvorixRepository getOtherModelApi() {
            return getPortal2();
        }

        public final EvvorixRepository getInstance() {
            return getPortal2();
        }

        public final EvvorixRepository getApi() {
            return getPortal2();
        }

        public final EvvorixRepository getApiService() {
            return getPortal2();
        }

        /**
         * Both token getters return the same auth token as getAuthToken.
         */
        public final String getToken() {
            return EvvorixRepository.getAuthToken();
        }

        public final String getUserToken() {
            return EvvorixRepository.getAuthToken();
        }

        /**
         * Reads the portal code from the application's preferences, not from this class.
         */
        public final String getPortalCode() {
            return App.Companion.getInstance().getPref().getPortal();
        }

    }

    public final MemberService getMemberModelApi() {
        return getMemberModel();
    }

    public final CyService getOtherModelApi() {
        return getOtherModel();
    }

    /**
     * Returns the same CyService as getOtherModelApi.
     */
    public final CyService getLiveApi() {
        return getOtherModel();
    }

    /**
     * 直播 SLB 地址: the SLB request of CyService against the given hosts.
     */
    public final Observable<SlbDesResult> getLivePlayUrl(String slbUrl, String playCode, String primaryUrl, String backupUrl) {
        return getOtherModel().getSlbDes(slbUrl, playCode, primaryUrl, backupUrl);
    }

    /**
     * The first call builds the data-collection service, which reads the coolDomain pair.
     */
    public final DataCollectModel getDataCollectModelApi() {
        return getDataCollectModel();
    }
}
