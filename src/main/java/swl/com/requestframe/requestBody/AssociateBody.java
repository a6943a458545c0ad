/*
 * Sends typed content for an associated-word lookup together with the inherited user token, user
 * name and portal code; the four-argument constructor fills those three inherited fields directly.
 */
package swl.com.requestframe.requestBody;

/**
 * 联想词请求
 */
public class AssociateBody extends BaseRequestBody {
    public String content;

    public AssociateBody() {
    }

    public AssociateBody(String userToken, String userName, String portalCode, String content) {
        this.userToken = userToken;
        this.userName = userName;
        this.portalCode = portalCode;
        this.content = content;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
