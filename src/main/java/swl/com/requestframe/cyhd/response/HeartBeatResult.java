/*
 * Carries only returnCode and errorMessage with no data payload, so a heartbeat reply is judged
 * solely by these two strings.
 */
package swl.com.requestframe.cyhd.response;

public class HeartBeatResult {
    public String returnCode;
    public String errorMessage;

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
}
