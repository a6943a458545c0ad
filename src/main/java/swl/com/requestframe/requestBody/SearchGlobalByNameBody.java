/*
 * Matches SearchByNameBody without its int type: only a name and a list string beside the
 * inherited user token, user name and portal code, all stored as given.
 */
package swl.com.requestframe.requestBody;

/**
 * 全局搜索
 */
public class SearchGlobalByNameBody extends BaseRequestBody {
    public String name;
    public String list;

    public SearchGlobalByNameBody() {
    }

    public SearchGlobalByNameBody(String userToken, String userName, String portalCode, String name, String list) {
        this.userToken = userToken;
        this.userName = userName;
        this.portalCode = portalCode;
        this.name = name;
        this.list = list;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getList() {
        return list;
    }

    public void setList(String list) {
        this.list = list;
    }
}
