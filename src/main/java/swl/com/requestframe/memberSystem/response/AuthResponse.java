package swl.com.requestframe.memberSystem.response;

/**
 * 认证
 */
public class AuthResponse extends BaseResponse implements java.io.Serializable {
}
