/*
 * Wraps an order query reply in a return code, an error message and an OrderTrackData payload
 * holding the order list.
 */
package swl.com.requestframe.entity.orderResponse;

/**
 * 订单查询
 */
public class OrderTrackResponse implements java.io.Serializable {
    public String returnCode;
    public String errorMessage;
    /**
     * Can be null even when returnCode is set, since nothing here ties the two together.
     */
    public OrderTrackData data;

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

    public OrderTrackData getData() {
        return data;
    }

    public void setData(OrderTrackData data) {
        this.data = data;
    }
}
