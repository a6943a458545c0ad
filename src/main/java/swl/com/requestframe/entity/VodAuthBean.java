/*
 * Carries a reply to an on-demand playback authorization: a status code, an error text and a
 * VodAuthData whose movieList holds VodMovie entries, each with a list of file URLs.
 */
package swl.com.requestframe.entity;

/**
 * 点播鉴权
 */
public class VodAuthBean implements java.io.Serializable {
    public String returnCode;
    public String errorMessage;
    public VodAuthData data;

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

    public VodAuthData getData() {
        return data;
    }

    public void setData(VodAuthData data) {
        this.data = data;
    }
}
