/*
 * Holds the four strings of a login payload, userId, authToken, deviceId and userName, each public
 * with a getter and setter.
 */
package swl.com.requestframe.cyhd.response;

public class LoginResultData {
    public String userId;
    /**
     * A plain public String; it is not masked or cleared anywhere in this class, so any code
     * holding the object can read it directly.
     */
    public String authToken;
    public String deviceId;
    public String userName;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getAuthToken() {
        return authToken;
    }

    public void setAuthToken(String authToken) {
        this.authToken = authToken;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
