/*
 * Member-info reply: the inherited return code and error message plus a MemberInfoData payload,
 * null until set.
 */
package swl.com.requestframe.memberSystem.response;

/**
 * 会员信息
 */
public class MemberInfoResponse extends BaseResponse implements java.io.Serializable {
    public MemberInfoData data;

    public MemberInfoData getData() {
        return data;
    }

    public void setData(MemberInfoData data) {
        this.data = data;
    }
}
