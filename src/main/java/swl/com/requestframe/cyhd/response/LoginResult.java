/*
 * Wraps a login reply: returnCode and errorMessage plus a LoginResultData holding userId,
 * authToken, deviceId and userName. The payload is a separate object reached through getData(),
 * which stays null until set.
 */
package swl.com.requestframe.cyhd.response;

public class LoginResult {
    public String returnCode;
    public String errorMessage;
    public LoginResultData data;

    public String getReturnCode() {
        return returnCode;
    }

    public void setReturnCode(String returnCode) {
        this.returnCode = returnCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public LoginResultData getData() {
        return data;
    }

    public void setData(LoginResultData data) {
        this.data = data;
    }
}
