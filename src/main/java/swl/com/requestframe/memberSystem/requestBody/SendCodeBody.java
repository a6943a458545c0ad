/*
 * Holds the account, area code and type of a send-code request as public fields with matching
 * getters and setters. The no-argument constructor leaves all three null; the three-argument one
 * sets them in the order account, areaCode, type.
 */
package swl.com.requestframe.memberSystem.requestBody;

public class SendCodeBody {
    public String account;
    public String areaCode;
    public String type;

    public SendCodeBody() {
    }

    public SendCodeBody(String account, String areaCode, String type) {
        this.account = account;
        this.areaCode = areaCode;
        this.type = type;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
