/*
 * Builds and sends member-account requests: login, registration, binding and unbinding, password
 * changes and resets, profile and interest edits, coupons, redemption codes, identity checks and
 * avatar upload. Each public method fills a request-body object, serializes it to JSON with Gson
 * (a few also pass it through CipherUtil.encrypt), and sends the string through the Retrofit
 * MemberApi built by createService. Most calls attach an ErrorCodeFunc that, on failure, resends
 * the same string through backupService when it is non-null and otherwise passes the error on.
 * Results come back as RxJava Observables scheduled through RxSchedulers. Several methods hash
 * passwords with Md5Util before sending, and the login paths attach device details gathered from
 * DeviceInfo.
 */
package swl.com.requestframe.memberSystem.model;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

import rx.Observable;

import swl.com.requestframe.entity.CountryCodeBean;
import swl.com.requestframe.entity.UploadAvatarBean;
import swl.com.requestframe.error.ErrorCodeFunc;
import swl.com.requestframe.converter.JsonConverterFactory;
import swl.com.requestframe.memberSystem.api.MemberApi;
import swl.com.requestframe.memberSystem.requestBody.AddCouponBody;
import swl.com.requestframe.memberSystem.requestBody.AuthBody;
import swl.com.requestframe.memberSystem.requestBody.Bind;
import swl.com.requestframe.memberSystem.requestBody.BindBody;
import swl.com.requestframe.memberSystem.requestBody.CheckCodeBody;
import swl.com.requestframe.memberSystem.requestBody.EditInterestBody;
import swl.com.requestframe.memberSystem.requestBody.ExchangeBody;
import swl.com.requestframe.memberSystem.requestBody.GetCouponBody;
import swl.com.requestframe.memberSystem.requestBody.InterestBody;
import swl.com.requestframe.memberSystem.requestBody.LoginBody;
import swl.com.requestframe.memberSystem.requestBody.MemberBody;
import swl.com.requestframe.memberSystem.requestBody.QueryBindBody;
import swl.com.requestframe.memberSystem.requestBody.QueryMemberBody;
import swl.com.requestframe.memberSystem.requestBody.RegisterBody;
import swl.com.requestframe.memberSystem.requestBody.ResetBody;
import swl.com.requestframe.memberSystem.requestBody.SendCodeBody;
import swl.com.requestframe.memberSystem.requestBody.UnBindBody;
import swl.com.requestframe.memberSystem.response.AddCouponResponse;
import swl.com.requestframe.memberSystem.response.AuthResponse;
import swl.com.requestframe.memberSystem.response.BaseResponse;
import swl.com.requestframe.memberSystem.response.ExchangeResponse;
import swl.com.requestframe.memberSystem.response.GetCouponResponse;
import swl.com.requestframe.memberSystem.response.InterestResponse;
import swl.com.requestframe.memberSystem.response.LoginInfoResponse;
import swl.com.requestframe.memberSystem.response.MemberInfoResponse;
import swl.com.requestframe.memberSystem.response.QueryBindResponse;
import swl.com.requestframe.requestBody.UserData;
import swl.com.requestframe.log.CipherUtil;
import swl.com.requestframe.log.DeviceInfo;
import swl.com.requestframe.log.Md5Util;
import swl.com.requestframe.log.Priorities;
import swl.com.requestframe.log.RxSchedulers;

public class MemberModel {
    private final String tag = "MemberModel";
    /**
     * Primary API proxy, set only by the URL constructor; every request method dereferences it, so
     * it must be non-null before any call.
     */
    private MemberApi service;
    /**
     * Fallback proxy; each error handler checks it for null, and when it is null the first error
     * reaches the subscriber unchanged.
     */
    private MemberApi backupService;
    private String baseUrl;
    /**
     * Shared Gson with default settings, so HTML-sensitive characters are escaped in the output;
     * used by toJson2 and the encrypted bodies except uploadAvatar.
     */
    private Gson gson = new Gson();


    /**
     * Leaves service null, so any request method called on an instance built this way throws
     * NullPointerException when it reaches service.
     */
    public MemberModel() {

    }

    /**
     * createService runs first and throws on a null url, so baseUrl is only stored once a service
     * has been built.
     */
    public MemberModel(String url) {
        this();
        service = createService(url);
        baseUrl = url;
    }

    /**
     * Single serialization point for the plain (unencrypted) request bodies; the resulting string
     * is what both the primary and backup calls send.
     */
    private <T> String toJson2(T body) {
        String json = gson.toJson(body);
        return json;
    }


