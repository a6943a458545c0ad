/*
 * Describes an unbind request by member id and a Bind.BindType, optionally with an account string
 * and a Bind.BindAccount. The two-argument constructor sets only memberId and type, leaving
 * account and oauthName null until their setters or public fields are assigned.
 */
package swl.com.requestframe.memberSystem.requestBody;

public class UnBindBody {
    public int memberId;
    public Bind.BindType type;
    public String account;
    public Bind.BindAccount oauthName;

    public UnBindBody() {
    }

    public UnBindBody(int memberId, Bind.BindType type) {
        this.memberId = memberId;
        this.type = type;
    }

    public int getMemberId() {
        return memberId;
    }

    public void setMemberId(int memberId) {
        this.memberId = memberId;
    }

    public Bind.BindType getType() {
        return type;
    }

    public void setType(Bind.BindType type) {
        this.type = type;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public Bind.BindAccount getOauthName() {
        return oauthName;
    }

    public void setOauthName(Bind.BindAccount oauthName) {
        this.oauthName = oauthName;
    }
}
