/*
 * Carries a user id, a channel and a type for a coupon query; all three are public and can also be
 * set through the constructor.
 */
package swl.com.requestframe.memberSystem.requestBody;

public class GetCouponBody {
    public int uid;
    public String channel;
    public String type;

    public GetCouponBody() {
    }

    /**
     * Both String arguments are stored as given, so swapping channel and type compiles but sends
     * the wrong values.
     */
    public GetCouponBody(int uid, String channel, String type) {
        this.uid = uid;
        this.channel = channel;
        this.type = type;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
