/*
 * Bookmark request that adds a code, play type, programme content id, video type and optional
 * paging to the inherited user fields.
 */
package swl.com.requestframe.requestBody;

/**
 * 书签请求；unset paging fields stay out of the JSON
 */
public class BookMarkBody extends BaseRequestBody {
    public String code;
    public String playType;
    public String programContentId;
    public String videoType;
    /**
     * Integer rather than int, so an unset page number or size is null instead of 0, which keeps
     * it apart from an explicit 0.
     */
    public Integer pageNum;
    public Integer pageSize;

    public BookMarkBody() {
    }

    /**
     * Fills the three inherited fields plus code and playType; programContentId, videoType,
     * pageNum and pageSize stay null until their setters are called.
     */
    public BookMarkBody(String userToken, String userName, String portalCode, String code, String playType) {
        this.userToken = userToken;
        this.userName = userName;
        this.portalCode = portalCode;
        this.code = code;
        this.playType = playType;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getPlayType() {
        return playType;
    }

    public void setPlayType(String playType) {
        this.playType = playType;
    }

    public String getProgramContentId() {
        return programContentId;
    }

    public void setProgramContentId(String programContentId) {
        this.programContentId = programContentId;
    }

    public String getVideoType() {
        return videoType;
    }

    public void setVideoType(String videoType) {
        this.videoType = videoType;
    }

    public Integer getPageNum() {
        return pageNum;
    }

    public void setPageNum(Integer pageNum) {
        this.pageNum = pageNum;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }
}
