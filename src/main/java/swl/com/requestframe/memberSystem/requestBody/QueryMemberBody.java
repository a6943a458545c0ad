/*
 * Pairs a member id with an access token for a member query; the no-argument constructor leaves
 * memberId at 0 and accessToken null, to be filled through the setters or public fields.
 */
package swl.com.requestframe.memberSystem.requestBody;

public class QueryMemberBody {
    public int memberId;
    public String accessToken;

    public QueryMemberBody() {
    }

    public QueryMemberBody(int memberId, String accessToken) {
        this.memberId = memberId;
        this.accessToken = accessToken;
    }

    public int getMemberId() {
        return memberId;
    }

    public void setMemberId(int memberId) {
        this.memberId = memberId;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }
}
