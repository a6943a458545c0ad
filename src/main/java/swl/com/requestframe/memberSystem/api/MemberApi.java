package swl.com.requestframe.memberSystem.api;

import okhttp3.MultipartBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;

import rx.Observable;

import swl.com.requestframe.entity.CountryCodeBean;
import swl.com.requestframe.entity.UploadAvatarBean;
import swl.com.requestframe.memberSystem.response.AddCouponResponse;
import swl.com.requestframe.memberSystem.response.AuthResponse;
import swl.com.requestframe.memberSystem.response.BaseResponse;
import swl.com.requestframe.memberSystem.response.ExchangeResponse;
import swl.com.requestframe.memberSystem.response.GetCouponResponse;
import swl.com.requestframe.memberSystem.response.InterestResponse;
import swl.com.requestframe.memberSystem.response.LoginInfoResponse;
import swl.com.requestframe.memberSystem.response.MemberInfoResponse;
import swl.com.requestframe.memberSystem.response.QueryBindResponse;

/**
 * 会员系统接口
 */
public interface MemberApi {
	/**
	 * 注册
	 */
	@Headers("Content-type:application/json;charset=utf-8")
	@POST("/api/MMS/register")
	Observable<BaseResponse> register(@Body String body);

	/**
	 * 重置
	 */
	@Headers("Content-type:application/json;charset=utf-8")
	@POST("/api/MMS/reset")
	Observable<BaseResponse> resetPassword(@Body String body);


	/**
	 * 获取会员详细信息
	 */
	@Headers("Content-type:application/json;charset=utf-8")
	@POST("/api/MMS/terminal/authInfo")
	Observable<MemberInfoResponse> getAuthInfo(@Body String body);

	/**
	 * 更新会员详细信息
	 */
	@PUT("/api/MMS/terminal/authInfo")
	Observable<BaseResponse> updateAuthInfo(@Body String body);

	/**
	 * 鉴权
	 */
	@Headers("Content-type:application/json;charset=utf-8")
	@POST("/api/MMS/terminal/auth")
	Observable<AuthResponse> authenticate(@Body String body);

	/**
	 * 查询绑定情况
	 */
	@Headers("Content-type:application/json;charset=utf-8")
	@POST("/api/MMS/queryBind")
	Observable<QueryBindResponse> queryBind(@Body String body);

	/**
	 * 绑定
	 */
	@Headers("Content-type:application/json;charset=utf-8")
	@POST("/api/MMS/bind")
	Observable<BaseResponse> bind(@Body String body);


	/**
	 * 解绑
	 */
	@Headers("Content-type:application/json;charset=utf-8")
	@POST("/api/MMS/unbind")
	Observable<QueryBindResponse> unbind(@Body String body);

	/**
	 * 查询偏好
	 */
	@Headers("Content-type:application/json;charset=utf-8")
	@POST("/api/MMS/terminal/interest")
	Observable<InterestResponse> queryInterest(@Body String body);

	/**
	 * 更新偏好
	 */
	@PUT("/api/MMS/terminal/interest")
	Observable<BaseResponse> updateInterest(@Body String body);

	/**
	 * 验证码校对
	 */
	@Headers("Content-type:application/json;charset=utf-8")
	@POST("/api/MMS/checkCode")
	Observable<BaseResponse> checkCode(@Body String body);

	/**
	 * 验证码获取
	 */
	@Headers("Content-type:application/json;charset=utf-8")
	@POST("/api/MMS/sendCode")
	Observable<BaseResponse> sendCode(@Body String body);


	/**
	 * 添加优惠卷
	 */
	@Headers("Content-type:application/json;charset=utf-8")
	@POST("/api/MMS/terminal/coupon/add")
	Observable<AddCouponResponse> addCoupon(@Body String body);

	/**
	 * 优惠卷获取
	 */
	@Headers("Content-type:application/json;charset=utf-8")
	@POST("/api/MMS/terminal/coupon/get")
	Observable<GetCouponResponse> getCoupon(@Body String body);

	/**
	 * 登录
	 */
	@Headers("Content-type:application/json;charset=utf-8")
	@POST("/api/MMS/terminal/login")
	Observable<LoginInfoResponse> login(@Body String body);
	/**
	 * 兑换
	 */
	@Headers("Content-type:application/json;charset=utf-8")
	@POST("/api/MMS/terminal/exchange")
	Observable<ExchangeResponse> exchange(@Body String body);

	/**
	 * 上传头像
	 */
	@Multipart
	@POST("/api/MMS/terminal/icon")
	Observable<UploadAvatarBean> uploadIcon(@Part("data") String data, @Part MultipartBody.Part file);

	/**
	 * 获取国家区号
	 */
	@GET("/api/MMS/terminal/countryCode")
	Observable<CountryCodeBean> getCountryCodes();
}
