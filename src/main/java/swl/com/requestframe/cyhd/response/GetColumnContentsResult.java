package swl.com.requestframe.cyhd.response;

public class GetColumnContentsResult {
    public String returnCode;
    private String errorMessage;
    private GetColumnContentsResultData data;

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
