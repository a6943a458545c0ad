/*
 * Carries a reply to a search by name: a status code, an error text and a SearchByNameData payload
 * that groups results by program type. Fields are public with direct accessors.
 */
package swl.com.requestframe.entity;

/**
 * 搜索结果
 */
public class SearchByNameBean implements java.io.Serializable {
    public String returnCode;
    public String errorMessage;
    public SearchByNameData data;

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

    public SearchByNameData getData() {
        return data;
    }

    public void setData(SearchByNameData data) {
        this.data = data;
    }
}
