/*
 * Holds the list of OrderInfo entries from an order query; it stays null until set, which differs
 * from an empty list.
 */
package swl.com.requestframe.entity.orderResponse;

public class OrderTrackData implements java.io.Serializable {
    public java.util.List<OrderInfo> orderInfoList;

    public java.util.List<OrderInfo> getOrderInfoList() {
        return orderInfoList;
    }

    public void setOrderInfoList(java.util.List<OrderInfo> orderInfoList) {
        this.orderInfoList = orderInfoList;
    }
}
