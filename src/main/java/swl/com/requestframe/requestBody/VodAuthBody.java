/*
 * Holds a content id string and an int costType with the inherited user token, user name and
 * portal code; costType stays zero when the empty constructor is used.
 */
package swl.com.requestframe.requestBody;

/**
 * 点播鉴权请求
 */
public class VodAuthBody extends BaseRequestBody {
    public String contentId;
    public int costType;

    public VodAuthBody() {
    }

    public VodAuthBody(String userToken, String userName, String portalCode, String contentId, int costType) {
        this.userToken = userToken;
        this.userName = userName;
        this.portalCode = portalCode;
        this.contentId = contentId;
        this.costType = costType;
    }

    public String getContentId() {
        return contentId;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public int getCostType() {
        return costType;
    }

    public void setCostType(int costType) {
        this.costType = costType;
    }
}
