/*
 * Carries an account, a code and a type as three Strings for a code check; the three-argument
 * constructor stores them in that order.
 */
package swl.com.requestframe.memberSystem.requestBody;

public class CheckCodeBody {
    public String account;
    public String code;
    /**
     * Free text rather than one of the Bind enums, so any value passes through unchecked.
     */
    public String type;

    public CheckCodeBody() {
    }

    public CheckCodeBody(String account, String code, String type) {
        this.account = account;
        this.code = code;
        this.type = type;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