    /**
     * 获取国家代码
     *
     * @return
     */
    public Observable<CountryCodeBean> getCountryCodes() {
        // Unlike the other requests this one has no backup fallback; a failure goes straight to
        // the subscriber.
        Observable<CountryCodeBean> observable =
                service.getCountryCodes()
                        .compose(RxSchedulers.<CountryCodeBean>ioToMain());
        return observable;
    }

    /**
     * 获取绑定信息
     *
     * @param memberId
     * @return
     */
    public Observable<QueryBindResponse> queryBind(int memberId) {
        // Serialized once and held in a final local so the anonymous error handler can resend
        // exactly the same string to the backup service.
        final String body = toJson2(new QueryBindBody(memberId));
        Observable<QueryBindResponse> observable =
                service.queryBind(body)
                        .onErrorResumeNext(new ErrorCodeFunc<Throwable, Observable<? extends QueryBindResponse>>() {
                            @Override
                            public Observable<? extends QueryBindResponse> extractCode(Throwable err) {
                                // Fallback happens once: if the backup call also fails, its error
                                // is what the subscriber sees.
                                if (backupService != null) {
                                    return backupService.queryBind(body);
                                }

                                return Observable.error(err);
                            }
                        })
                        .compose(RxSchedulers.<QueryBindResponse>ioToMain());
        return observable;
    }


    /**
     * 获取会员信息
     *
     * @param memberId
     * @param accessToken
     * @return
     */
    public Observable<MemberInfoResponse> getMemberInfo(int memberId, String accessToken) {
        // Delegates to queryMember, which owns the request and fallback logic.
        QueryMemberBody body = new QueryMemberBody(memberId, accessToken);
        return queryMember(body);
    }

    /**
     * 更改会员密码
     *
     * @param memberId
     * @param oldPassword
     * @param newPassword
     * @return
     */
    public Observable<BaseResponse> updateMemberPasswords(int memberId, String oldPassword, String newPassword) {
        // Both passwords are always MD5-hashed here, so callers must pass plain text; there is no
        // isMd5 switch as in bindAccount or loginByType.
        oldPassword = Md5Util.md5(oldPassword);
        newPassword = Md5Util.md5(newPassword);
        MemberBody body = new MemberBody(memberId, oldPassword, newPassword);
        return updateMember(body);
    }


    public Observable<BaseResponse> updateMemberInfo(int memberId, String nickName, String gender, String birthday, String area) {
        // Uses the profile constructor of MemberBody; it shares updateMember with the password
        // change, so this body is encrypted too.
        MemberBody body = new MemberBody(memberId, nickName, gender, birthday, area);
        return updateMember(body);
    }

    /**
     * 编辑兴趣
     *
     * @param memberId
     * @param interests
     * @return
     */
    public Observable<BaseResponse> editInterests(int memberId, Set<String> interests) {
        final EditInterestBody body = new EditInterestBody(memberId, interests);

        // This body is encrypted after serialization, unlike the plain toJson2 bodies sent by most
        // other methods.
        String requestBody = CipherUtil.encrypt(gson.toJson(body));
        // Final copy lets the anonymous handler capture the already encrypted string, so the
        // backup request gets an identical payload without encrypting again.
        final String requestBody2 = requestBody;

        Observable<BaseResponse> observable = service.updateInterest(requestBody)
                .onErrorResumeNext(new ErrorCodeFunc<Throwable, Observable<? extends BaseResponse>>() {
                    @Override
                    public Observable<? extends BaseResponse> extractCode(Throwable err) {
                        if (backupService != null) {
                            return backupService.updateInterest(requestBody2);
                        }
                        return Observable.error(err);
                    }
                })
                .compose(RxSchedulers.<BaseResponse>ioToMain());
        return observable;
    }


    /**
     * 解绑三方账号
     *
     * @param memberId
     * @param account
     * @return
     */
    public Observable<BaseResponse> unbindOauth(int memberId, Bind.BindAccount account) {
        // The bind type is fixed to thirdparty and the provider is carried in the oauth-name field
        // rather than as an account string.
        UnBindBody body = new UnBindBody(memberId, Bind.BindType.thirdparty);
        body.setOauthName(account);
        return unbind(body);
    }

