/*
 * Holds an int type, a contentId string and a list string, plus the inherited user token, user
 * name and portal code.
 */
package swl.com.requestframe.requestBody;

/**
 * 今日节目请求
 */
public class TodayAdvanceBody extends BaseRequestBody {
    public int type;
    public String contentId;
    public String list;

    public TodayAdvanceBody() {
    }

    /**
     * Fills all six fields; the empty constructor instead leaves type at zero and both strings at
     * null.
     */
    public TodayAdvanceBody(String userToken, String userName, String portalCode, int type, String contentId, String list) {
        this.userToken = userToken;
        this.userName = userName;
        this.portalCode = portalCode;
        this.type = type;
        this.contentId = contentId;
        this.list = list;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getContentId() {
        return contentId;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public String getList() {
        return list;
    }

    public void setList(String list) {
        this.list = list;
    }
}
