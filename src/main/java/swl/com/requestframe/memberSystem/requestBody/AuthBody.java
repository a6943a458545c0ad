/*
 * Carries a card number, user name and app id as public fields, set together by the three-argument
 * constructor or one by one through setters.
 */
package swl.com.requestframe.memberSystem.requestBody;

public class AuthBody {
    public String cardNumber;
    public String userName;
    public String appId;

    public AuthBody() {
    }

    /**
     * Stores the arguments as given, in the order cardNumber, userName, appId; swapping two of
     * these Strings compiles but puts values under the wrong fields.
     */
    public AuthBody(String cardNumber, String userName, String appId) {
        this.cardNumber = cardNumber;
        this.userName = userName;
        this.appId = appId;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }
}
