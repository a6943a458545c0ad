/*
 * Wraps only a member id for a bind query; built with no arguments, memberId stays 0 until set.
 */
package swl.com.requestframe.memberSystem.requestBody;

public class QueryBindBody {
    public int memberId;

    public QueryBindBody() {
    }

    public QueryBindBody(int memberId) {
        this.memberId = memberId;
    }

    public int getMemberId() {
        return memberId;
    }

    public void setMemberId(int memberId) {
        this.memberId = memberId;
    }
}
