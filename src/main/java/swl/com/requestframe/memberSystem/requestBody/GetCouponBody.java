package swl.com.requestframe.memberSystem.requestBody;

public class GetCouponBody {
    private int uid;
    private String channel;
    private String type;

    public GetCouponBody() {
    }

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
