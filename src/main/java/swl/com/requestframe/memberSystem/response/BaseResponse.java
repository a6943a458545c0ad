/*
 * Envelope for member-system replies: subclasses add their own data field on top of the string
 * returnCode and errorMessage, both null until set.
 */
package swl.com.requestframe.memberSystem.response;

/**
 * 会员系统通用响应
 */
public class BaseResponse implements java.io.Serializable {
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
