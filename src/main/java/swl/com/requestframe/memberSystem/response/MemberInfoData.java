/*
 * Holds a member's profile fields as plain mutable values with getter and setter pairs. Setters
 * store raw text; getNickName and getArea pass the stored value through TextDecoder.decode on
 * every read, while every other getter returns its field unchanged. Because toString reads the
 * fields directly, it shows nickName and area in their stored form, which can differ from what the
 * getters return.
 */
package swl.com.requestframe.memberSystem.response;

import swl.com.requestframe.log.TextDecoder;

public class MemberInfoData {
    private String nickName;    // 会员昵称
    private String email;   // 邮箱地址
    /**
     * emailChecked and phoneChecked are kept as text, so callers compare them as strings rather
     * than booleans.
     */
    private String emailChecked;
    private String phone;    // 手机号码
    private String phoneChecked;
    private String gender; // 性别
    private String birthday;    // 生日
    private String area;    // 地区
    /**
     * accoutType, vipTime and svipTime read as 0 when never set; the string fields read as null.
     */
    private int accoutType;
    private int vipTime;
    private int svipTime;
    private String iconUrl;
    private String mainAccount;
    private String payFlag;

    @Override
    public String toString() {
        return "MemberInfoData{" +
            "nickName='" + nickName + '\'' +
            ", email='" + email + '\'' +
            ", emailChecked='" + emailChecked + '\'' +
            ", phone='" + phone + '\'' +
            ", phoneChecked='" + phoneChecked + '\'' +
            ", gender='" + gender + '\'' +
            ", birthday='" + birthday + '\'' +
            ", area='" + area + '\'' +
            ", accoutType=" + accoutType +
            ", vipTime=" + vipTime +
            ", svipTime=" + svipTime +
            ", iconUrl='" + iconUrl + '\'' +
            ", mainAccount='" + mainAccount + '\'' +
            ", payFlag='" + payFlag + '\'' +
            '}';
    }

    /**
     * Decoding happens on each read, not in setNickName, so the field keeps its raw form; copying
     * a value across instances with getNickName then setNickName stores decoded text that is
     * decoded again on the next read.
     */
    public String getNickName() {
        return TextDecoder.decode(nickName);
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getEmailChecked() {
        return emailChecked;
    }

    public void setEmailChecked(String emailChecked) {
        this.emailChecked = emailChecked;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPhoneChecked() {
        return phoneChecked;
    }

    public void setPhoneChecked(String phoneChecked) {
        this.phoneChecked = phoneChecked;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    /**
     * Same read-time decoding as getNickName; gender, birthday and the remaining fields are
     * returned exactly as stored.
     */
    public String getArea() {
        return TextDecoder.decode(area);
    }

    public void setArea(String area) {
        this.area = area;
    }

    public int getAccoutType() {
        return accoutType;
    }

    public void setAccoutType(int accoutType) {
        this.accoutType = accoutType;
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

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getMainAccount() {
        return mainAccount;
    }

    public void setMainAccount(String mainAccount) {
        this.mainAccount = mainAccount;
    }

    public String getPayFlag() {
        return payFlag;
    }

    public void setPayFlag(String payFlag) {
        this.payFlag = payFlag;
    }
}
