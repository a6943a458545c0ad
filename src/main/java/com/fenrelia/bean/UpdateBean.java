/*
 * Update data read from the update server by UpdateBeanConverter: a forceUpdate number, a note and
 * the package url, as public fields with plain accessors.
 */
package com.fenrelia.bean;

/**
 * 升级信息
 */
public class UpdateBean {
    public int forceUpdate;
    public String note;
    public String url;

    public int getForceUpdate() {
        return forceUpdate;
    }

    public void setForceUpdate(int forceUpdate) {
        this.forceUpdate = forceUpdate;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
