/*
 * Outer reply whose data field is a single String rather than a typed object, so any structured
 * content inside it has to be decoded separately. Unlike the other beans here, it does not
 * implement Serializable.
 */
package swl.com.requestframe.entity;

/**
 * 加密响应外层：data 为密文
 */
public class EncryptJsonBean {
    public String returnCode;
    public String errorMessage;
    public String data;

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

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
