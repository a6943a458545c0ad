/*
 * Holds userId, usk and deviceId, the same identity fields OnlineOrderBody uses, plus
 * packageCodes; it extends nothing.
 */
package swl.com.requestframe.requestBody.orderRequestBody;

public class PackagePriceBody {
    public String userId;
    public String usk;
    public String deviceId;
    /**
     * A single String despite the plural name, so more than one package code has to be combined
     * into it by the caller.
     */
    public String packageCodes;

    public PackagePriceBody() {
    }

    public PackagePriceBody(String userId, String usk, String deviceId, String packageCodes) {
        this.userId = userId;
        this.usk = usk;
        this.deviceId = deviceId;
        this.packageCodes = packageCodes;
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

    public String getPackageCodes() {
        return packageCodes;
    }

    public void setPackageCodes(String packageCodes) {
        this.packageCodes = packageCodes;
    }
}
