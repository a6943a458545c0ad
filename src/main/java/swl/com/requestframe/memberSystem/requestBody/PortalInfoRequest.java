/*
 * Holds a paged query keyed by user id and access token, as public fields with matching getters
 * and setters; the no-argument constructor leaves both strings null and both page values 0.
 */
package swl.com.requestframe.memberSystem.requestBody;

public class PortalInfoRequest {
    public String userId;
    public String accessToken;
    /**
     * Page size and page number are plain ints, so a request built empty and never set holds 0 for
     * each rather than null.
     */
    public int pageSize;
    public int pageNum;

    public PortalInfoRequest() {
    }

    public PortalInfoRequest(String userId, String accessToken, int pageSize, int pageNum) {
        this.userId = userId;
        this.accessToken = accessToken;
        this.pageSize = pageSize;
        this.pageNum = pageNum;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getPageNum() {
        return pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }
}
