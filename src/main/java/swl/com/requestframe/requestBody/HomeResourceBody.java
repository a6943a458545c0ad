/*
 * Adds one int, version, to the user token, user name and portal code held in inherited fields;
 * built empty, version stays zero until set.
 */
package swl.com.requestframe.requestBody;

/**
 * 首页内容请求
 */
public class HomeResourceBody extends BaseRequestBody {
    public int version;

    public HomeResourceBody() {
    }

    public HomeResourceBody(String userToken, String userName, String portalCode, int version) {
        this.userToken = userToken;
        this.userName = userName;
        this.portalCode = portalCode;
        this.version = version;
    }

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }
}
