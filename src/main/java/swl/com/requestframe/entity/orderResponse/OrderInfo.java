/*
 * Describes one order as seven text fields with plain accessors; no value is parsed, so each stays
 * exactly as stored.
 */
package swl.com.requestframe.entity.orderResponse;

/**
 * 订单
 */
public class OrderInfo implements java.io.Serializable {
    public String orderCode;
    public String name;
    public String alias;
    /**
     * A String, unlike the Float packagePrice of the home entities, so sums or comparisons need
     * parsing first.
     */
    public String price;
    public String currencySymbol;
    /**
     * Kept as text; this class defines no status values and does not check it.
     */
    public String payStatus;
    /**
     * Stored as text with no format enforced here, so ordering by it as a String compares
     * characters, not times.
     */
    public String subTime;

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getCurrencySymbol() {
        return currencySymbol;
    }

    public void setCurrencySymbol(String currencySymbol) {
        this.currencySymbol = currencySymbol;
    }

    public String getPayStatus() {
        return payStatus;
    }

    public void setPayStatus(String payStatus) {
        this.payStatus = payStatus;
    }

    public String getSubTime() {
        return subTime;
    }

    public void setSubTime(String subTime) {
        this.subTime = subTime;
    }
}
