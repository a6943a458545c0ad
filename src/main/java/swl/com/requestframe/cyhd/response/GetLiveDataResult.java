/*
 * Wraps a live-data reply: returnCode and errorMessage beside a GetLiveDataResultData holding
 * totalSize and the ChannelList entries. The payload is a separate object, so data may be null
 * while the codes are set.
 */
package swl.com.requestframe.cyhd.response;

public class GetLiveDataResult {
    public String returnCode;
    public String errorMessage;
    public GetLiveDataResultData data;

    public String getReturnCode() {
        return returnCode;
    }

    public void setReturnCode(String returnCode) {
        this.returnCode = returnCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public GetLiveDataResultData getData() {
        return data;
    }

    public void setData(GetLiveDataResultData data) {
        this.data = data;
    }
}
