/*
 * Holds an activation result: cardNumber, status and validTime, all kept as strings.
 */
package swl.com.requestframe.entity;

public class ActivateResultData implements java.io.Serializable {
    public String cardNumber;
    public String status;
    /**
     * validTime is a String, so any date check needs parsing by the caller; it is stored exactly
     * as given.
     */
    public String validTime;

    public String getCardNumber() {
        return cardNumber;
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getValidTime() {
        return validTime;
    }

    public void setValidTime(String validTime) {
        this.validTime = validTime;
    }
}
