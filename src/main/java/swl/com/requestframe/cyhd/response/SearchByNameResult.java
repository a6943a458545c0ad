/*
 * Wraps a search-by-name reply: returnCode and errorMessage plus a SearchByNameResultData that
 * groups results. The hits sit two levels down, in each SearchItem's itemList, so callers walk
 * data, then searchItemList, then itemList.
 */
package swl.com.requestframe.cyhd.response;

public class SearchByNameResult {
    public String returnCode;
    public String errorMessage;
    public SearchByNameResultData data;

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

    public SearchByNameResultData getData() {
        return data;
    }

    public void setData(SearchByNameResultData data) {
        this.data = data;
    }
}
