package swl.com.requestframe.cyhd.response;

public class VodRecommendsRespone {
    public String returnCode;
    public String errorMessage;
    public java.util.List<Recommend> data;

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

    public java.util.List<Recommend> getData() {
        return data;
    }

    public void setData(java.util.List<Recommend> data) {
        this.data = data;
    }
}
