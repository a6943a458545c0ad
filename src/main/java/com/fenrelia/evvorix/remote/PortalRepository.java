/*
 * Gathers the app's column, search, playback, order, subtitle and membership requests behind one
 * lazily created shared repository that returns RxJava Observables. Each service client is built
 * on first use from a key and a built-in address. Column and order requests carry the stored
 * userToken and userCode, and most also send the portal code from preferences. Login methods chain
 * actions that save the response to MemberInfo and post LoginSuccessEvent only on return code "0",
 * and loginAuto replays the last saved login with a tourist fallback. The nested Func1 and Action1
 * classes are the filter, map and side-effect steps of these chains.
 */
package com.fenrelia.evvorix.remote;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.fenrelia.evvorix.app.App;
import com.fenrelia.evvorix.bean.MemberInfo;
import com.fenrelia.evvorix.bean.RootColumnId;
import com.fenrelia.evvorix.bean.event.LoginSuccessEvent;
import com.fenrelia.evvorix.config.AppConfig;
import com.fenrelia.evvorix.view.dialog.PermissionDialog;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import okhttp3.MultipartBody;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;

import swl.com.requestframe.entity.AssociateBean;
import swl.com.requestframe.entity.BookMark;
import swl.com.requestframe.entity.BookMarkBean;
import swl.com.requestframe.entity.BookMarkData;
import swl.com.requestframe.entity.BookMarkItem;
import swl.com.requestframe.entity.ChildColumn;
import swl.com.requestframe.entity.ColumnContentsBean;
import swl.com.requestframe.entity.ColumnContentsData;
import swl.com.requestframe.entity.ColumnRecommendBean;
import swl.com.requestframe.entity.CountryCodeBean;
import swl.com.requestframe.entity.LikeBean;
import swl.com.requestframe.entity.ResultException;
import swl.com.requestframe.entity.SearchByNameBean;
import swl.com.requestframe.entity.SearchHotBean;
import swl.com.requestframe.entity.ShelveDataBean;
import swl.com.requestframe.entity.TodayProgramBean;
import swl.com.requestframe.entity.UploadAvatarBean;
import swl.com.requestframe.entity.VodAuthBean;
import swl.com.requestframe.entity.home.HomeContentsBean;
import swl.com.requestframe.entity.orderResponse.OnlineOrderResponse;
import swl.com.requestframe.entity.orderResponse.OrderTrackResponse;
import swl.com.requestframe.memberSystem.model.MemberModel;
import swl.com.requestframe.memberSystem.response.AddCouponResponse;
import swl.com.requestframe.memberSystem.response.AuthInfoData;
import swl.com.requestframe.memberSystem.response.BaseResponse;
import swl.com.requestframe.memberSystem.response.ExchangeResponse;
import swl.com.requestframe.memberSystem.response.GetCouponResponse;
import swl.com.requestframe.memberSystem.response.InterestResponse;
import swl.com.requestframe.memberSystem.response.LoginInfoResponse;
import swl.com.requestframe.memberSystem.response.MemberInfoResponse;
import swl.com.requestframe.memberSystem.response.PackagePriceData;
import swl.com.requestframe.memberSystem.response.PortalListData;
import swl.com.requestframe.api.MainRequestService;
import swl.com.requestframe.api.OrderRequestService;
import swl.com.requestframe.subtitleSystem.client.SubtitleClient;
import swl.com.requestframe.subtitleSystem.response.SubtitleResponse;
import swl.com.requestframe.ugcSystem.client.UgcClient;

/**
 * 提供统一的请求数据事件
 */
public final class PortalRepository {

	/**
	 * Declared before sharedInstance and instance: instance reads sharedInstance through this
	 * object during static initialization, so these fields must keep their textual order or the
	 * lazy holder is still null when it is read.
	 */
	public static final PortalRepository.PortalRepositoryCompanion
			companion
			=
			new PortalRepository.PortalRepositoryCompanion((DefaultConstructorMarker) null);