    /**
     * 解绑手机或者邮箱
     *
     * @param memberId
     * @param type
     * @param account
     * @return
     */
    public Observable<BaseResponse> unbindAccount(int memberId, Bind.BindType type, String account) {
        // The caller picks the bind type (for example phone or email) and the account string
        // identifies what to unbind.
        UnBindBody body = new UnBindBody(memberId, type);
        body.setAccount(account);
        return unbind(body);
    }

    /**
     * 绑定
     *
     * @param memberId
     * @param type
     * @param account
     * @param password
     * @param isMd5
     * @param areaCode
     * @param isForce
     * @param theMainAccountType
     * @param thirdParty
     * @param nickName
     * @param checkCode
     * @return
     */
    public Observable<BaseResponse> bind(int memberId, Bind.BindType type, String account, String password,
                                         boolean isMd5, String areaCode, Bind.BindForce isForce,
                                         Bind.BindAccount theMainAccountType, Bind.BindAccount thirdParty,
                                         String nickName, String checkCode) {
        // Pure pass-through to bindAccount with the same arguments in the same order.
        return bindAccount(memberId, type, account, password, isMd5, areaCode, isForce, theMainAccountType,
                thirdParty, nickName, checkCode);
    }

    public Observable<BaseResponse> resetPassword(String phone, String newPassword, String areaCode, String checkCode) {
        // Public phone-based reset; overloads the private resetPassword(ResetBody) by parameter
        // list and delegates to resetByPhone, which hashes the new password.
        return resetByPhone(phone, newPassword, areaCode, checkCode);
    }

    public Observable<BaseResponse> bindAccount(int memberId, Bind.BindType type, String account,
                                                String password, boolean isMd5, String areaCode,
                                                Bind.BindForce isForce, Bind.BindAccount theMainAccountType,
                                                Bind.BindAccount thirdParty, String nickName,String checkCode) {
        // Only the three required fields go in the constructor; each optional field below is set
        // only when its argument is non-null, so a null leaves that field at BindBody's own
        // default.
        BindBody body = new BindBody(memberId, type, account);
        if (password != null) {
            // With isMd5 true the password is hashed before sending; with false it is sent as
            // given, so a caller that already holds a hash passes false to avoid hashing twice.
            if (isMd5) {
                password = Md5Util.md5(password);
            }
            body.setPassword(password);
        }
        if (areaCode != null) {
            body.setAreaCode(areaCode);
        }

        if (isForce != null) {
            body.setIsForce(isForce);
        }

        if (theMainAccountType != null) {
            body.setMainAccountType(theMainAccountType);
        }

        if (thirdParty != null) {
            body.setOauthName(thirdParty);
        }

        if (nickName != null) {
            body.setNickName(nickName);
        }
        if (checkCode != null) {
            body.setCheckCode(checkCode);
        }
        // Resolves to the private bind(BindBody) overload, which performs the request, not the
        // public bind above.
        return bind(body);
    }


    /**
     * 游客登录
     *
     * @param context
     * @param nickName
     * @param avatar
     * @return
     */
    public Observable<LoginInfoResponse> loginTourist(Context context, String nickName, String avatar) {
        // Device details gathered here are attached to the login body so the server receives the
        // model, ids, package, SIM country code, time zone, VPN state and MAC address.
        String deviceModel = DeviceInfo.getModel();

        String deviceId = DeviceInfo.getDeviceUniqueId();
        String packageName = context.getPackageName();
        String deviceId2 = DeviceInfo.getDeviceId(context);

        String simCodeCode = DeviceInfo.getMcc(context);
        String timeZoneId = DeviceInfo.getTimeZoneId();
        String isVpn = DeviceInfo.isVpnConnected();

        String mac = null;
        if ("Android".equals("OTT BOX")) {
            mac = DeviceInfo.getEthernetMacAddress();
        } else {
            mac = DeviceInfo.getWifiMacAddress();
        }
        // The device key is the MD5 of the same context-based device id sent as deviceId2.
        String deviceKey = Md5Util.md5(DeviceInfo.getDeviceId(context));
        // Login type is fixed to tourist and the platform argument to Android.
        LoginBody body = new LoginBody("tourist", "Android", deviceModel,
                deviceId, packageName, deviceId2, deviceKey,nickName,avatar);

        // Unlike the other login paths, these three fields are set without a null check, so null
        // values from DeviceInfo are passed straight to the body.
        body.setSimCode(simCodeCode);
        body.setTimeZone(timeZoneId);
        body.setVpnStatus(isVpn);

        body.setMacAddr(mac);
        return login(body);
    }

