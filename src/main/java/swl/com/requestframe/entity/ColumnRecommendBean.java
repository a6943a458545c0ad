/*
 * Holds one reply for column recommendations: a status code, an error text and a
 * ColumnRecommendData payload whose assetList carries the recommended ShelveAsset entries. Fields
 * are public, and the accessors read and write them directly with no checks.
 */
package swl.com.requestframe.entity;

/**
 * 栏目推荐
 */
public class ColumnRecommendBean implements java.io.Serializable {
    public String returnCode;
    public String errorMessage;
    public ColumnRecommendData data;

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

    public ColumnRecommendData getData() {
        return data;
    }

    public void setData(ColumnRecommendData data) {
        this.data = data;
    }
}
