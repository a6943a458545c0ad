/*
 * Carries a reply for shelf content: a status code, an error text and a ShelveListData holding
 * ShelveAsset entries with a total count. returnCode is a String, so compare it with equals.
 */
package swl.com.requestframe.entity;

/**
 * 货架数据
 */
public class ShelveDataBean implements java.io.Serializable {
    public String returnCode;
    public String errorMessage;
    public ShelveListData data;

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

    public ShelveListData getData() {
        return data;
    }

    public void setData(ShelveListData data) {
        this.data = data;
    }
}