    /**
     * 第三方账号登录
     *
     * @param context
     * @param channel
     * @param openId
     * @param accessToken
     * @param nickName
     * @param avatar
     * @param unionId
     * @param touristUid
     * @param thirdPartyInfo
     * @return
     */
    public Observable<LoginInfoResponse> loginThirdParty(Context context, String channel, String openId,
                                                         String accessToken, String nickName, String avatar,
                                                         String unionId,
                                                         int touristUid, Map<String, String> thirdPartyInfo) {
        String deviceModel = DeviceInfo.getModel();

        String deviceId = DeviceInfo.getDeviceUniqueId();
        String packageName = context.getPackageName();

        String deviceId2 = null;

        String mac = null;

        String simCode = null;
        String timeZoneId = null;
        String isVpn = null;

        String terminalName = null;
        String cpuModel = null;

        // Channel "OTT BOX" reports the Ethernet MAC, unique id as second id, terminal name and
        // CPU model; any other channel reports the Wi-Fi MAC, the context device id, SIM country
        // code, time zone and VPN state. A null channel throws NullPointerException here.
        if (channel.equals("OTT BOX")) {
            mac = DeviceInfo.getEthernetMacAddress();
            deviceId2 = DeviceInfo.getDeviceUniqueId();
            terminalName = DeviceInfo.getDeviceModel();
            cpuModel = DeviceInfo.getHardwareId();
        } else {
            mac = DeviceInfo.getWifiMacAddress();
            deviceId2 = DeviceInfo.getDeviceId(context);
            simCode = DeviceInfo.getMcc(context);
            timeZoneId = DeviceInfo.getTimeZoneId();
            isVpn = DeviceInfo.isVpnConnected();
        }

        LoginBody body =
                new LoginBody("thirdparty", channel, deviceModel,
                        deviceId, packageName, deviceId2, openId, accessToken,
                        nickName, avatar, unionId);

        body.setMacAddr(mac);
        // simCode can only be non-null on the non-OTT branch, so time zone and VPN state are sent
        // only together with a SIM country code; if getMcc returns null all three are left out.
        if (simCode != null) {
            body.setSimCode(simCode);
            body.setTimeZone(timeZoneId);
            body.setVpnStatus(isVpn);
        }

        // Second check of the same channel condition so terminal name and CPU model are set only
        // for OTT BOX devices.
        if (channel.equals("OTT BOX")) {
            body.setTerminalName(terminalName);
            body.setCpuModel(cpuModel);
        }


        // The tourist uid is always sent, which lets the server link a prior guest session to this
        // login; the info map is passed through as given.
        body.setTouristUid(touristUid);
        body.setThirdpartyInfo(thirdPartyInfo);
        return login(body);
    }

    /**
     * 手机号登录
     *
     * @param context
     * @param macType
     * @param account
     * @param code
     * @param accessToken
     * @param refreshToken
     * @param isMd5
     * @param touristUid
     * @return
     */
    public Observable<LoginInfoResponse> loginPhone(Context context, String macType, final String account,
                                                    final String code,
                                                    String accessToken,
                                                    String refreshToken,
                                                    boolean isMd5,
                                                    int touristUid) {
        // The verification code fills the passwordOrCode slot of loginByType, and isMd5 decides
        // whether it is hashed before sending.
        return loginByType("phone", context, macType, account, code,
                accessToken, refreshToken, isMd5, touristUid);
    }

    /**
     * 重置密码
     *
     * @param email
     * @return
     */
    public Observable<BaseResponse> resetByEmail(String email) {
        // An email reset carries only the type and address; no new password or verification code
        // is sent, unlike resetByPhone.
        ResetBody body = new ResetBody("email", email);

        return resetPassword(body);
    }

    public Observable<AddCouponResponse> addCoupon(int memberUid,String couponCode){
        // Serialized once into a final string so the backup call resends the same payload.
        final AddCouponBody body = new AddCouponBody(memberUid, couponCode);
        final String requestBody = toJson2(body);
        return service.addCoupon(requestBody)
                .onErrorResumeNext(new ErrorCodeFunc<Throwable, Observable<? extends AddCouponResponse>>() {
                    @Override
                    public Observable<? extends AddCouponResponse> extractCode(Throwable err) {
                        if (backupService!=null){
                            return backupService.addCoupon(requestBody);
                        }
                        return Observable.error(err);
                    }
                })
                .compose(RxSchedulers.<AddCouponResponse>ioToMain());
    }

