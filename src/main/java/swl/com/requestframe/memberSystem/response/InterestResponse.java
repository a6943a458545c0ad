/*
 * Interest-list reply: the inherited return code and error message plus an InterestData, null
 * until set.
 */
package swl.com.requestframe.memberSystem.response;

/**
 * 兴趣列表
 */
public class InterestResponse extends BaseResponse implements java.io.Serializable {
    public InterestData data;

    public InterestData getData() {
        return data;
    }

    public void setData(InterestData data) {
        this.data = data;
    }
}
