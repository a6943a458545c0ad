/*
 * Sets only the user token and user name; unlike its siblings, its constructor leaves the
 * inherited portalCode untouched.
 */
package swl.com.requestframe.requestBody;

/**
 * 门户信息请求
 */
public class PortalInfoBody extends BaseRequestBody {

    public PortalInfoBody() {
    }

    public PortalInfoBody(String userToken, String userName) {
        this.userToken = userToken;
        this.userName = userName;
    }
}
