/*
 * Adds a single string, list, to the inherited user token, user name and portal code; the value is
 * kept as one string and never parsed here.
 */
package swl.com.requestframe.requestBody;

/**
 * 热搜请求
 */
public class HotSearchBody extends BaseRequestBody {
    public String list;

    public HotSearchBody() {
    }

    public HotSearchBody(String userToken, String userName, String portalCode, String list) {
        this.userToken = userToken;
        this.userName = userName;
        this.portalCode = portalCode;
        this.list = list;
    }

    public String getList() {
        return list;
    }

    public void setList(String list) {
        this.list = list;
    }
}
