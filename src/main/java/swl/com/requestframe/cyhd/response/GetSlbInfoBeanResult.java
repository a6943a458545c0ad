/*
 * Wraps a reply whose payload is GetSlbInfoBeanResultData, a list of CdnListBeanResult entries.
 * Only the payload implements Serializable; this wrapper with its returnCode and errorMessage does
 * not, so it cannot itself be serialized.
 */
package swl.com.requestframe.cyhd.response;

public class GetSlbInfoBeanResult {
    public String returnCode;
    public String errorMessage;
    public GetSlbInfoBeanResultData data;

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

    public GetSlbInfoBeanResultData getData() {
        return data;
    }

    public void setData(GetSlbInfoBeanResultData data) {
        this.data = data;
    }
}
