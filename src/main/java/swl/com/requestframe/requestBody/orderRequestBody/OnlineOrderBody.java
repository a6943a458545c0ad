/*
 * Holds the fields of an online order as public fields with getters and setters. Unlike the bodies
 * in the parent package it extends nothing, so the user's identity travels in its own userId, usk
 * and deviceId fields rather than in an inherited token. The fifteen fields mix Strings and ints
 * and nothing validates or converts them; a caller builds one through the full constructor or by
 * setting fields one at a time.
 */
package swl.com.requestframe.requestBody.orderRequestBody;

/**
 * 在线订购
 */
public class OnlineOrderBody {
    public String userId;
    public String usk;
    public String deviceId;
    public String platform;
    public String orderType;
    public int platformId;
    public String orderGroupFrom;
    /**
     * An int, while CPidList beside it is a String; the two names also differ in letter case, and
     * their getters and setters keep each spelling.
     */
    public int CPId;
    public String CPidList;
    /**
     * One String, so several order items must already be packed into it by the caller; this class
     * does no joining.
     */
    public String orderItems;
    public String channelId;
    /**
     * A String rather than a boolean; whatever text the caller puts here is kept unchanged.
     */
    public String isSinglePlay;
    public int singlePlayType;
    public String singlePlayURL;
    public String remark;

    public OnlineOrderBody() {
    }

    /**
     * Arguments follow the field order exactly; with eleven String parameters, two swapped
     * neighbours compile silently, so check positions against the field list whenever one is
     * added.
     */
    public OnlineOrderBody(String userId, String usk, String deviceId, String platform, String orderType, int platformId, String orderGroupFrom, int CPId, String CPidList, String orderItems, String channelId, String isSinglePlay, int singlePlayType, String singlePlayURL, String remark) {
        this.userId = userId;
        this.usk = usk;
        this.deviceId = deviceId;
        this.platform = platform;
        this.orderType = orderType;
        this.platformId = platformId;
        this.orderGroupFrom = orderGroupFrom;
        this.CPId = CPId;
        this.CPidList = CPidList;
        this.orderItems = orderItems;
        this.channelId = channelId;
        this.isSinglePlay = isSinglePlay;
        this.singlePlayType = singlePlayType;
        this.singlePlayURL = singlePlayURL;
        this.remark = remark;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUsk() {
        return usk;
    }

    public void setUsk(String usk) {
        this.usk = usk;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public int getPlatformId() {
        return platformId;
    }

    public void setPlatformId(int platformId) {
        this.platformId = platformId;
    }

    public String getOrderGroupFrom() {
        return orderGroupFrom;
    }

    public void setOrderGroupFrom(String orderGroupFrom) {
        this.orderGroupFrom = orderGroupFrom;
    }

    public int getCPId() {
        return CPId;
    }

    public void setCPId(int CPId) {
        this.CPId = CPId;
    }

    public String getCPidList() {
        return CPidList;
    }

    public void setCPidList(String CPidList) {
        this.CPidList = CPidList;
    }

    public String getOrderItems() {
        return orderItems;
    }

    public void setOrderItems(String orderItems) {
        this.orderItems = orderItems;
    }

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public String getIsSinglePlay() {
        return isSinglePlay;
    }

    public void setIsSinglePlay(String isSinglePlay) {
        this.isSinglePlay = isSinglePlay;
    }

    public int getSinglePlayType() {
        return singlePlayType;
    }

    public void setSinglePlayType(int singlePlayType) {
        this.singlePlayType = singlePlayType;
    }

    public String getSinglePlayURL() {
        return singlePlayURL;
    }

    public void setSinglePlayURL(String singlePlayURL) {
        this.singlePlayURL = singlePlayURL;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
