/*
 * Holds one episode-level program entry with its access and billing details: package code, price,
 * currency symbol, charge cycle and unit, and an order ad text in two languages. Fields are
 * public, and each accessor reads or writes its field directly without conversion or checks.
 */
package swl.com.requestframe.entity;

/**
 * 剧集及其计费
 */
public class ItemAssetSimpleProgram implements java.io.Serializable {
    public String contentId;
    public String name;
    public String programType;
    public String vipType;
    public String programModel;
    public String packageCode;
    /**
     * Boxed Float, so it is null when no price was set, and unboxing it, as in float p =
     * item.getPackagePrice(), then throws NullPointerException. Float is binary, so a value such
     * as 9.9 is stored only approximately.
     */
    public Float packagePrice;
    public String currencySymbol;
    /**
     * Charge cycle and charge unit are free strings; nothing here combines them or checks that
     * they form a valid pair.
     */
    public String chargeCycle;
    public String chargeUnit;
    /**
     * The EN and ZH fields hold two language versions of the order ad side by side; neither falls
     * back to the other when null.
     */
    public String orderAdEN;
    public String orderAdZH;

    public String getContentId() {
        return contentId;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getProgramType() {
        return programType;
    }

    public void setProgramType(String programType) {
        this.programType = programType;
    }

    public String getVipType() {
        return vipType;
    }

    public void setVipType(String vipType) {
        this.vipType = vipType;
    }

    public String getProgramModel() {
        return programModel;
    }

    public void setProgramModel(String programModel) {
        this.programModel = programModel;
    }

    public String getPackageCode() {
        return packageCode;
    }

    public void setPackageCode(String packageCode) {
        this.packageCode = packageCode;
    }

    public Float getPackagePrice() {
        return packagePrice;
    }

    public void setPackagePrice(Float packagePrice) {
        this.packagePrice = packagePrice;
    }

    public String getCurrencySymbol() {
        return currencySymbol;
    }

    public void setCurrencySymbol(String currencySymbol) {
        this.currencySymbol = currencySymbol;
    }

    public String getChargeCycle() {
        return chargeCycle;
    }

    public void setChargeCycle(String chargeCycle) {
        this.chargeCycle = chargeCycle;
    }

    public String getChargeUnit() {
        return chargeUnit;
    }

    public void setChargeUnit(String chargeUnit) {
        this.chargeUnit = chargeUnit;
    }

    public String getOrderAdEN() {
        return orderAdEN;
    }

    public void setOrderAdEN(String orderAdEN) {
        this.orderAdEN = orderAdEN;
    }

    public String getOrderAdZH() {
        return orderAdZH;
    }

    public void setOrderAdZH(String orderAdZH) {
        this.orderAdZH = orderAdZH;
    }
}
