/*
 * Wraps the home-page reply in a return code, an error message and a HomeData payload; all three
 * are plain public fields, and nothing here interprets the code or requires data to be present.
 */
package swl.com.requestframe.entity.home;

/**
 * 首页内容
 */
public class HomeContentsBean implements java.io.Serializable {
    public String returnCode;
    public String errorMessage;
    public HomeData data;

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

    public HomeData getData() {
        return data;
    }

    public void setData(HomeData data) {
        this.data = data;
    }
}
