/*
 * Wraps an online order reply in a return code, an error message and an OnlineOrderData payload
 * whose only field is the order code.
 */
package swl.com.requestframe.entity.orderResponse;

/**
 * 在线订购
 */
public class OnlineOrderResponse implements java.io.Serializable {
    public String returnCode;
    public String errorMessage;
    /**
     * Null until set, so check it, and the return code, before reaching into it for the order
     * code.
     */
    public OnlineOrderData data;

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

    public OnlineOrderData getData() {
        return data;
    }

    public void setData(OnlineOrderData data) {
        this.data = data;
    }
}
