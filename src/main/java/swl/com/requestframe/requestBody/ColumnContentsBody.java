/*
 * Holds a paged column-content request: a column id, a flag string and a page number and size,
 * plus the user token, user name and portal code, which the constructor writes into fields the
 * superclass declares. It matches ColumnByNumberBody without the num count, and values are stored
 * exactly as given.
 */
package swl.com.requestframe.requestBody;

/**
 * 栏目内容分页请求
 */
public class ColumnContentsBody extends BaseRequestBody {
    /**
     * An int, so a caller holding the id as text must parse it before building the body.
     */
    public int columnId;
    public String flag;
    public int pageNum;
    public int pageSize;

    public ColumnContentsBody() {
    }

    public ColumnContentsBody(String userToken, String userName, String portalCode, int columnId, String flag, int pageNum, int pageSize) {
        this.userToken = userToken;
        this.userName = userName;
        this.portalCode = portalCode;
        this.columnId = columnId;
        this.flag = flag;
        this.pageNum = pageNum;
        this.pageSize = pageSize;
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
}