    public Observable<ExchangeResponse> exchange(int memberUid,String exchangeCode){
        // Same single-serialization and backup fallback pattern as addCoupon, with the exchange
        // endpoint.
        final ExchangeBody body = new ExchangeBody(memberUid,exchangeCode);
        final String requestBody = toJson2(body);
        return service.exchange(requestBody)
                .onErrorResumeNext(new ErrorCodeFunc<Throwable, Observable<? extends ExchangeResponse>>() {
                    @Override
                    public Observable<? extends ExchangeResponse> extractCode(Throwable err) {
                        if (backupService!=null){
                            return backupService.exchange(requestBody);
                        }
                        return Observable.error(err);
                    }
                })
                .compose(RxSchedulers.<ExchangeResponse>ioToMain());
    }

    /**
     * 获取优惠券
     * @param memberUid
     * @param channel
     * @param type
     * @return
     */
    public Observable<GetCouponResponse> getCoupon(int memberUid,String channel,String type){
        // Member uid, channel and type are passed to the body unchanged; no validation happens
        // here.
        final GetCouponBody body = new GetCouponBody(memberUid,channel,type);
        final String requestBody = toJson2(body);
        return service.getCoupon(requestBody)
                .onErrorResumeNext(new ErrorCodeFunc<Throwable, Observable<? extends GetCouponResponse>>() {
                    @Override
                    public Observable<? extends GetCouponResponse> extractCode(Throwable err) {
                        if (backupService != null) {
                            return backupService.getCoupon(requestBody);
                        }
                        return Observable.error(err);
                    }
                })
                .compose(RxSchedulers.<GetCouponResponse>ioToMain());
    }

    /**
     * 获取兴趣
     *
     * @param memberId
     * @param accessToken
     * @return
     */
    public Observable<InterestResponse> getInterests(int memberId, String accessToken) {
        // The access token travels inside the JSON body rather than as a header.
        final String requestBody = toJson2(new InterestBody(memberId, accessToken));
        return service.queryInterest(requestBody)
                .onErrorResumeNext(new ErrorCodeFunc<Throwable, Observable<? extends InterestResponse>>() {
                    @Override
                    public Observable<? extends InterestResponse> extractCode(Throwable err) {
                        if (backupService != null) {
                            return backupService.queryInterest(requestBody);
                        }
                        return Observable.error(err);
                    }
                })
                .compose(RxSchedulers.<InterestResponse>ioToMain());
    }

    /**
     * 校验验证码
     *
     * @param account
     * @param code
     * @param type
     * @return
     */
    public Observable<BaseResponse> checkCode(String account, String code, String type) {
        // The type argument is passed to the body unchanged, so it must match a value the server
        // expects.
        final String requestBody = toJson2(new CheckCodeBody(account, code, type));
        return service.checkCode(requestBody)
                .onErrorResumeNext(new ErrorCodeFunc<Throwable, Observable<? extends BaseResponse>>() {
                    @Override
                    public Observable<? extends BaseResponse> extractCode(Throwable err) {
                        if (backupService != null) {
                            return backupService.checkCode(requestBody);
                        }
                        return Observable.error(err);
                    }
                })
                .compose(RxSchedulers.<BaseResponse>ioToMain());
    }

    /**
     * 发送验证码
     *
     * @param account
     * @param areaCode
     * @param type
     * @return
     */
    public Observable<BaseResponse> sendCode(String account, String areaCode, String type) {
        // areaCode may be irrelevant for some types; it is passed to the body unchanged whatever
        // its value.
        final String requestBody = toJson2(new SendCodeBody(account, areaCode, type));
        return service.sendCode(requestBody)
                .onErrorResumeNext(new ErrorCodeFunc<Throwable, Observable<? extends BaseResponse>>() {
                    @Override
                    public Observable<? extends BaseResponse> extractCode(Throwable err) {
                        if (backupService != null) {
                            return backupService.sendCode(requestBody);
                        }
                        return Observable.error(err);
                    }
                })
                .compose(RxSchedulers.<BaseResponse>ioToMain());
    }



