/*
 * Register request whose fields are private with no getters, so only the constructors and
 * setExchangeCode can fill them.
 */
package swl.com.requestframe.memberSystem.requestBody;

/**
 * 注册请求 by email or phone.
 */
public class RegisterBody {
    private String registerType;
    private String platform;
    private String account;
    private String password;
    private String areaCode;
    private int touristUid;
    private String accessToken;
    private String exchangeCode;

    public RegisterBody(String registerType, String platform, String account, String password, int touristUid) {
        this.registerType = registerType;
        this.platform = platform;
        this.account = account;
        this.password = password;
        this.touristUid = touristUid;
    }

    public RegisterBody(String registerType, String platform, String account, String password, String areaCode,
                        int touristUid, String accessToken) {
        // Reuses the five-argument constructor for the shared fields, then adds areaCode and
        // accessToken, which stay null on the shorter form.
        this(registerType, platform, account, password, touristUid);
        this.areaCode = areaCode;
        this.accessToken = accessToken;
    }

    /**
     * The only way to set exchangeCode; neither constructor touches it, so it stays null unless
     * this is called.
     */
    public void setExchangeCode(String exchangeCode) {
        this.exchangeCode = exchangeCode;
    }
}
