package swl.com.requestframe.cyhd.response;

import java.util.List;

public class VodRecommendsRespone {
    public String returnCode;
    private String errorMessage;
    private List<Recommend> data;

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

    public List<Recommend> getData() {
        return data;
    }

    public void setData(List<Recommend> data) {
        this.data = data;
    }
}
