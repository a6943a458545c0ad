/*
 * Adds no fields of its own: it carries just the user token, user name and portal code set on
 * inherited fields.
 */
package swl.com.requestframe.requestBody;

/**
 * 根栏目请求
 */
public class RootColumnBody extends BaseRequestBody {

    public RootColumnBody() {
    }

    public RootColumnBody(String userToken, String userName, String portalCode) {
        this.userToken = userToken;
        this.userName = userName;
        this.portalCode = portalCode;
    }
}
