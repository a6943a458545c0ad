/*
 * Wraps an item-data reply with returnCode, errorMessage and a GetItemDataResultData payload. The
 * AssetData sits two steps down, getData().getAssetData(), and either step can be null if never
 * set.
 */
package swl.com.requestframe.cyhd.response;

public class GetItemDataResult {
    public String returnCode;
    public String errorMessage;
    public GetItemDataResultData data;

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

    public GetItemDataResultData getData() {
        return data;
    }

    public void setData(GetItemDataResultData data) {
        this.data = data;
    }
}