    /**
     * 邮箱注册
     *
     * @param email
     * @param password
     * @param touristUid
     * @param exchangeCode
     * @return
     */
    public Observable<BaseResponse> register(String email, String password, int touristUid, String exchangeCode) {
        // The password is always hashed here, so callers pass plain text.
        String passwordMd5 = Md5Util.md5(password);
        RegisterBody body =
                new RegisterBody("email", "Android", email, passwordMd5, touristUid);
        // TextUtils.isEmpty treats null and "" the same, so either leaves the exchange code unset.
        if (!TextUtils.isEmpty(exchangeCode)) {
            body.setExchangeCode(exchangeCode);
        }
        return register(body);
    }

    /**
     * 邮箱登录
     *
     * @param context
     * @param macType
     * @param email
     * @param password
     * @param accessToken
     * @param refreshToken
     * @param isMd5
     * @param touristUid
     * @return
     */
    public Observable<LoginInfoResponse> loginByEmail(Context context, String macType, final String email,
                                                      final String password,
                                                      String accessToken,
                                                      String refreshToken,
                                                      boolean isMd5,
                                                      int touristUid) {
        // Email login shares loginByType with phone login; only the login type string differs.
        return loginByType("email", context, macType, email, password,
                accessToken, refreshToken, isMd5, touristUid);
    }

    /**
     * 手机号注册
     *
     * @param phone
     * @param password
     * @param areaCode
     * @param touristUid
     * @param accessToken
     * @param exchangeCode
     * @return
     */
    public Observable<BaseResponse> registerByPhone(String phone, String password, String areaCode, int touristUid,
                                                    String accessToken, String exchangeCode) {
        // Same always-hash rule as email registration; this constructor also carries the area code
        // and access token.
        String passwordMd5 = Md5Util.md5(password);
        RegisterBody body =
                new RegisterBody("phone", "Android", phone, passwordMd5, areaCode,
                        touristUid, accessToken);
        // Exchange code is optional; null or empty omits it.
        if (!TextUtils.isEmpty(exchangeCode)) {
            body.setExchangeCode(exchangeCode);
        }
        return register(body);
    }

    public Observable<AuthResponse> authenticate(String cardNumber,String userName,String appId){
        // Card number, user name and app id are sent as plain JSON through toJson2 with the usual
        // backup fallback.
        final AuthBody body = new AuthBody(cardNumber,userName,appId);
        final String requestBody = toJson2(body);
        return service.authenticate(requestBody)
                .onErrorResumeNext(new ErrorCodeFunc<Throwable, Observable<? extends AuthResponse>>() {
                    @Override
                    public Observable<? extends AuthResponse> extractCode(Throwable err) {
                        if (backupService != null) {
                            return backupService.authenticate(requestBody);
                        }
                        return Observable.error(err);
                    }
                })
                .compose(RxSchedulers.<AuthResponse>ioToMain());
    }

    /**
     * 手机号重置密码
     *
     * @param phone
     * @param newPassword
     * @param areaCode
     * @param checkCode
     * @return
     */
    public Observable<BaseResponse> resetByPhone(String phone, String newPassword, String areaCode,
                                                 String checkCode) {
        // The new password is always hashed, so callers must pass plain text.
        newPassword = Md5Util.md5(newPassword);
        ResetBody body =
                new ResetBody("phone", phone, newPassword, areaCode, checkCode);
        return resetPassword(body);
    }


    /**
     * 上传文件
     *
     * @param memberId
     * @param imgPart
     * @return
     */
    public Observable<UploadAvatarBean> uploadAvatar(final String memberId, final MultipartBody.Part imgPart) {
        Gson gson = new GsonBuilder()
                .disableHtmlEscaping()
                .create();
        UserData userData = new UserData(memberId);
        // Only the member id is serialized and encrypted; the image travels as a separate
        // multipart part.
        final String data = CipherUtil.encrypt(gson.toJson(userData));
        return service.uploadIcon(data, imgPart)
                .onErrorResumeNext(new ErrorCodeFunc<Throwable, Observable<? extends UploadAvatarBean>>() {
                    @Override
                    public Observable<? extends UploadAvatarBean> extractCode(Throwable err) {
                        if (backupService != null) {
                            // The same multipart part object is reused for the backup request.
                            return backupService.uploadIcon(data, imgPart);
                        }

                        return Observable.error(err);
                    }
                })
                .compose(RxSchedulers.<UploadAvatarBean>computationToMain());
    }

