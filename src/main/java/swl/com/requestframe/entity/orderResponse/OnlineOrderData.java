/*
 * Holds only the order code of an online order reply, null until set.
 */
package swl.com.requestframe.entity.orderResponse;

public class OnlineOrderData implements java.io.Serializable {
    public String orderCode;

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }
}
