/*
 * Holds three strings, actionType, playType and code, beside the user token, user name and portal
 * code inherited from the superclass.
 */
package swl.com.requestframe.requestBody;

/**
 * 点赞请求
 */
public class LikeClickBody extends BaseRequestBody {
    public String actionType;
    public String playType;
    public String code;

    public LikeClickBody() {
    }

    /**
     * Arguments follow field order after the three credentials; all six are Strings, so two
     * swapped arguments compile without complaint and only show in the stored values.
     */
    public LikeClickBody(String userToken, String userName, String portalCode, String actionType, String playType, String code) {
        this.userToken = userToken;
        this.userName = userName;
        this.portalCode = portalCode;
        this.actionType = actionType;
        this.playType = playType;
        this.code = code;
    }

    public String getActionType() {
        return actionType;
    }

    public void setActionType(String actionType) {
        this.actionType = actionType;
    }

    public String getPlayType() {
        return playType;
    }

    public void setPlayType(String playType) {
        this.playType = playType;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
