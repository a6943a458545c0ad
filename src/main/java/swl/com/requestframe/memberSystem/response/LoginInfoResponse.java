/*
 * Login reply: the inherited return code and error message plus a LoginInfoData payload, null
 * until set.
 */
package swl.com.requestframe.memberSystem.response;

/**
 * 登录
 */
public class LoginInfoResponse extends BaseResponse implements java.io.Serializable {
    public LoginInfoData data;

    public LoginInfoData getData() {
        return data;
    }

    public void setData(LoginInfoData data) {
        this.data = data;
    }
}
