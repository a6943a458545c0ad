/*
 * Pairs a userId with an orderId, both strings, and extends nothing, so no token or portal code
 * goes with it.
 */
package swl.com.requestframe.requestBody.orderRequestBody;

public class OrderTrackBody {
    public String userId;
    public String orderId;

    public OrderTrackBody() {
    }

    public OrderTrackBody(String userId, String orderId) {
        this.userId = userId;
        this.orderId = orderId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }
}
