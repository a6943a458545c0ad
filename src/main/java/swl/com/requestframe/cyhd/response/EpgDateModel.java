/*
 * Holds a start and end Date pair; unlike most neighbouring models it does not implement
 * Serializable.
 */
package swl.com.requestframe.cyhd.response;

public class EpgDateModel {
    public java.util.Date startDate;
    public java.util.Date endDate;

    public java.util.Date getStartDate() {
        return startDate;
    }

    /**
     * Keeps the caller's Date object itself, so changing it later changes this model.
     */
    public void setStartDate(java.util.Date startDate) {
        this.startDate = startDate;
    }

    public java.util.Date getEndDate() {
        return endDate;
    }

    public void setEndDate(java.util.Date endDate) {
        this.endDate = endDate;
    }
}
