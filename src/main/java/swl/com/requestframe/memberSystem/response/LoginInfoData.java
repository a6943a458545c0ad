/*
 * Holds the account and session details of a login result as plain mutable fields, each read and
 * written through a matching getter and setter with no checks or conversion. Values are stored and
 * returned as given, so a list passed to setPortalCodeList is the same object later returned, and
 * changes to it are seen by every holder. Fields never set keep Java defaults: null for strings
 * and the list, 0 for the numeric fields. toString builds a one-line dump of most fields.
 */
package swl.com.requestframe.memberSystem.response;

import java.util.List;

import swl.com.requestframe.entity.PortalCodeList;

public class LoginInfoData {
    private String loginType;
    private String mainAccount;
    private String email;
    private String phone;
    private String emailChecked;
    private String phoneChecked;
    private String nickName;
    /**
     * Kept as an int, unlike the string fields around it, so an unset value reads as 0 rather than
     * null.
     */
    private int accoutType;
    private String isoCode;
    /**
     * vipTime, svipTime and the two expired-time fields below are int, so each holds at most
     * 2147483647; loginTime is the only long field here.
     */
    private int vipTime;
    private int svipTime;
    private String userToken;
    private int id;
    private int uid;
    private String inviteCode;
    private int vipExpiredTime;
    private int svipExpiredTime;
    /**
     * payFlag is held as text while pilotFlag below is an int, so callers compare payFlag with
     * equals and pilotFlag with ==.
     */
    private String payFlag;
    private String userCode;
    private int pilotFlag;
    /**
     * As a long, loginTime can hold values beyond the int range of the other time fields; no unit
     * is fixed by this class.
     */
    private long loginTime;
    private String iconUrl;
    /**
     * Stored by reference: setPortalCodeList does not copy the list and getPortalCodeList returns
     * the same object, which may be null.
     */
    private List<PortalCodeList> portalCodeList;
    private String currencyCode;

    public String getLoginType() {
        return loginType;
    }

    public void setLoginType(String loginType) {
        this.loginType = loginType;
    }

    public String getMainAccount() {
        return mainAccount;
    }

    public void setMainAccount(String mainAccount) {
        this.mainAccount = mainAccount;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getEmailChecked() {
        return emailChecked;
    }

    public void setEmailChecked(String emailChecked) {
        this.emailChecked = emailChecked;
    }

    public String getPhoneChecked() {
        return phoneChecked;
    }

    public void setPhoneChecked(String phoneChecked) {
        this.phoneChecked = phoneChecked;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public int getAccoutType() {
        return accoutType;
    }

    public void setAccoutType(int accoutType) {
        this.accoutType = accoutType;
    }

    public String getIsoCode() {
        return isoCode;
    }

    public void setIsoCode(String isoCode) {
        this.isoCode = isoCode;
    }

    public int getVipTime() {
        return vipTime;
    }

    public void setVipTime(int vipTime) {
        this.vipTime = vipTime;
    }

    public int getSvipTime() {
        return svipTime;
    }

    public void setSvipTime(int svipTime) {
        this.svipTime = svipTime;
    }

    public String getUserToken() {
        return userToken;
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public String getInviteCode() {
        return inviteCode;
    }

    public void setInviteCode(String inviteCode) {
        this.inviteCode = inviteCode;
    }

    public int getVipExpiredTime() {
        return vipExpiredTime;
    }

    public void setVipExpiredTime(int vipExpiredTime) {
        this.vipExpiredTime = vipExpiredTime;
    }

    public int getSvipExpiredTime() {
        return svipExpiredTime;
    }

    public void setSvipExpiredTime(int svipExpiredTime) {
        this.svipExpiredTime = svipExpiredTime;
    }

    public String getPayFlag() {
        return payFlag;
    }

    public void setPayFlag(String payFlag) {
        this.payFlag = payFlag;
    }

    public String getUserCode() {
        return userCode;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }

    public int getPilotFlag() {
        return pilotFlag;
    }

    public void setPilotFlag(int pilotFlag) {
        this.pilotFlag = pilotFlag;
    }

    public long getLoginTime() {
        return loginTime;
    }

    public void setLoginTime(long loginTime) {
        this.loginTime = loginTime;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public List<PortalCodeList> getPortalCodeList() {
        return portalCodeList;
    }

    public void setPortalCodeList(List<PortalCodeList> portalCodeList) {
        this.portalCodeList = portalCodeList;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    @Override
    public String toString() {
        // Lists fields in its own order rather than declaration order and leaves out currencyCode;
        // strings are wrapped in single quotes, numbers are bare, the list is rendered by its own
        // toString, and a null field prints as null.
        return "LoginInfoData{" +
            "id=" + id +
            ", uid=" + uid +
            ", userCode='" + userCode + '\'' +
            ", mainAccount='" + mainAccount + '\'' +
            ", accoutType=" + accoutType +
            ", nickName='" + nickName + '\'' +
            ", vipTime=" + vipTime +
            ", svipTime=" + svipTime +
            ", emailChecked='" + emailChecked + '\'' +
            ", phoneChecked='" + phoneChecked + '\'' +
            ", phone='" + phone + '\'' +
            ", email='" + email + '\'' +
            ", loginType='" + loginType + '\'' +
            ", payFlag='" + payFlag + '\'' +
            ", pilotFlag=" + pilotFlag +
            ", vipExpiredTime=" + vipExpiredTime +
            ", svipExpiredTime=" + svipExpiredTime +
            ", userToken='" + userToken + '\'' +
            ", iconUrl='" + iconUrl + '\'' +
            ", loginTime=" + loginTime +
            ", inviteCode='" + inviteCode + '\'' +
            ", isoCode='" + isoCode + '\'' +
            ", portalCodeList=" + portalCodeList +
            '}';
    }
}
