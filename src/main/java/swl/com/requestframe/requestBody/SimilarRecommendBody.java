/*
 * Builds a request body for similar-content recommendations, adding an item id, type, optional
 * programType and a start..end window to the shared token, user name and portal code from
 * BaseRequestBody. Each constructor picks the window at random, so repeated requests for the same
 * item can ask for different slices.
 */
package swl.com.requestframe.requestBody;

public class SimilarRecommendBody extends BaseRequestBody {
    private String contentId;
    private int end;
    private String programType;
    private int start;
    private String type;

    public SimilarRecommendBody(String userToken, String userName, String portalCode, String type, String contentId) {
        this.userToken = userToken;
        this.userName = userName;
        this.portalCode = portalCode;
        this.type = type;
        this.contentId = contentId;
        // Math.random() is in [0,1), so start is 1..44 and end is start+6; e.g. random 0.5 gives
        // start 23, end 29.
        this.start = ((int) (Math.random() * 44) + 1);
        this.end = this.start + 6;
    }

    public SimilarRecommendBody(String userToken, String userName, String portalCode, String type, String contentId,String programType) {
        this.userToken = userToken;
        this.userName = userName;
        this.portalCode = portalCode;
        this.type = type;
        this.contentId = contentId;
        this.programType = programType;
        // The first constructor leaves programType null; this one sets it and uses the same 1..44
        // start and six-wide window.
        this.start = ((int) (Math.random() * 44) + 1);
        this.end = this.start + 6;
    }

    public SimilarRecommendBody(String userToken, String userName, String portalCode, String type, String contentId,String programType, int count) {
        this.userToken = userToken;
        this.userName = userName;
        this.portalCode = portalCode;
        this.type = type;
        this.contentId = contentId;
        this.programType = programType;
        // For count below 50, start falls in 1..(50-count) and end = start+count stays at most 50;
        // e.g. count 10 gives start 1..40, end 11..50. At count 50, start is always 1 and end is
        // 51.
        this.start = (int) (Math.random() * (50 - count)) + 1;
        this.end = this.start + count;
    }

    public String getContentId() {
        return this.contentId;
    }

    public int getEnd() {
        return this.end;
    }

    @Override
    public String getPortalCode() {
        return this.portalCode;
    }

    public String getProgramType() {
        return this.programType;
    }

    public int getStart() {
        return this.start;
    }

    public String getType() {
        return this.type;
    }

    @Override
    public String getUserName() {
        return this.userName;
    }

    @Override
    public String getUserToken() {
        return this.userToken;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public void setEnd(int end) {
        this.end = end;
    }

    @Override
    public void setPortalCode(String portalCode) {
        this.portalCode = portalCode;
    }

    public void setProgramType(String programType) {
        this.programType = programType;
    }

    public void setStart(int start) {
        this.start = start;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public void setUserName(String userName) {
        this.userName = userName;
    }

    @Override
    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }
}
