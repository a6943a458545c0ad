/*
 * Base class whose three protected fields let subclasses such as AssociateBody, BookMarkBody and
 * ChildColumnBody assign userToken, userName and portalCode directly in their constructors; all
 * three stay null when a subclass's no-argument constructor is used.
 */
package swl.com.requestframe.requestBody;

/**
 * User fields every portal request carries.
 */
public class BaseRequestBody {
    protected String userToken;
    protected String userName;
    protected String portalCode;

    public String getUserToken() {
        return userToken;
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getPortalCode() {
        return portalCode;
    }

    public void setPortalCode(String portalCode) {
        this.portalCode = portalCode;
    }
}
