/*
 * Carries a user id and a code for adding a coupon; the empty constructor leaves uid at 0 and code
 * null until the setters run.
 */
package swl.com.requestframe.memberSystem.requestBody;

public class AddCouponBody {
    public int uid;
    public String code;

    public AddCouponBody() {
    }

    public AddCouponBody(int uid, String code) {
        this.uid = uid;
        this.code = code;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
