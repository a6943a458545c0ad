/*
 * Carries a column id and a type string for a column recommendation, together with the user token,
 * user name and portal code that the full constructor sets on inherited fields; the empty
 * constructor leaves columnId at zero and type at null.
 */
package swl.com.requestframe.requestBody;

/**
 * 栏目推荐请求
 */
public class ColumnRecommendResourceBody extends BaseRequestBody {
    public int columnId;
    public String type;

    public ColumnRecommendResourceBody() {
    }

    public ColumnRecommendResourceBody(String userToken, String userName, String portalCode, int columnId, String type) {
        this.userToken = userToken;
        this.userName = userName;
        this.portalCode = portalCode;
        this.columnId = columnId;
        this.type = type;
    }

    public int getColumnId() {
        return columnId;
    }

    public void setColumnId(int columnId) {
        this.columnId = columnId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
