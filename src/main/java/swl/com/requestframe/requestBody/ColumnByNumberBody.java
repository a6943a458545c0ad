/*
 * Holds the fields of a column-content request that asks both for a page (pageNum, pageSize) and
 * for a count num, beside the user token, user name and portal code, which the constructor stores
 * in fields the superclass declares. Every field is public and also has a getter and setter;
 * nothing checks ranges, so a zero or negative page value is kept as given.
 */
package swl.com.requestframe.requestBody;

/**
 * 按数量取栏目内容
 */
public class ColumnByNumberBody extends BaseRequestBody {
    public int columnId;
    public String flag;
    public int pageNum;
    public int pageSize;
    public int num;

    /**
     * Leaves the ints here at zero and flag at null until a setter or direct assignment fills
     * them.
     */
    public ColumnByNumberBody() {
    }

    public ColumnByNumberBody(String userToken, String userName, String portalCode, int columnId, String flag, int pageNum, int pageSize, int num) {
        this.userToken = userToken;
        this.userName = userName;
        this.portalCode = portalCode;
        this.columnId = columnId;
        this.flag = flag;
        this.pageNum = pageNum;
        this.pageSize = pageSize;
        this.num = num;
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

    public int getPageNum() {
        return pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }
}
