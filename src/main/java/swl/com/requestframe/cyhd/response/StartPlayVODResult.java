/*
 * Wraps a start-play reply: returnCode and errorMessage plus a StartPlayVODResultData. The
 * playable addresses sit three levels down, data then movieList then each MovieList's fileUrl, and
 * any level may be null.
 */
package swl.com.requestframe.cyhd.response;

public class StartPlayVODResult {
    public String returnCode;
    public String errorMessage;
    public StartPlayVODResultData data;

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

    public StartPlayVODResultData getData() {
        return data;
    }

    public void setData(StartPlayVODResultData data) {
        this.data = data;
    }
}
