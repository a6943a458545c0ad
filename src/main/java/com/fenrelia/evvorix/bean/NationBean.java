package com.fenrelia.evvorix.bean;

/**
 * A country in the nation list, with the first letter it is filed under.
 */
public final class NationBean {
    private String country;
    /** Calling code, without the plus. */
    private String code;
    /** 首字母 */
    private String szm;
    /** Whether it is the first entry under its letter. */
    private boolean firstSZM;

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getSzm() {
        return szm;
    }

    public void setSzm(String szm) {
        this.szm = szm;
    }

    public boolean isFirstSZM() {
        return firstSZM;
    }

    public void setFirstSZM(boolean firstSZM) {
        this.firstSZM = firstSZM;
    }
}
