/*
 * Carries the userId and usk identity pair with an orderId and a new status, all strings, and has
 * no superclass of its own.
 */
package swl.com.requestframe.requestBody.orderRequestBody;

public class UpdateOrderStatusBody {
    public String userId;
    public String usk;
    public String orderId;
    /**
     * A String, not a number or enum, so any status text is accepted here unchecked.
     */
    public String status;

    public UpdateOrderStatusBody() {
    }

    public UpdateOrderStatusBody(String userId, String usk, String orderId, String status) {
        this.userId = userId;
        this.usk = usk;
        this.orderId = orderId;
        this.status = status;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUsk() {
        return usk;
    }

    public void setUsk(String usk) {
        this.usk = usk;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
