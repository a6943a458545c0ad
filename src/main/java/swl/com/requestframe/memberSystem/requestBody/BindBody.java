/*
 * Builds a bind request whose member id, bind type and account are fixed by the constructor; the
 * other seven fields are private and are filled only through their setters.
 */
package swl.com.requestframe.memberSystem.requestBody;

/**
 * 绑定请求; the optional fields are set only when given and stay out of the JSON otherwise.
 */
public class BindBody {
    private int memberId;
    private Bind.BindType type;
    private String account;
    private String password;
    private String areaCode;
    private Bind.BindForce isForce;
    private Bind.BindAccount mainAccountType;
    /**
     * mainAccountType and oauthName share the Bind.BindAccount type, so passing one where the
     * other belongs compiles without error.
     */
    private Bind.BindAccount oauthName;
    private String nickName;
    private String checkCode;

    /**
     * There is no no-argument constructor, so every instance must be given the member id, type and
     * account up front.
     */
    public BindBody(int memberId, Bind.BindType type, String account) {
        this.memberId = memberId;
        this.type = type;
        this.account = account;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public void setIsForce(Bind.BindForce isForce) {
        this.isForce = isForce;
    }

    public void setMainAccountType(Bind.BindAccount mainAccountType) {
        this.mainAccountType = mainAccountType;
    }

    public void setOauthName(Bind.BindAccount oauthName) {
        this.oauthName = oauthName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setCheckCode(String checkCode) {
        this.checkCode = checkCode;
    }
}
