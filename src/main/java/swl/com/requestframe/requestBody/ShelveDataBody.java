/*
 * Holds a shelf-data request: an int sceneType, a String pageOffset, int limit and offset, and a
 * String actionType, beside the inherited user token, user name and portal code. Values are stored
 * as given with no range checks.
 */
package swl.com.requestframe.requestBody;

/**
 * 货架数据请求
 */
public class ShelveDataBody extends BaseRequestBody {
    public int sceneType;
    /**
     * A String kept apart from the int offset below; setting one never changes the other, so the
     * caller fills whichever the request needs.
     */
    public String pageOffset;
    public int limit;
    public int offset;
    public String actionType;

    public ShelveDataBody() {
    }

    /**
     * Takes eight arguments in field order; limit and offset are adjacent ints, so passing them
     * swapped still compiles.
     */
    public ShelveDataBody(String userToken, String userName, String portalCode, int sceneType, String pageOffset, int limit, int offset, String actionType) {
        this.userToken = userToken;
        this.userName = userName;
        this.portalCode = portalCode;
        this.sceneType = sceneType;
        this.pageOffset = pageOffset;
        this.limit = limit;
        this.offset = offset;
        this.actionType = actionType;
    }

    public int getSceneType() {
        return sceneType;
    }

    public void setSceneType(int sceneType) {
        this.sceneType = sceneType;
    }

    public String getPageOffset() {
        return pageOffset;
    }

    public void setPageOffset(String pageOffset) {
        this.pageOffset = pageOffset;
    }

    public int getLimit() {
        return limit;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public int getOffset() {
        return offset;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public String getActionType() {
        return actionType;
    }

    public void setActionType(String actionType) {
        this.actionType = actionType;
    }
}
