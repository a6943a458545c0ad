package swl.com.requestframe.memberSystem.requestBody;

/**
 * 重置密码请求 by email, or by phone with the new password and check code.
 */
public class ResetBody {
    private String resetType;
    private String account;
    private String password;
    private String areaCode;
    private String checkCode;

    public ResetBody(String resetType, String account) {
        this.resetType = resetType;
        this.account = account;
    }

    public ResetBody(String resetType, String account, String password, String areaCode, String checkCode) {
        this(resetType, account);
        this.password = password;
        this.areaCode = areaCode;
        this.checkCode = checkCode;
    }
}
