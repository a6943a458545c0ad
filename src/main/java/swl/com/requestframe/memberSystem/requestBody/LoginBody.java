/*
 * Builds a login request through three public constructors, each of which first calls the private
 * six-argument constructor to set loginType, platform, model, deviceId, pkg and deviceId2, then
 * adds its own fields. The nine-argument form adds deviceKey, nickName and avatar; the
 * eleven-argument form adds openId, accessToken, nickName, avatar and unionId; the ten-argument
 * form adds account, password and both tokens. Fields a constructor does not touch stay null, and
 * the device and third-party fields are filled by setters afterwards.
 */
package swl.com.requestframe.memberSystem.requestBody;

import java.util.Map;

/**
 * 登录请求: tourist, third-party and account forms; the device fields are set afterwards.
 */
public class LoginBody {
    private String loginType;
    private String platform;
    private String model;
    private String deviceId;
    private String pkg;
    private String deviceId2;
    private String deviceKey;
    private String account;
    private String password;
    private String openId;
    private String unionId;
    private String accessToken;
    private String refreshToken;
    private String nickName;
    private String avatar;
    /**
     * Boxed Integer, so it stays null until setTouristUid is called; that setter takes an int and
     * boxes it.
     */
    private Integer touristUid;
    private String macAddr;
    private String simCode;
    private String timeZone;
    private String vpnStatus;
    private String terminalName;
    private String cpuModel;
    /**
     * Stored by reference, so changes to the caller's map after setThirdpartyInfo show up here.
     */
    private Map<String, String> thirdpartyInfo;

    public LoginBody(String loginType, String platform, String model, String deviceId, String pkg,
                     String deviceId2, String deviceKey, String nickName, String avatar) {
        this(loginType, platform, model, deviceId, pkg, deviceId2);
        this.deviceKey = deviceKey;
        this.nickName = nickName;
        this.avatar = avatar;
    }

    /**
     * Argument order matters: openId, accessToken, nickName, avatar, then unionId last; all are
     * Strings, so a swap compiles silently.
     */
    public LoginBody(String loginType, String platform, String model, String deviceId, String pkg,
                     String deviceId2, String openId, String accessToken, String nickName, String avatar,
                     String unionId) {
        this(loginType, platform, model, deviceId, pkg, deviceId2);
        this.openId = openId;
        this.accessToken = accessToken;
        this.nickName = nickName;
        this.avatar = avatar;
        this.unionId = unionId;
    }

    /**
     * Every parameter is a String, so the public constructors are told apart by argument count
     * alone; a call with ten arguments always lands here.
     */
    public LoginBody(String loginType, String platform, String model, String deviceId, String pkg,
                     String deviceId2, String account, String password, String accessToken,
                     String refreshToken) {
        this(loginType, platform, model, deviceId, pkg, deviceId2);
        this.account = account;
        this.password = password;
        this.accessToken = accessToken;
        this.refreshToken = refreshToken;
    }

    /**
     * Private, so every instance goes through one of the public constructors and always gets the
     * six shared fields set.
     */
    private LoginBody(String loginType, String platform, String model, String deviceId, String pkg,
                      String deviceId2) {
        this.loginType = loginType;
        this.platform = platform;
        this.model = model;
        this.deviceId = deviceId;
        this.pkg = pkg;
        this.deviceId2 = deviceId2;
    }

    public void setTouristUid(int touristUid) {
        this.touristUid = touristUid;
    }

    public void setMacAddr(String macAddr) {
        this.macAddr = macAddr;
    }

    public void setSimCode(String simCode) {
        this.simCode = simCode;
    }

    public void setTimeZone(String timeZone) {
        this.timeZone = timeZone;
    }

    public void setVpnStatus(String vpnStatus) {
        this.vpnStatus = vpnStatus;
    }

    public void setTerminalName(String terminalName) {
        this.terminalName = terminalName;
    }

    public void setCpuModel(String cpuModel) {
        this.cpuModel = cpuModel;
    }

    public void setThirdpartyInfo(Map<String, String> thirdpartyInfo) {
        this.thirdpartyInfo = thirdpartyInfo;
    }
}
