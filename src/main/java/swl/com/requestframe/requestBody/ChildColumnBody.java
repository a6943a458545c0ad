/*
 * Child-column request: a column id and a flag on top of the inherited user token, user name and
 * portal code.
 */
package swl.com.requestframe.requestBody;

/**
 * 下级栏目请求
 */
public class ChildColumnBody extends BaseRequestBody {
    /**
     * A plain int, so a body built with the no-argument constructor and never set carries column
     * id 0.
     */
    public int columnId;
    public String flag;

    public ChildColumnBody() {
    }

    public ChildColumnBody(String userToken, String userName, String portalCode, int columnId, String flag) {
        this.userToken = userToken;
        this.userName = userName;
        this.portalCode = portalCode;
        this.columnId = columnId;
        this.flag = flag;
    }

    public int getColumnId() {
        return columnId;
    }

    public void setColumnId(int columnId) {
        this.columnId = columnId;
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }
}
