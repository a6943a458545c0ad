/*
 * Payload of an exchange reply, held inside ExchangeResponse rather than extending BaseResponse;
 * exchangeType is a string and exchangeTime a plain int, 0 when unset.
 */
package swl.com.requestframe.memberSystem.response;

/**
 * 兑换结果
 */
public class ExchangeData implements java.io.Serializable {
    public String exchangeType;
    public int exchangeTime;

    public String getExchangeType() {
        return exchangeType;
    }

    public void setExchangeType(String exchangeType) {
        this.exchangeType = exchangeType;
    }

    public int getExchangeTime() {
        return exchangeTime;
    }

    public void setExchangeTime(int exchangeTime) {
        this.exchangeTime = exchangeTime;
    }
}
