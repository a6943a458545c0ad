/*
 * Exchange reply: the inherited return code and error message plus one ExchangeData, null until
 * set.
 */
package swl.com.requestframe.memberSystem.response;

/**
 * 兑换
 */
public class ExchangeResponse extends BaseResponse implements java.io.Serializable {
    public ExchangeData data;

    public ExchangeData getData() {
        return data;
    }

    public void setData(ExchangeData data) {
        this.data = data;
    }
}