	/**
	 * These delegates are built in field initializers, before the constructor body assigns baseUrl
	 * and the other addresses. That works because the factories read those fields only when a
	 * getter first calls getValue, which is after construction has finished.
	 */
	private final Lazy columnModel$delegate = LazyKt.lazy((Function0) (new ColumnModelFactory()));
	private final Lazy ugcModel$delegate = LazyKt.lazy((Function0) (new UgcClientFactory()));
	/**
	 * Despite the field name, this delegate yields the OrderRequestService that getUserModel2
	 * returns for order tracking, order creation and status updates.
	 */
	private final Lazy userModel$delegate = LazyKt.lazy((Function0) (new OrderServiceFactory()));
	/**
	 * Assigned in the constructor from the singleton MemberModelFactory; login, registration,
	 * coupon, interest and member-info calls all share the MemberModel it creates.
	 */
	private final Lazy memberModel$delegate;
	private final Lazy subtitleModel$delegate;
	private final Lazy portalCode$delegate;
	private final String baseUrl;
	private final String backupUrl;
	private final String subtitleUrl;
	private final String mixApiUrl;
	/**
	 * Both credentials are sent with each column, search, playback and order request. They change
	 * only through setUser or PortalRepositoryCompanion.saveUserCredentials, both of which write
	 * to the shared instance.
	 */
	private String userCode;
	private String userToken;
	static final KProperty[] properties
			=
			new KProperty[]{(KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(PortalRepository.class), "model",
											"getModel()Lswl/com/requestframe/model/ColumnContentsModel;")),
					(KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(PortalRepository.class), "ugcModel",
							"getUgcModel()Lswl/com/requestframe/ugcSystem/model/UGCModel;")),
					(KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(PortalRepository.class), "userModel",
							"getUserModel()Lswl/com/requestframe/model/UserRelevantModel;")),
					(KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(PortalRepository.class), "mMemberModel",
							"getMMemberModel()Lswl/com/requestframe/memberSystem/model/MemberModel;")),
					(KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(PortalRepository.class), "subTitleModel",
							"getSubTitleModel()Lswl/com/requestframe/subtitleSystem/model/SubtitleModel;")),
					(KProperty) Reflection.property1(
							new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(PortalRepository.class), "portalCode", "getPortalCode()Ljava/lang/String;"))};

	/**
	 * Builds the single repository through RepositoryFactory on the first getValue. LazyKt.lazy
	 * without a mode argument is synchronized, so concurrent first calls still receive one
	 * instance.
	 */
	private static final Lazy sharedInstance = LazyKt.lazy((Function0) RepositoryFactory.INSTANCE);

	/**
	 * The shared repository under the other names its callers use.
	 */
	public static final PortalRepository.PortalRepositoryCompanion Companion = companion;
	/**
	 * Evaluated during class initialization, so the first use of PortalRepository already
	 * constructs the shared repository; its service clients are still created only on first use.
	 */
	public static final PortalRepository instance = companion.getRepository();
	public static final PortalRepository api = instance;

	/**
	 * These static accessors, like ApiClient.getInstance, return the object stored in instance;
	 * none of them creates a repository.
	 */
	public static PortalRepository getInstance() {
		return instance;
	}

	public static PortalRepository getIns() {
		return instance;
	}

	public static PortalRepository getApi() {
		return instance;
	}

	public static PortalRepository getApiClient() {
		return instance;
	}

	public static PortalRepository getSharedInstance() {
		return instance;
	}

	/**
	 * Replaces the credentials on the shared repository, so every later request from any holder of
	 * it carries the new pair; the companion rejects null arguments.
	 */
	public static void setUser(String userCode, String userToken) {
		companion.saveUserCredentials(userCode, userToken);
	}

	/**
	 * Entry point for callers that leave scoreScreen out: bit value 8 in mask marks the fourth
	 * argument as defaulted. For example, mask 8 sends an empty scoreScreen whatever was passed,
	 * while mask 0 forwards scoreScreen unchanged; marker is ignored.
	 */
	public static Observable<ShelveDataBean> getShelveData$default(PortalRepository repository, int columnId, int page,
			int pageSize, String scoreScreen, int mask, Object marker) {
		return repository.getShelveData(columnId, page, pageSize, (mask & 8) != 0 ? "" : scoreScreen);
	}

	/**
	 * Nested holder whose getInstance also returns the shared repository, for callers that reach
	 * it as PortalRepository.ApiClient.
	 */
	public static final class ApiClient {
		public static PortalRepository getInstance() {
			return instance;
		}
	}

	/**
	 * Built-in base addresses, each handed with its key to PortalMainDomainProvider.domain when
	 * its client is first built; the member client's address is set inside MemberModelFactory
	 * instead.
	 */
	public PortalRepository() {
		this.baseUrl = "http://main.example";
		this.backupUrl = "http://backup.example";
		this.subtitleUrl = "http://captions.example";
		this.mixApiUrl = "http://media.example";
		this.memberModel$delegate = LazyKt.lazy((Function0) MemberModelFactory.INSTANCE);
		this.subtitleModel$delegate = LazyKt.lazy((Function0) (new SubtitleClientFactory()));
		// Both credentials start with the same value, and any request made before setUser runs
		// carries it.
		this.userCode = "tempUserName";
		this.userToken = "tempUserName";
		this.portalCode$delegate = LazyKt.lazy((Function0) PortalCodeProvider.INSTANCE);
	}

	/**
	 * The four login helpers share one pattern. Each reads the last user code from MemberInfo and
	 * the customer from AppConfig, calls the matching MemberModel method, and throws if that
	 * returns null instead of an Observable. Only tourist login sends no "Android" platform
	 * argument.
	 */
	private final Observable<LoginInfoResponse> loginByThirdPartyInternal(Context context, String userName,
																		  String password, String nickName,
																		  int touristId,
																		  Map<String, String> thirdpartyInfo) {
		String lastCode = MemberInfo.INSTANCE.getLastUserCode();
		String customer = AppConfig.CUSTOMER;
		Observable<LoginInfoResponse> observable = this.getMemberModel().loginThirdParty(context, "Android", userName,
				password, nickName, lastCode, customer, touristId, thirdpartyInfo);
		Intrinsics.checkExpressionValueIsNotNull(observable, "getMember().loginByThird\u2026ouristId, thirdpartyInfo)");
		return observable;
	}

	private final Observable<LoginInfoResponse> loginByPhoneInternal2(Context context, String phone,
																	  String pwd, boolean isNeedEncrypt,
																	  int touristId) {
		String lastCode = MemberInfo.INSTANCE.getLastUserCode();
		String customer = AppConfig.CUSTOMER;
		Observable<LoginInfoResponse> observable = this.getMemberModel().loginPhone(context, "Android", phone, pwd,
				lastCode, customer, isNeedEncrypt, touristId);
		Intrinsics.checkExpressionValueIsNotNull(observable, "getMember().loginByPhone\u2026isNeedEncrypt, touristId)");
		return observable;
	}

	private final Observable<LoginInfoResponse> loginByEmailInternal2(Context context, String email,
																	  String pwd, boolean isNeedEncrypt,
																	  int touristId) {
		String lastCode = MemberInfo.INSTANCE.getLastUserCode();
		String customer = AppConfig.CUSTOMER;
		Observable<LoginInfoResponse> observable = this.getMemberModel().loginByEmail(context, "Android", email, pwd,
				lastCode, customer, isNeedEncrypt, touristId);
		Intrinsics.checkExpressionValueIsNotNull(observable, "getMember().loginByEmail\u2026isNeedEncrypt, touristId)");
		return observable;
	}

	private final Observable<LoginInfoResponse> loginByTouristInternal2(Context context) {
		String lastCode = MemberInfo.INSTANCE.getLastUserCode();
		String customer = AppConfig.CUSTOMER;
		Observable<LoginInfoResponse> observable = this.getMemberModel().loginTourist(context, lastCode, customer);
		Intrinsics.checkExpressionValueIsNotNull(observable, "getMember().loginByTouri\u2026text, lastCode, customer)");
		return observable;
	}

	/**
	 * Subscribes to RxPermissions for the phone-state and external-storage permissions, then
	 * returns the flag the handler set. The flag starts false and is read right after subscribe
	 * returns, so the result is true only if the handler stored true during that call.
	 */
	private final boolean requestPermission(Context context) {
		final Ref.BooleanRef result = new Ref.BooleanRef();
		result.element = false;
		PermissionResultHandler
				handler
				=
				new PermissionResultHandler(result);
		RxPermissions.getInstance(context).request(new String[]{"android.permission.READ_PHONE_STATE", "android.permission.WRITE_EXTERNAL_STORAGE"}).subscribe((Action1) handler);
		return result.element;
	}

	/**
	 * Lazy getters: the first call builds the client through its factory, and later calls return
	 * that same client.
	 */
	private final MainRequestService getColumnModel() {
		return (MainRequestService) this.columnModel$delegate.getValue();
	}

	private final OrderRequestService getUserModel2() {
		return (OrderRequestService) this.userModel$delegate.getValue();
	}

	/**
	 * Public so callers can reach MemberModel directly; getMember2, getMemberApi, memberApi and
	 * getMemberService return this same object.
	 */
	public final MemberModel getMemberModel() {
		return (MemberModel) this.memberModel$delegate.getValue();
	}

	private final SubtitleClient getSubtitleModel() {
		return (SubtitleClient) this.subtitleModel$delegate.getValue();
	}

	public final String getPortalCode() {
		// Read again on each request: SettingCodeAty changes the portal while the process lives.
		return PortalCodeProvider.INSTANCE.getPortalCode();
	}

	/**
	 * Column query with the fixed arguments "0", page 1 and size 1; getColumnContents(int) and
	 * queryChildColumns delegate here.
	 */
	public final Observable<ColumnContentsBean> getMainColumnContents(int columnId) {
		Observable<ColumnContentsBean>
				observable
				=
				this.getColumnModel().getColumnContents(this.userToken, this.userCode, this.getPortalCode(),
						columnId, "0", 1, 1, 0);
		Intrinsics.checkExpressionValueIsNotNull(observable, "model.getColumnContents(\u2026nt.CLASS_COLUMN, 1, 1, 0)");
		return observable;
	}

	/**
	 * Paged column query with type "1" and a fixed page size of 20; the caller's page number is
	 * passed through unchanged.
	 */
	public final Observable<ColumnContentsBean> getColumnContentsPage(int columnId, int page) {
		Observable<ColumnContentsBean>
				observable
				=
				this.getColumnModel().getColumnContents(this.userToken, this.userCode, this.getPortalCode(),
						columnId, "1", page, 20, 0);
		// A null from the model raises a NullPointerException here instead of handing null to the
		// caller; the methods below repeat this guard.
		if (observable == null) {
			Intrinsics.throwNpe();
		}

		return observable;
	}

	/**
	 * A null scoreScreen is rejected before any request is made; callers without one go through
	 * getShelveData$default, which sends an empty string.
	 */
	public final Observable<ShelveDataBean> getShelveData(int columnId, int page, int pageSize,
														  String scoreScreen) {
		Intrinsics.checkParameterIsNotNull(scoreScreen, "scoreScreen");
		Observable<ShelveDataBean>
				observable
				=
				this.getColumnModel().getShelveData(this.userToken, this.userCode, this.getPortalCode(),
						columnId, "2", page, pageSize, scoreScreen);
		if (observable == null) {
			Intrinsics.throwNpe();
		}

		return observable;
	}

	/**
	 * type, opType and contentId must be non-null. Each emitted LikeBean passes through
	 * LikeResultHandler on its way to the subscriber.
	 */
	public final Observable<LikeBean> likeContent(String type, String opType, String contentId,
												  String extra) {
		Intrinsics.checkParameterIsNotNull(type, "type");
		Intrinsics.checkParameterIsNotNull(opType, "opType");
		Intrinsics.checkParameterIsNotNull(contentId, "contentId");
		Observable<LikeBean> observable = this.getColumnModel().loveClick(this.userToken, this.userCode,
				this.getPortalCode(), type, opType, contentId);
		if (observable == null) {
			Intrinsics.throwNpe();
		}

		return observable.doOnNext((Action1) LikeResultHandler.INSTANCE);
	}

	/**
	 * Requests one day's programme for channelCode, sending dayIndex and the fixed "0" as given.
	 */
	public final Observable<TodayProgramBean> getTodayProgram(int dayIndex, String channelCode) {
		Intrinsics.checkParameterIsNotNull(channelCode, "channelCode");
		Observable<TodayProgramBean>
				observable
				=
				this.getColumnModel().getTodayProgram(this.userToken, this.userCode, this.getPortalCode(),
						dayIndex, channelCode, "0");
		if (observable == null) {
			Intrinsics.throwNpe();
		}

		return observable;
	}

	/**
	 * Home data for columnId, sent with the same credentials and portal code as the column
	 * queries.
	 */
	public final Observable<HomeContentsBean> getHomeContents(int columnId) {
		Observable<HomeContentsBean>
				observable
				=
				this.getColumnModel().getHome(this.userToken, this.userCode, this.getPortalCode(),
						columnId);
		if (observable == null) {
			Intrinsics.throwNpe();
		}

		return observable;
	}

	/**
	 * Recommendation query for columnId with the fixed type "3".
	 */
	public final Observable<ColumnRecommendBean> getRecommendations(int columnId) {
		Observable<ColumnRecommendBean>
				observable
				=
				this.getColumnModel().getColumnRecommendResource(this.userToken, this.userCode, this.getPortalCode(),
						columnId, "3");
		if (observable == null) {
			Intrinsics.throwNpe();
		}

		return observable;
	}

	/**
	 * The null check reports a failure under the name "key"; type and the set go straight to
	 * MemberModel.editInterests.
	 */
	public final Observable<BaseResponse> updateInterests(int type, Set<String> interests) {
		Intrinsics.checkParameterIsNotNull(interests, "key");
		Observable<BaseResponse>
				observable
				=
				this.getMemberModel().editInterests(type, interests);
		if (observable == null) {
			Intrinsics.throwNpe();
		}

		return observable;
	}

	public final Observable<InterestResponse> getInterests(int type, String lang) {
		Intrinsics.checkParameterIsNotNull(lang, "lang");
		Observable<InterestResponse> observable = this.getMemberModel().getInterests(type, lang);
		if (observable == null) {
			Intrinsics.throwNpe();
		}

		return observable;
	}

	/**
	 * Replays the last saved login. Without the permissions it opens PermissionDialog with an
	 * ActivityFinisher callback and returns an Observable that fails with SecurityException.
	 * Otherwise a saved third-party, email or phone login is replayed, and any other type, or an
	 * empty user name or type, logs in as tourist. Only the three named types get LoginRetryFunc.
	 */
	public final Observable<LoginInfoResponse> loginAuto(Context context) {
		Intrinsics.checkParameterIsNotNull(context, "context");
		Observable observable;
		String message;
		if (!this.requestPermission(context)) {
			PermissionDialog.Companion.create(context, (Function0) (new ActivityFinisher(context)));
			observable = Observable.error((Throwable) (new SecurityException("no permission error")));
			message = "Observable.error(Securit\u2026n(\"no permission error\"))";
		} else {
			String loginType = MemberInfo.INSTANCE.getLastLoginType();
			String userName = MemberInfo.INSTANCE.getLastUserName();
			String password = MemberInfo.INSTANCE.getLastPassword();
			String nickName = MemberInfo.INSTANCE.getLastNickName();
			if (!TextUtils.isEmpty((CharSequence) userName) && !TextUtils
					.isEmpty((CharSequence) loginType)) {
				// Switches on the string hash and confirms each case with equals, so a type whose
				// hash matches but whose text differs breaks out to the tourist path below.
				switch (loginType.hashCode()) {
					case -940384801:
						if (loginType.equals("thirdparty")) {
							message = "loginByThirdInternal(con\u2026(LoginRetryFunc(context))";
							// Replayed logins send touristId -1. Third-party login sends no
							// extra-info map, and email and phone send the stored password with
							// isNeedEncrypt false.
							observable = this.loginByThirdPartyInternal(context, userName, password, nickName,
											-1,
											(Map) null).doOnNext((Action1) (new LoginResultAction("thirdparty")))
									.onErrorResumeNext((Func1) (new LoginRetryFunc(context)));
							Intrinsics.checkExpressionValueIsNotNull(observable, message);
							return observable;
						}
						break;
					case 96619420:
						if (loginType.equals("email")) {
							message = "loginByEmailInternal(con\u2026(LoginRetryFunc(context))";
							observable = this.loginByEmailInternal2(context, userName, password, false, -1)
									.doOnNext((Action1) (new LoginResultAction("email")))
									.onErrorResumeNext((Func1) (new LoginRetryFunc(context)));
							Intrinsics.checkExpressionValueIsNotNull(observable, message);
							return observable;
						}
						break;
					case 106642798:
						if (loginType.equals("phone")) {
							message = "loginByPhoneInternal(con\u2026(LoginRetryFunc(context))";
							observable = this.loginByPhoneInternal2(context, userName, password, false, -1)
									.doOnNext((Action1) (new LoginResultAction("phone")))
									.onErrorResumeNext((Func1) (new LoginRetryFunc(context)));
							Intrinsics.checkExpressionValueIsNotNull(observable, message);
							return observable;
						}
						break;
				}

				// Reached when the saved type is none of the three names. Tourist login has no
				// error fallback, so a failure reaches the subscriber.
				observable = this.loginByTouristInternal2(context)
						.doOnNext((Action1) (new LoginResultAction("tourist")));
				message = "loginByTouristInternal(c\u2026vice.LOGIN_TYPE_TOURIST))";
			} else {
				observable = this.loginByTouristInternal2(context)
						.doOnNext((Action1) (new LoginResultAction("tourist")));
				message = "loginByTouristInternal(c\u2026vice.LOGIN_TYPE_TOURIST))";
			}
		}

		Intrinsics.checkExpressionValueIsNotNull(observable, message);
		return observable;
	}


	/**
	 * Tourist login saved through SaveDiskAction with a single space as name and password, which
	 * passes its null checks, type "tourist" and no encryption flag. LoginRetryFunc uses this as
	 * its fallback.
	 */
	public final Observable<LoginInfoResponse> loginAsTourist(Context context) {
		Intrinsics.checkParameterIsNotNull(context, "context");
		Observable
				observable
				=
				this.loginByTouristInternal2(context).doOnNext((Action1) (new SaveDiskAction(" ", " ",
						"tourist", false)));
		Intrinsics.checkExpressionValueIsNotNull(observable, "loginByTouristInternal(c\u2026GIN_TYPE_TOURIST, false))");
		return observable;
	}

	/**
	 * Interactive email login sends the current member uid from MemberInfo as touristId. On return
	 * code "0", SaveDiskAction stores the email, password, type "email" and isNeedEncrypt, then
	 * posts LoginSuccessEvent.
	 */
	public final Observable<LoginInfoResponse> loginByEmail(Context context, String email,
															String pwd,
															boolean isNeedEncrypt) {
		Intrinsics.checkParameterIsNotNull(context, "context");
		Intrinsics.checkParameterIsNotNull(email, "email");
		Intrinsics.checkParameterIsNotNull(pwd, "pwd");
		Observable
				observable
				=
				this.loginByEmailInternal2(context, email, pwd, isNeedEncrypt,
						MemberInfo.INSTANCE.getUserInfo().getUid()).doOnNext((Action1) (new SaveDiskAction(email,
						pwd, "email", isNeedEncrypt)));
		Intrinsics.checkExpressionValueIsNotNull(observable, "loginByEmailInternal(con\u2026PE_EMAIL, isNeedEncrypt))");
		return observable;
	}

	/**
	 * Same flow as loginByEmail, with the phone number as the saved name and type "phone".
	 */
	public final Observable<LoginInfoResponse> loginByPhone(Context context, String phone, String pwd,
															boolean isNeedEncrypt) {
		Intrinsics.checkParameterIsNotNull(context, "context");
		Intrinsics.checkParameterIsNotNull(phone, "phone");
		Intrinsics.checkParameterIsNotNull(pwd, "pwd");
		Observable
				observable
				=
				this.loginByPhoneInternal2(context, phone, pwd, isNeedEncrypt,
						MemberInfo.INSTANCE.getUserInfo().getUid()).doOnNext((Action1) (new SaveDiskAction(phone,
						pwd, "phone", isNeedEncrypt)));
		Intrinsics.checkExpressionValueIsNotNull(observable, "loginByPhoneInternal(con\u2026E_MOBILE, isNeedEncrypt))");
		return observable;
	}

	/**
	 * Sends email, password, type and extra to MemberModel.register; each response passes through
	 * ResultChecker before it reaches the subscriber.
	 */
	public final Observable<BaseResponse> register2(Context context, String email, String password,
													int type, String extra) {
		Intrinsics.checkParameterIsNotNull(context, "context");
		Intrinsics.checkParameterIsNotNull(email, "email");
		Intrinsics.checkParameterIsNotNull(password, "password");

		Observable<BaseResponse>
				observable
				=
				this.getMemberModel().register(email, password, type, extra).doOnNext((Action1) ResultChecker.INSTANCE);
		Intrinsics.checkExpressionValueIsNotNull(observable, "getMember().register(ema\u2026      }\n                }");
		return observable;
	}

	/**
	 * Phone registration needs the area code and the check code from sendCheckCode; each response
	 * passes through RegisterResultChecker.
	 */
	public final Observable<BaseResponse> registerByPhone(Context context, String phone,
														  String password,
														  String areaCode, int type, String checkCode,
														  String extra) {
		Intrinsics.checkParameterIsNotNull(context, "context");
		Intrinsics.checkParameterIsNotNull(phone, "phone");
		Intrinsics.checkParameterIsNotNull(password, "password");
		Intrinsics.checkParameterIsNotNull(areaCode, "areaCode");
		Intrinsics.checkParameterIsNotNull(checkCode, "checkCode");
		Observable
				observable
				=
				this.getMemberModel().registerByPhone(phone, password, areaCode, type, checkCode, extra)
						.doOnNext((Action1) RegisterResultChecker.INSTANCE);
		Intrinsics.checkExpressionValueIsNotNull(observable, "getMember().register(pho\u2026      }\n                }");
		return observable;
	}

	/**
	 * Returns MemberModel's Observable directly, without the null guard the column queries use.
	 */
	public final Observable<BaseResponse> sendCheckCode(String phone, String areaCode,
														String type) {
		Intrinsics.checkParameterIsNotNull(phone, "phone");
		Intrinsics.checkParameterIsNotNull(areaCode, "areaCode");
		Intrinsics.checkParameterIsNotNull(type, "type");
		return this.getMemberModel().sendCode(phone, areaCode, type);
	}

	public final MemberModel getMember2() {
		return this.getMemberModel();
	}

	public final MemberModel getMemberApi() {
		return this.getMemberModel();
	}

	public final MemberModel memberApi() {
		return this.getMemberModel();
	}

	public final MemberModel getMemberService() {
		return this.getMemberModel();
	}

	/**
	 * The aliases from here on only forward to the method named in their body and add no checks of
	 * their own; for instance, sendSmsCode reaches sendCheckCode, which then rejects null
	 * arguments.
	 */
	public final Observable<PortalListData> getPortalList() {
		return this.getPortalInfo();
	}

	public final Observable<BaseResponse> sendSmsCode(String phone, String areaCode, String type) {
		return this.sendCheckCode(phone, areaCode, type);
	}

	public final Observable<BaseResponse> checkSmsCode(String phone, String areaCode, String checkCode) {
		return this.verifyPhoneCode(phone, areaCode, checkCode);
	}

	public final Observable<ExchangeResponse> exchangeCode(String exchangeCode) {
		return this.exchangeCoupon(exchangeCode);
	}

	public final Observable<GetCouponResponse> getCoupons(String couponType, String packageCode) {
		return this.getCoupon(couponType, packageCode);
	}

	public final Observable<ColumnContentsBean> getColumnContents(int columnId) {
		return this.getMainColumnContents(columnId);
	}

	public final Observable<ColumnContentsBean> queryChildColumns(int columnId) {
		return this.getMainColumnContents(columnId);
	}

	public final Observable<ColumnContentsBean> getColumnContents(int columnId, int page) {
		return this.getColumnContentsPage(columnId, page);
	}

	public final Observable<ColumnRecommendBean> getColumnRecommend(int columnId) {
		return this.getRecommendations(columnId);
	}

	public final Observable<BookMarkBean> readRecord() {
		return this.getReadRecord();
	}

	public final Observable<BaseResponse> registerByEmail(Context context, String email, String password, int type, String extra) {
		return this.register2(context, email, password, type, extra);
	}

	/**
	 * Each response goes through CountryCodeMapper: a return code other than "0" becomes an
	 * onError NullPointerException, and with English selected the Chinese name is replaced by the
	 * English one.
	 */
	public final Observable<CountryCodeBean.CountryCodeData> getCountryCodes() {
		Observable observable = this.getMemberModel().getCountryCodes().map((Func1) CountryCodeMapper.INSTANCE);
		Intrinsics.checkExpressionValueIsNotNull(observable, "mMemberModel.countryCode\u2026      }\n                }");
		return observable;
	}

	/**
	 * The hot-search type follows the app language: "1" when the preference is exactly "en", and
	 * "0" for anything else, including null.
	 */
	public final Observable<SearchHotBean> getSearchHot() {
		String type = TextUtils.equals((CharSequence) App.Companion.getInstance().getPref().getLanguage(),
				(CharSequence) "en") ? "1" : "0";

		Observable
				observable
				=
				this.getColumnModel().getHotSearches(this.userToken, this.userCode, this.getPortalCode(), type);
		if (observable == null) {
			Intrinsics.throwNpe();
		}

		return observable;
	}

	/**
	 * Name search with the fixed arguments 0 and "1" around the query text.
	 */
	public final Observable<SearchByNameBean> searchByName(String value) {
		Intrinsics.checkParameterIsNotNull(value, "value");
		Observable
				observable
				=
				this.getColumnModel()
						.searchByName(this.userToken, this.userCode, this.getPortalCode(), 0, value, "1");
		if (observable == null) {
			Intrinsics.throwNpe();
		}

		return observable;
	}

	public final Observable<AssociateBean> searchAssociate(String value) {
		Intrinsics.checkParameterIsNotNull(value, "value");
		Observable
				observable
				=
				this.getColumnModel().associate(this.userToken, this.userCode, this.getPortalCode(),
						value);
		if (observable == null) {
			Intrinsics.throwNpe();
		}

		return observable;
	}

	/**
	 * Coupon, exchange and order calls read the uid from MemberInfo when the method runs, not when
	 * the Observable is subscribed, so an Observable built before a login change keeps the old
	 * uid.
	 */
	public final Observable<AddCouponResponse> addCoupon(String couponCode) {
		Intrinsics.checkParameterIsNotNull(couponCode, "couponCode");
		Observable
				observable
				=
				this.getMemberModel().addCoupon(MemberInfo.INSTANCE.getUserInfo().getUid(), couponCode);
		if (observable == null) {
			Intrinsics.throwNpe();
		}

		return observable;
	}

	public final Observable<GetCouponResponse> getCoupon(String couponType, String packageCode) {
		Intrinsics.checkParameterIsNotNull(couponType, "couponType");
		Intrinsics.checkParameterIsNotNull(packageCode, "packageCode");
		Observable
				observable
				=
				this.getMemberModel().getCoupon(MemberInfo.INSTANCE.getUserInfo().getUid(), couponType,
						packageCode);
		if (observable == null) {
			Intrinsics.throwNpe();
		}

		return observable;
	}

	/**
	 * Unlike getCoupon, a null result here fails with the expression-check message instead of a
	 * bare NullPointerException.
	 */
	public final Observable<ExchangeResponse> exchangeCoupon(String exchangeCode) {
		Intrinsics.checkParameterIsNotNull(exchangeCode, "exchangeCode");
		Observable
				observable
				=
				this.getMemberModel().exchange(MemberInfo.INSTANCE.getUserInfo().getUid(), exchangeCode);
		Intrinsics.checkExpressionValueIsNotNull(observable, "mMemberModel.exchange(Me\u2026erInfo.uid, exchangeCode)");
		return observable;
	}

	/**
	 * Requests playback authorization for contentId; type goes to startPlayVod unchanged.
	 */
	public final Observable<VodAuthBean> getVodAuth(String contentId, int type) {
		Intrinsics.checkParameterIsNotNull(contentId, "contentId");
		Observable
				observable
				=
				this.getColumnModel()
						.startPlayVod(this.userToken, this.userCode, this.getPortalCode(), contentId, type);
		if (observable == null) {
			Intrinsics.throwNpe();
		}

		return observable;
	}

	/**
	 * The price, portal-info and auth-info requests send only the credentials, without the portal
	 * code.
	 */
	public final Observable<PackagePriceData> getPackagePrice(String productCode,
															  String packageType) {
		Intrinsics.checkParameterIsNotNull(productCode, "productCode");
		Intrinsics.checkParameterIsNotNull(packageType, "packageType");
		Observable
				observable
				=
				this.getColumnModel()
						.packagePrice(this.userToken, this.userCode, productCode, packageType);
		Intrinsics.checkExpressionValueIsNotNull(observable, "model.getPackagePrice(us\u2026productCode, packageType)");
		return observable;
	}

	public final Observable<PortalListData> getPortalInfo() {
		Observable observable = this.getColumnModel().getPortalInfo(this.userToken, this.userCode);
		Intrinsics.checkExpressionValueIsNotNull(observable, "model.getPortalInfo(userToken, userCode)");
		return observable;
	}

	public final Observable<AuthInfoData> getAuthInfo() {
		Observable observable = this.getColumnModel().getAuthInfo(this.userToken, this.userCode);
		Intrinsics.checkExpressionValueIsNotNull(observable, "model.getAuthInfo(userToken, userCode)");
		return observable;
	}


	/**
	 * Order calls use the client from OrderServiceFactory, reached through getUserModel2.
	 */
	public final Observable<OrderTrackResponse> getOrderTrack() {
		Observable<OrderTrackResponse>
				observable
				=
				this.getUserModel2().trackOrder(this.userToken, this.userCode);
		if (observable == null) {
			Intrinsics.throwNpe();
		}

		return observable;
	}

	/**
	 * Every string argument must be non-null. The fixed "3" and the member's uid, account and
	 * nickname from MemberInfo are inserted between payType and the coupon fields.
	 */
	public final Observable<OnlineOrderResponse> createOnlineOrder(String productCode,
																   String packageCode, String contentId,
																   int payType, String couponCode,
																   String couponType,
																   int quantity, String mobile,
																   String remark) {
		Intrinsics.checkParameterIsNotNull(productCode, "productCode");
		Intrinsics.checkParameterIsNotNull(packageCode, "packageCode");
		Intrinsics.checkParameterIsNotNull(contentId, "contentId");
		Intrinsics.checkParameterIsNotNull(couponCode, "couponCode");
		Intrinsics.checkParameterIsNotNull(couponType, "couponType");
		Intrinsics.checkParameterIsNotNull(mobile, "mobile");
		Intrinsics.checkParameterIsNotNull(remark, "remark");
		Observable<OnlineOrderResponse>
				observable
				=
				this.getUserModel2()
						.onlineOrder(this.userToken, this.userCode, productCode, packageCode, contentId,
								payType, "3", MemberInfo.INSTANCE.getUserInfo().getUid(),
								MemberInfo.INSTANCE.getUserInfo().getAccount(),
								MemberInfo.INSTANCE.getUserInfo().getNickName(), couponCode,
								couponType, quantity, mobile, remark);
		if (observable == null) {
			Intrinsics.throwNpe();
		}

		return observable;
	}

	/**
	 * MemberModel.checkCode takes the code before the area code, so the arguments are reordered
	 * from this method's order of phone, areaCode, checkCode.
	 */
	public final Observable<BaseResponse> verifyPhoneCode(String phone, String areaCode,
														  String checkCode) {
		Intrinsics.checkParameterIsNotNull(phone, "phone");
		Intrinsics.checkParameterIsNotNull(areaCode, "areaCode");
		Intrinsics.checkParameterIsNotNull(checkCode, "checkCode");
		return this.getMemberModel().checkCode(phone, checkCode, areaCode);
	}

	/**
	 * Returns the order client's Observable directly, with no null guard.
	 */
	public final Observable<BaseResponse> updateOrderStatus(String orderCode, String payStatus) {
		Intrinsics.checkParameterIsNotNull(orderCode, "orderCode");
		Intrinsics.checkParameterIsNotNull(payStatus, "payStatus");
		return this.getUserModel2().updateOrderStatus(this.userToken, this.userCode, orderCode, payStatus);
	}

	/**
	 * Both the id and the multipart file must be non-null; they go to MemberModel.uploadAvatar as
	 * given.
	 */
	public final Observable<UploadAvatarBean> uploadAvatar(String id, MultipartBody.Part file) {
		Intrinsics.checkParameterIsNotNull(id, "id");
		Intrinsics.checkParameterIsNotNull(file, "file");
		Observable<UploadAvatarBean>
				observable
				=
				this.getMemberModel().uploadAvatar(id, file);
		if (observable == null) {
			Intrinsics.throwNpe();
		}

		return observable;
	}

	/**
	 * Subtitles come from the separate SubtitleClient, which is built on first use from the
	 * subtitleUrl key and address.
	 */
	public final Observable<SubtitleResponse> getSubtitle(String id) {
		Intrinsics.checkParameterIsNotNull(id, "id");
		Observable<SubtitleResponse>
				observable
				=
				this.getSubtitleModel().fetchSubtitles(id);
		if (observable == null) {
			Intrinsics.throwNpe();
		}

		return observable;
	}

	/**
	 * Maps the language preference to a numeric code: "en" gives "3", "zh-hant" gives "2", and
	 * "zh", null or any other value gives "1". For example, "fr" yields "1".
	 */
	public final String getLanguageCode() {
		String language = App.Companion.getInstance().getPref().getLanguage();
		String languageCode = "1";
		if (TextUtils.equals((CharSequence) language, (CharSequence) "en")) {
			languageCode = "3";
		} else if (TextUtils.equals((CharSequence) language, (CharSequence) "zh")) {
			languageCode = "1";
		} else if (TextUtils.equals((CharSequence) language, (CharSequence) "zh-hant")) {
			languageCode = "2";
		}

		return languageCode;
	}

	/**
	 * Queries the member by the stored uid and token. MemberInfoSaver writes the data back to
	 * MemberInfo only on return code "0" and passes every response on.
	 */
	public final Observable<MemberInfoResponse> getMemberInfo() {
		Observable<MemberInfoResponse>
				observable
				=
				this.getMemberModel().getMemberInfo(MemberInfo.INSTANCE.getUserInfo().getUid(),
						MemberInfo.INSTANCE.getUserInfo().getUserToken())
						.doOnNext((Action1) MemberInfoSaver.INSTANCE);
		Intrinsics.checkExpressionValueIsNotNull(observable, "mMemberModel.queryMember\u2026      }\n                }");
		return observable;
	}

	/**
	 * Asks for up to 100 bookmark records on page 1, drops responses whose return code is not "0",
	 * unwraps data.bookMark, and drops null or empty lists. A failed or empty response therefore
	 * completes without emitting, rather than erroring.
	 */
	public final Observable<List<BookMarkItem>> getBookMarks() {
		Observable observable
				=
				this.getColumnModel().getBookMarks(this.userToken, this.userCode, this.getPortalCode(),
						"4", "1", "", "1", 1, 100).filter((Func1) BookMarkDataFilter.INSTANCE).map((
				Func1) BookMarkItemsExtractor.INSTANCE).filter((Func1) BookMarkItemsFilter.INSTANCE);
		Intrinsics.checkExpressionValueIsNotNull(observable, "model.getBookMarks(userT\u2026!= null && it.size != 0 }");
		return observable;
	}

	/**
	 * Narrows getBookMarks to one record. It takes the first item, keeps it only if its
	 * bookMarkList is non-empty, and then emits that list's first bookmark. It emits at most once,
	 * and with no records it completes empty.
	 */
	public final Observable<BookMarkBean> getReadRecord() {
		Observable
				observable
				=
				this.getBookMarks().map((Func1) FirstBookMarkItemMapper.INSTANCE).filter((Func1) BookMarkItemFilter.INSTANCE).map((
				Func1) FirstBookMarkMapper.INSTANCE);
		Intrinsics.checkExpressionValueIsNotNull(observable, "readRecord().map { it[0]\u2026ap { it.bookMarkList[0] }");
		return observable;
	}

	/**
	 * Loads the root column list and emits each child column. ColumnContentsValidator turns a bad
	 * return code, missing data or a missing list into an error. ChildColumnEmitter writes the ids
	 * into RootColumnId before emitting, so RootColumnId is updated before the subscriber sees the
	 * first column.
	 */
	public final Observable<ChildColumn> getChildColumns() {
		Observable observable
				=
				this.getColumnModel().getColumnContents(this.userToken, this.userCode, this.getPortalCode(),
						0, (String) null, 0, 0, 0).filter((Func1) ColumnContentsValidator.INSTANCE).map((
				Func1) ChildColumnExtractor.INSTANCE).flatMap((Func1) ChildColumnEmitter.INSTANCE).doOnNext((
				Action1) ChildColumnLogger.INSTANCE);
		Intrinsics.checkExpressionValueIsNotNull(observable, "model.getColumnContents(\u2026   }\n\n\n                })");
		return observable;
	}

	/**
	 * An inner class, so that when invoked it reads baseUrl and backupUrl from the enclosing
	 * repository and passes each with its key to PortalMainDomainProvider.domain.
	 */
	final class ColumnModelFactory extends Lambda implements Function0 {
		ColumnModelFactory() {
			super(0);
		}

		public final MainRequestService create() {
			return new MainRequestService(PortalMainDomainProvider.domain("baseUrl", PortalRepository.this.baseUrl), PortalMainDomainProvider.domain("backupUrl", PortalRepository.this.backupUrl));
		}

		public Object invoke() {
			return this.create();
		}
	}

	/**
	 * Both UgcClient arguments are built from the same mixApiUrl key and address.
	 */
	final class UgcClientFactory extends Lambda implements Function0 {
		UgcClientFactory() {
			super(0);
		}

		public final UgcClient create() {
			return new UgcClient(PortalMainDomainProvider.domain("mixApiUrl", PortalRepository.this.mixApiUrl), PortalMainDomainProvider.domain("mixApiUrl", PortalRepository.this.mixApiUrl));
		}

		public Object invoke() {
			return this.create();
		}
	}

	/**
	 * Uses the same main and backup keys and addresses as ColumnModelFactory, but builds a
	 * separate OrderRequestService.
	 */
	final class OrderServiceFactory extends Lambda implements Function0 {
		OrderServiceFactory() {
			super(0);
		}

		public final OrderRequestService create() {
			return new OrderRequestService(PortalMainDomainProvider.domain("baseUrl", PortalRepository.this.baseUrl), PortalMainDomainProvider.domain("backupUrl", PortalRepository.this.backupUrl));
		}

		public Object invoke() {
			return this.create();
		}
	}

	/**
	 * SubtitleClient receives a single address, taken from subtitleUrl.
	 */
	final class SubtitleClientFactory extends Lambda implements Function0 {
		SubtitleClientFactory() {
			super(0);
		}

		public final SubtitleClient create() {
			return new SubtitleClient(PortalMainDomainProvider.domain("subtitleUrl", PortalRepository.this.subtitleUrl));
		}

		public Object invoke() {
			return this.create();
		}
	}

	/**
	 * Side effect for explicit logins: it keeps the credentials given at call time and saves them
	 * with each successful response. equals and hashCode compare all four fields.
	 */
	public static final class SaveDiskAction implements Action1 {
		private String name;
		private String pwd;
		private String type;
		private boolean isNeedEncrypt;

		public SaveDiskAction(String name, String pwd, String type, boolean isNeedEncrypt) {
			Intrinsics.checkParameterIsNotNull(name, "name");
			Intrinsics.checkParameterIsNotNull(pwd, "pwd");
			Intrinsics.checkParameterIsNotNull(type, "type");
			this.name = name;
			this.pwd = pwd;
			this.type = type;
			this.isNeedEncrypt = isNeedEncrypt;
		}

		/**
		 * Only return code "0" saves and posts LoginSuccessEvent; any other code changes nothing
		 * here, and a null response fails the null check.
		 */
		public void saveLoginResult(LoginInfoResponse t) {
			Intrinsics.checkParameterIsNotNull(t, "t");
			if (Intrinsics.areEqual("0", (Object) t.getReturnCode())) {
				MemberInfo.INSTANCE.saveUserInfo(this.name, this.pwd, this.type, this.isNeedEncrypt, t);
				EventBus.getDefault().post(new LoginSuccessEvent());
			}

		}

		/**
		 * The Action1 entry used by doOnNext; it casts and delegates, so an item of another type
		 * throws ClassCastException into the stream.
		 */
		public void call(Object t) {
			this.saveLoginResult((LoginInfoResponse) t);
		}

		public boolean equals(Object other) {
			if (this != other) {
				if (other instanceof PortalRepository.SaveDiskAction) {
					PortalRepository.SaveDiskAction action = (PortalRepository.SaveDiskAction) other;
					if (Intrinsics.areEqual((Object) this.name, (Object) action.name) && Intrinsics.areEqual((Object) this.pwd,
							(Object) action.pwd) && Intrinsics.areEqual((Object) this.type, (Object) action.type) && this.isNeedEncrypt == action.isNeedEncrypt) {
						return true;
					}
				}

				return false;
			} else {
				return true;
			}
		}

		public int hashCode() {
			String value = this.name;
			int hash = ((value != null) ? value.hashCode() : 0) * 31;
			value = this.pwd;
			hash = (hash + ((value != null) ? value.hashCode() : 0)) * 31;
			value = this.type;
			hash = hash + ((value != null) ? value.hashCode() : 0);
			boolean needEncrypt = this.isNeedEncrypt;
			return hash * 31 + (needEncrypt ? 1 : needEncrypt ? 1 : 0);
		}

		public String toString() {
			return "SaveDiskAction(name=" + this.name + ", pwd=" + this.pwd + ", type=" + this.type + ", isNeedEncrypt=" + this.isNeedEncrypt + ")";
		}
	}

	/**
	 * Static-style access to the shared repository; each getter below returns the object held by
	 * sharedInstance.
	 */
	public static final class PortalRepositoryCompanion {
		static final KProperty[] properties
				=
				new KProperty[]{(KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(PortalRepository.PortalRepositoryCompanion.class),
										"portal", "getPortal()Lcom/fenrelia/evvorix/task/Portal;"))};

		private PortalRepositoryCompanion() {
		}

		/**
		 * Public constructor that ignores its marker; the outer class creates the single companion
		 * by passing null.
		 */
		public PortalRepositoryCompanion(DefaultConstructorMarker marker) {
			this();
		}

		/**
		 * The first call here builds the repository through RepositoryFactory, and later calls
		 * return that same object.
		 */
		private final PortalRepository sharedRepository() {
			return (PortalRepository) PortalRepository.sharedInstance.getValue();
		}

		public final PortalRepository getRepository() {
			return this.sharedRepository();
		}

		public final PortalRepository getInstance() {
			return this.sharedRepository();
		}

		public final PortalRepository getApiClient() {
			return this.sharedRepository();
		}

		public final PortalRepository getSharedInstance() {
			return this.sharedRepository();
		}

		public final PortalRepository getPortalCode2() {
			return this.sharedRepository();
		}

		/**
		 * Writes straight into the shared instance's fields, so the credentials change for all
		 * holders at once; null values are rejected first.
		 */
		public final void saveUserCredentials(String userCode, String userToken) {
			Intrinsics.checkParameterIsNotNull(userCode, "userCode");
			Intrinsics.checkParameterIsNotNull(userToken, "userToken");
			PortalRepository repository = this.sharedRepository();
			repository.userCode = userCode;
			repository.userToken = userToken;
		}
	}

	/**
	 * Side effect for replayed logins in loginAuto. On return code "0" it records vipType with
	 * putLoginType and passes only the response to MemberInfo.saveUserInfo, unlike SaveDiskAction.
	 */
	public static class LoginResultAction implements Action1 {
		private final String vipType;


		public LoginResultAction(String vipType) {
			Intrinsics.checkParameterIsNotNull(vipType, "vipType");
			this.vipType = vipType;
		}

		public void saveLoginResult(LoginInfoResponse t) {
			Intrinsics.checkParameterIsNotNull(t, "t");
			if (Intrinsics.areEqual("0", (Object) t.getReturnCode())) {
				MemberInfo.INSTANCE.putLoginType(this.vipType);
				MemberInfo.INSTANCE.saveUserInfo(t);
				EventBus.getDefault().post(new LoginSuccessEvent());
			}

		}

		public void call(Object t) {
			this.saveLoginResult((LoginInfoResponse) t);
		}
	}

	/**
	 * Error handler for replayed logins. A ResultException whose return code is one of the six
	 * listed codes is replaced by a new tourist login through the shared repository. Any other
	 * error, including one with a null code, is re-emitted unchanged.
	 */
	public static class LoginRetryFunc implements Func1 {
		private final Context context;

		public LoginRetryFunc(Context con) {
			Intrinsics.checkParameterIsNotNull(con, "con");
			this.context = con;
		}

		public Observable<LoginInfoResponse> retryOnError(Throwable error) {
			Intrinsics.checkParameterIsNotNull(error, "error");
			if (error instanceof ResultException) {
				String returnCode = ((ResultException) error).getReturnCode();
				if (returnCode != null) {
					// A Java switch on a null String throws NullPointerException, which is why the
					// code is checked for null first.
					switch (returnCode) {
						case "mms000004":
							return PortalRepository.companion.getRepository()
									.loginAsTourist(this.context);
						case "mms000005":
							return PortalRepository.companion.getRepository()
									.loginAsTourist(this.context);
						case "mms000007":
							return PortalRepository.companion.getRepository()
									.loginAsTourist(this.context);
						case "mms000009":
							return PortalRepository.companion.getRepository()
									.loginAsTourist(this.context);
						case "mms000056":
							return PortalRepository.companion.getRepository()
									.loginAsTourist(this.context);
						case "mms000058":
							return PortalRepository.companion.getRepository()
									.loginAsTourist(this.context);
						default:
							break;
					}
				}
			}

			Observable observable = Observable.error(error);
			Intrinsics.checkExpressionValueIsNotNull(observable, "Observable.error(error)");
			return observable;
		}

		/**
		 * The Func1 entry used by onErrorResumeNext; it casts the error and delegates.
		 */
		public Object call(Object t) {
			return this.retryOnError((Throwable) t);
		}
	}

	/**
	 * Copies the granted flag into the BooleanRef that requestPermission owns; a null emission
	 * fails the check and throws.
	 */
	static final class PermissionResultHandler<T> implements Action1 {
		final Ref.BooleanRef result;

		PermissionResultHandler(Ref.BooleanRef result) {
			this.result = result;
		}

		public final void onResult(Boolean granted) {
			Ref.BooleanRef result = this.result;
			Intrinsics.checkExpressionValueIsNotNull(granted, "it");
			result.element = granted;
		}

		public void call(Object t) {
			this.onResult((Boolean) t);
		}
	}

	static final class CountryCodeMapper<T, R> implements Func1<T, R> {
		public static final PortalRepository.CountryCodeMapper INSTANCE
				=
				new PortalRepository.CountryCodeMapper<>();

		public Object call(Object t) {
			return this.toCountryCodeData((CountryCodeBean) t);
		}

		/**
		 * A return code other than "0" throws, which map turns into onError. With English
		 * selected, chineseName is overwritten by englishName, so screens that read chineseName
		 * show English.
		 */
		public final CountryCodeBean.CountryCodeData toCountryCodeData(CountryCodeBean bean) {
			if (!Intrinsics.areEqual((Object) bean.returnCode, (Object) "0")) {
				throw new NullPointerException("unknown exception");
			} else {
				CountryCodeBean.CountryCodeData
						data
						=
						bean.getData();
				if (TextUtils.equals((CharSequence) App.Companion.getInstance().getPref().getLanguage(),
						(CharSequence) "en")) {
					Intrinsics.checkExpressionValueIsNotNull(data, "bean");
					data.setChineseName(data.getEnglishName());
				}

				Intrinsics.checkExpressionValueIsNotNull(data, "bean");
				data.setCountryCode(data.getCountryCode());
				return data;
			}
		}
	}

	static final class FirstBookMarkMapper<T, R> implements Func1<T, R> {
		public static final PortalRepository.FirstBookMarkMapper INSTANCE
				=
				new PortalRepository.FirstBookMarkMapper<>();

		public Object call(Object t) {
			return this.firstBookMark((BookMarkItem) t);
		}

		/**
		 * Takes index 0 without a check; BookMarkItemFilter, earlier in getReadRecord, has already
		 * dropped items with a null or empty list.
		 */
		public final BookMarkBean firstBookMark(BookMarkItem it) {
			Intrinsics.checkExpressionValueIsNotNull(it, "it");
			return it.getBookMarkList().get(0);
		}
	}

	static final class BookMarkItemFilter<T, R> implements Func1 {
		public static final PortalRepository.BookMarkItemFilter INSTANCE
				=
				new PortalRepository.BookMarkItemFilter<>();

		public Object call(Object t) {
			return this.hasBookMarks((BookMarkItem) t);
		}

		/**
		 * Lets an item through only when its bookMarkList is non-null and non-empty, so the
		 * first-bookmark step that follows has an element.
		 */
		public final boolean hasBookMarks(BookMarkItem it) {
			Intrinsics.checkExpressionValueIsNotNull(it, "it");
			return it.getBookMarkList() != null && it.getBookMarkList().size() != 0;
		}
	}

	static final class FirstBookMarkItemMapper<T, R> implements Func1<T, R> {
		public static final PortalRepository.FirstBookMarkItemMapper INSTANCE
				=
				new PortalRepository.FirstBookMarkItemMapper<>();

		public Object call(Object t) {
			return this.firstBookMarkItem((List) t);
		}

		/**
		 * Takes the first item without a check; the last filter in getBookMarks has already
		 * removed null and empty lists.
		 */
		public final BookMarkItem firstBookMarkItem(List<BookMarkItem> it) {
			return it.get(0);
		}
	}

	static final class BookMarkItemsFilter<T, R> implements Func1 {
		public static final PortalRepository.BookMarkItemsFilter INSTANCE
				=
				new PortalRepository.BookMarkItemsFilter<>();

		public Object call(Object t) {
			return this.isNotEmpty((List) t);
		}

		public final boolean isNotEmpty(List<BookMarkItem> it) {
			return it != null && it.size() != 0;
		}
	}

	static final class BookMarkItemsExtractor<T, R> implements Func1<T, R> {
		public static final PortalRepository.BookMarkItemsExtractor INSTANCE
				=
				new PortalRepository.BookMarkItemsExtractor<>();

		public Object call(Object t) {
			return this.extractBookMarkItems((BookMarkData) t);
		}

		/**
		 * Unwraps data.bookMark; a null data fails the check and errors the stream, while a null
		 * list is passed on and filtered later.
		 */
		public final List<BookMarkItem> extractBookMarkItems(BookMarkData it) {
			Intrinsics.checkExpressionValueIsNotNull(it, "it");
			BookMark
					bookMark
					=
					it.getData();
			Intrinsics.checkExpressionValueIsNotNull(bookMark, "it.data");
			return bookMark.getBookMark();
		}
	}

	static final class BookMarkDataFilter<T, R> implements Func1 {
		public static final PortalRepository.BookMarkDataFilter INSTANCE = new PortalRepository.BookMarkDataFilter<>();

		public Object call(Object t) {
			return this.isSuccess((BookMarkData) t);
		}

		/**
		 * Keeps only responses with return code "0"; other responses are dropped without an error.
		 */
		public final boolean isSuccess(BookMarkData bookMarkData) {
			return Intrinsics.areEqual((Object) bookMarkData.returnCode, (Object) "0");
		}
	}

	static final class MemberInfoSaver<T> implements Action1 {
		public static final PortalRepository.MemberInfoSaver INSTANCE = new PortalRepository.MemberInfoSaver<>();

		public void call(Object t) {
			this.saveMemberInfo((MemberInfoResponse) t);
		}

		/**
		 * Saves the member data to MemberInfo only on return code "0"; other codes change nothing
		 * and still pass downstream.
		 */
		public final void saveMemberInfo(MemberInfoResponse it) {
			Intrinsics.checkExpressionValueIsNotNull(it, "it");
			if (Intrinsics.areEqual("0", (Object) it.getReturnCode())) {
				MemberInfo.INSTANCE.saveUserInfo(it.getData());
			}

		}
	}

	static final class PortalCodeProvider extends Lambda implements Function0 {
		public static final PortalRepository.PortalCodeProvider INSTANCE = new PortalRepository.PortalCodeProvider();

		PortalCodeProvider() {
			super(0);
		}

		/**
		 * Reads the portal from the app preferences on every call, with no caching.
		 */
		public final String getPortalCode() {
			return App.Companion.getInstance().getPref().getPortal();
		}

		public Object invoke() {
			return this.getPortalCode();
		}
	}

	static final class MemberModelFactory extends Lambda implements Function0 {
		public static final PortalRepository.MemberModelFactory INSTANCE = new PortalRepository.MemberModelFactory();

		MemberModelFactory() {
			super(0);
		}

		/**
		 * Its key and address are fixed here instead of coming from a repository field.
		 */
		public final MemberModel createMemberModel() {
			return new MemberModel(PortalMainDomainProvider.domain("memberUrl", "http://members.example"));
		}

		public Object invoke() {
			return this.createMemberModel();
		}
	}

	static final class LikeResultHandler<T> implements Action1 {
		public static final PortalRepository.LikeResultHandler INSTANCE = new PortalRepository.LikeResultHandler<>();

		public void call(Object t) {
			this.onLiked((LikeBean) t);
		}

		public final void onLiked(LikeBean it) {
		}
	}

	static final class ChildColumnLogger<T> implements Action1 {
		public static final PortalRepository.ChildColumnLogger INSTANCE = new PortalRepository.ChildColumnLogger<>();

		public void call(Object t) {
			this.logColumn((ChildColumn) t);
		}

		/**
		 * Logs each child column at error level under the tag "xx".
		 */
		public final void logColumn(ChildColumn column) {
			Log.e("xx", "main " + column.toString());
		}
	}

	static final class ChildColumnEmitter<T, R> implements Func1 {
		public static final PortalRepository.ChildColumnEmitter INSTANCE = new PortalRepository.ChildColumnEmitter<>();

		public Object call(Object t) {
			return this.emitChildColumns((List) t);
		}

		// The first column is the main one, the second the discovery one, any later one the TV one.
		public final Observable<ChildColumn> emitChildColumns(List<ChildColumn> list) {
			// With four columns, mainId takes the first id, findId the second, and tvId is written
			// for the third and then overwritten by the fourth. With an empty list, none of the
			// three changes and nothing is emitted.
			Intrinsics.checkExpressionValueIsNotNull(list, "list");
			Iterable<ChildColumn> columns = (Iterable) list;
			int index = 0;

			for (Object item : columns) {
				int nextIndex = index + 1;
				ChildColumn childColumn = (ChildColumn) item;
				if (index == 0) {
					Intrinsics.checkExpressionValueIsNotNull(childColumn, "childColumn");
					RootColumnId.mainId = childColumn.getId();
				} else if (index == 1) {
					Intrinsics.checkExpressionValueIsNotNull(childColumn, "childColumn");
					RootColumnId.findId = childColumn.getId();
				} else {
					Intrinsics.checkExpressionValueIsNotNull(childColumn, "childColumn");
					RootColumnId.tvId = childColumn.getId();
				}
				index = nextIndex;
			}

			return Observable.from(columns);
		}
	}

	static final class ChildColumnExtractor<T, R> implements Func1<T, R> {
		public static final PortalRepository.ChildColumnExtractor INSTANCE
				=
				new PortalRepository.ChildColumnExtractor<>();

		public Object call(Object t) {
			return this.extractChildColumns((ColumnContentsBean) t);
		}

		/**
		 * Returns data.childColumnList; a null data would fail the check, though
		 * ColumnContentsValidator has already rejected that case.
		 */
		public final List<ChildColumn> extractChildColumns(ColumnContentsBean bean) {
			Intrinsics.checkExpressionValueIsNotNull(bean, "bean");
			ColumnContentsData
					data
					=
					bean.getData();
			Intrinsics.checkExpressionValueIsNotNull(data, "bean.data");
			return data.getChildColumnList();
		}
	}

	static final class ColumnContentsValidator<T, R> implements Func1 {
		public static final PortalRepository.ColumnContentsValidator INSTANCE
				=
				new PortalRepository.ColumnContentsValidator<>();

		public Object call(Object t) {
			return this.validateColumnContents((ColumnContentsBean) t);
		}

		/**
		 * Returns only true. A bad return code, null data or a null child list throws
		 * NullPointerException with the same message, and the filter turns that into onError.
		 */
		public final boolean validateColumnContents(ColumnContentsBean columnContentsBean) {
			Intrinsics.checkExpressionValueIsNotNull(columnContentsBean, "columnContentsBean");
			if (!Intrinsics.areEqual((Object) columnContentsBean.getReturnCode(), (Object) "0")) {
				throw new NullPointerException("main column is null!");
			} else if (columnContentsBean.getData() == null) {
				throw new NullPointerException("main column is null!");
			} else {
				ColumnContentsData
						data
						=
						columnContentsBean.getData();
				Intrinsics.checkExpressionValueIsNotNull(data, "columnContentsBean.data");
				if (data.getChildColumnList() == null) {
					throw new NullPointerException("main column is null!");
				}
			}

			return true;
		}
	}

	static final class ResultChecker<T> implements Action1 {
		public static final PortalRepository.ResultChecker INSTANCE = new PortalRepository.ResultChecker<>();

		public void call(Object t) {
			this.checkResult((BaseResponse) t);
		}

		public final void checkResult(BaseResponse it) {
			Intrinsics.areEqual("0", (Object) it.returnCode);
		}
	}

	static final class RegisterResultChecker<T> implements Action1 {
		public static final PortalRepository.RegisterResultChecker INSTANCE
				=
				new PortalRepository.RegisterResultChecker<>();

		public void call(Object t) {
			this.checkRegisterResult((BaseResponse) t);
		}

		public final void checkRegisterResult(BaseResponse it) {
			Intrinsics.areEqual("0", (Object) it.returnCode);
		}
	}

	/**
	 * Supplies the Lazy behind sharedInstance; in this class, this is the only place that
	 * constructs a repository.
	 */
	static final class RepositoryFactory extends Lambda implements Function0 {
		public static final PortalRepository.RepositoryFactory INSTANCE = new PortalRepository.RepositoryFactory();

		RepositoryFactory() {
			super(0);
		}

		public final PortalRepository createRepository() {
			return new PortalRepository();
		}

		public Object invoke() {
			return this.createRepository();
		}
	}
}