    /**
     * 获取会员信息
     *
     * @param body
     * @return
     */
    public Observable<MemberInfoResponse> queryMember(QueryMemberBody body) {
        // The JSON body is sent to the auth-info endpoint; getMemberInfo is a convenience wrapper
        // that builds this body.
        final String requestBody = toJson2(body);
        Observable<MemberInfoResponse> observable =
                service.getAuthInfo(requestBody)
                        .onErrorResumeNext(new ErrorCodeFunc<Throwable, Observable<? extends MemberInfoResponse>>() {
                            @Override
                            public Observable<? extends MemberInfoResponse> extractCode(Throwable err) {
                                if (backupService != null) {
                                    return backupService.getAuthInfo(requestBody);
                                }
                                return Observable.error(err);
                            }
                        })
                        .compose(RxSchedulers.<MemberInfoResponse>ioToMain());
        return observable;
    }


    /**
     * Private worker for bindAccount; a plain JSON body, not encrypted.
     */
    private Observable<BaseResponse> bind(BindBody body) {
        final String requestBody = toJson2(body);
        Observable<BaseResponse> observable =
                service.bind(requestBody)
                        .onErrorResumeNext(new ErrorCodeFunc<Throwable, Observable<? extends BaseResponse>>() {
                            @Override
                            public Observable<? extends BaseResponse> extractCode(Throwable err) {

                                if (backupService != null) {
                                    return backupService.bind(requestBody);
                                }

                                return Observable.error(err);
                            }
                        })
                        .compose(RxSchedulers.<BaseResponse>ioToMain());

        return observable;
    }

    /**
     * Shared sender for every login path (tourist, third-party, phone, email), so changes to
     * fallback or scheduling here affect all of them.
     */
    private Observable<LoginInfoResponse> login(LoginBody body) {
        final String requestBody = toJson2(body);
        Observable<LoginInfoResponse> observable =
                service.login(requestBody)
                        .onErrorResumeNext(new ErrorCodeFunc<Throwable, Observable<? extends LoginInfoResponse>>() {
                            @Override
                            public Observable<? extends LoginInfoResponse> extractCode(Throwable err) {

                                if (backupService != null) {
                                    return backupService.login(requestBody);
                                }
                                return Observable.error(err);
                            }
                        })
                        .compose(RxSchedulers.<LoginInfoResponse>ioToMain());
        return observable;
    }

    /**
     * Common builder for phone and email logins; macType plays the same role as channel in
     * loginThirdParty, and a null macType throws NullPointerException at the first equals.
     */
    public Observable<LoginInfoResponse> loginByType(String loginType, Context context,
                                                     String macType,
                                                     String account, String passwordOrCode,
                                                     String accessToken,
                                                     String refreshToken,
                                                     boolean isMd5,
                                                     int touristUid) {
        String deviceModel = DeviceInfo.getModel();

        String deviceId = DeviceInfo.getDeviceUniqueId();
        String packageName = context.getPackageName();
        String deviceId2 = null;


        String mac = null;

        String simCode = null;
        String timeZoneId = null;
        String isVpn = null;

        String terminalName = null;
        String cpuModel = null;

        // Same device-type split as loginThirdParty: OTT BOX reports wired details and hardware
        // ids, anything else reports Wi-Fi and mobile details.
        if (macType.equals("OTT BOX")) {
            mac = DeviceInfo.getEthernetMacAddress();
            deviceId2 = DeviceInfo.getDeviceUniqueId();
            terminalName = DeviceInfo.getDeviceModel();
            cpuModel = DeviceInfo.getHardwareId();
        } else {
            mac = DeviceInfo.getWifiMacAddress();
            deviceId2 = DeviceInfo.getDeviceId(context);
            simCode = DeviceInfo.getMcc(context);
            timeZoneId = DeviceInfo.getTimeZoneId();
            isVpn = DeviceInfo.isVpnConnected();
        }

        // With isMd5 true the secret is hashed, for example a plain password; with false it is
        // sent unchanged, for example a verification code.
        String password = isMd5 ? Md5Util.md5(passwordOrCode) : passwordOrCode;
        LoginBody body =
                new LoginBody(loginType, macType, deviceModel,
                        deviceId, packageName, deviceId2, account, password, accessToken, refreshToken);

        // touristUid and MAC are set on every login; the mobile-only fields follow only when a SIM
        // country code was found.
        body.setTouristUid(touristUid);
        body.setMacAddr(mac);
        if (simCode != null) {
            body.setSimCode(simCode);
            body.setTimeZone(timeZoneId);
            body.setVpnStatus(isVpn);
        }

        // Terminal name and CPU model are only collected on the OTT BOX branch, so they are only
        // set there.
        if (macType.equals("OTT BOX")) {
            body.setTerminalName(terminalName);
            body.setCpuModel(cpuModel);
        }

        return login(body);
    }


