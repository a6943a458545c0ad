package swl.com.requestframe.cyhd.api2;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

import rx.Observable;

import swl.com.requestframe.cyhd.response.LoginResult;

/**
 * Login of MemberService: the body is the CipherUtil-encrypted JSON of LoginBean.
 */
public interface LoginApi {

    @Headers("Content-type:application/json;charset=utf-8")
    @POST("/cyhd/login")
    Observable<LoginResult> login(@Body String content);
}
