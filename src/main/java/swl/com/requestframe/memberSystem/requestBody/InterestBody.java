/*
 * Carries a member id and an access token for a request about that member's interests; the empty
 * constructor leaves memberId at 0 and accessToken null until set.
 */
package swl.com.requestframe.memberSystem.requestBody;

public class InterestBody {
    public int memberId;
    public String accessToken;

    public InterestBody() {
    }

    public InterestBody(int memberId, String accessToken) {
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
