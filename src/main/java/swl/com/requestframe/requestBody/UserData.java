/*
 * Wraps a single memberId string; unlike the request bodies beside it, it extends nothing and so
 * carries no token or user name.
 */
package swl.com.requestframe.requestBody;

/**
 * 上传头像的用户信息
 */
public class UserData {
    public String memberId;

    public UserData() {
    }

    public UserData(String memberId) {
        this.memberId = memberId;
    }

    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }
}
