/*
 * Wraps a recommendations reply: returnCode and errorMessage plus a VodRecommendsData holding the
 * Recommend list. Like the other wrappers it does not implement Serializable, and data stays null
 * until set.
 */
package swl.com.requestframe.cyhd.response;

public class VodRecommendsRespone {
    public String returnCode;
    public String errorMessage;
    public VodRecommendsData data;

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

    public VodRecommendsData getData() {
        return data;
    }

    public void setData(VodRecommendsData data) {
        this.data = data;
    }
}