    /**
     * Profile and password updates share this path; the JSON is encrypted before sending.
     */
    private Observable<BaseResponse> updateMember(MemberBody body) {
        String requestBody = gson.toJson(body);
        requestBody = CipherUtil.encrypt(requestBody);

        // Final copy of the encrypted string for the anonymous handler, so the backup call sends
        // the same ciphertext.
        final String requestBody2 = requestBody;
        Observable<BaseResponse> observable =
                service.updateAuthInfo(requestBody)
                        .onErrorResumeNext(new ErrorCodeFunc<Throwable, Observable<? extends BaseResponse>>() {
                            @Override
                            public Observable<? extends BaseResponse> extractCode(Throwable err) {

                                if (backupService != null) {
                                    return backupService.updateAuthInfo(requestBody2);
                                }

                                return Observable.error(err);
                            }
                        })
                        .compose(RxSchedulers.<BaseResponse>ioToMain());
        return observable;
    }

    /**
     * Private worker for both email and phone registration; the body is sent as plain JSON.
     */
    private Observable<BaseResponse> register(RegisterBody body) {
        final String requestBody = toJson2(body);
        Observable<BaseResponse> observable =
                service.register(requestBody)
                        .onErrorResumeNext(new ErrorCodeFunc<Throwable, Observable<? extends BaseResponse>>() {
                            @Override
                            public Observable<? extends BaseResponse> extractCode(Throwable err) {

                                if (backupService != null) {
                                    return backupService.register(requestBody);
                                }

                                return Observable.error(err);
                            }
                        })
                        .compose(RxSchedulers.<BaseResponse>ioToMain());
        return observable;
    }

    /**
     * Private worker for both email and phone resets, reached through resetByEmail and
     * resetByPhone.
     */
    private Observable<BaseResponse> resetPassword(ResetBody body) {
        final String requestBody = toJson2(body);
        Observable<BaseResponse> observable =
                service.resetPassword(requestBody)
                        .onErrorResumeNext(new ErrorCodeFunc<Throwable, Observable<? extends BaseResponse>>() {
                            @Override
                            public Observable<? extends BaseResponse> extractCode(Throwable err) {

                                if (backupService != null) {
                                    return backupService.resetPassword(requestBody);
                                }

                                return Observable.error(err);
                            }
                        })
                        .compose(RxSchedulers.<BaseResponse>ioToMain());
        return observable;
    }

    /**
     * Private worker for unbindOauth and unbindAccount; sends plain JSON with the usual single
     * backup retry.
     */
    private Observable<BaseResponse> unbind(UnBindBody body) {
        final String requestBody = toJson2(body);
        Observable<BaseResponse> observable =
                service.unbind(requestBody)
                        .onErrorResumeNext(new ErrorCodeFunc<Throwable, Observable<? extends QueryBindResponse>>() {
                            @Override
                            public Observable<? extends QueryBindResponse> extractCode(Throwable err) {
                                if (backupService != null) {
                                    return backupService.unbind(requestBody);
                                }
                                return Observable.error(err);
                            }
                        })
                        .compose(RxSchedulers.<BaseResponse>ioToMain());
        return observable;
    }

    /**
     * 创建RetrofitService
     *
     * @param url
     * @return
     */
    private MemberApi createService(String url) {
        // Fails fast with a clear message rather than letting the Retrofit builder reject a null
        // base URL.
        if (url == null) {
            throw new NullPointerException("url can't be null!");
        }



        // Connect, read and write each time out after 20 seconds; a timeout surfaces as an error
        // that the per-call handlers may route to the backup service.
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(20, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .writeTimeout(20, TimeUnit.SECONDS)
                .addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        Request newest = chain.request();
                        // Logs the string form of every outgoing request through Priorities under
                        // the label "request" before it is sent.
                        Priorities.applyHighMedium("request", newest.toString());
                        // The request is forwarded unchanged; the interceptor only observes.
                        return chain.proceed(newest);
                    }
                })
                .build();

        Retrofit retrofit = new Retrofit.Builder()
                .client(client)
                .baseUrl(url)
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(JsonConverterFactory.createDefault(true))
                .build();
        // Builds the proxy whose methods send the JSON strings prepared above.
        return retrofit.create(MemberApi.class);
    }
}
