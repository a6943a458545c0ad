/*
 * Wraps a column-contents reply: a returnCode string, an errorMessage and a
 * GetColumnContentsResultData holding the child columns. Callers reach the columns through
 * getData().getChildColumnList(), so data must be checked for null first.
 */
package swl.com.requestframe.cyhd.response;

public class GetColumnContentsResult {
    public String returnCode;
    public String errorMessage;
    public GetColumnContentsResultData data;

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

    public GetColumnContentsResultData getData() {
        return data;
    }

    public void setData(GetColumnContentsResultData data) {
        this.data = data;
    }
}
