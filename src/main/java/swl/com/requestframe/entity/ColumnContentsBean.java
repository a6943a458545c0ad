/*
 * Wraps a column-contents reply in the entity package: returnCode, errorMessage and a
 * ColumnContentsData listing ChildColumn entries. It parallels GetColumnContentsResult but
 * implements Serializable and uses the richer ChildColumn type.
 */
package swl.com.requestframe.entity;

/**
 * 栏目内容
 */
public class ColumnContentsBean implements java.io.Serializable {
    public String returnCode;
    public String errorMessage;
    public ColumnContentsData data;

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

    public ColumnContentsData getData() {
        return data;
    }

    public void setData(ColumnContentsData data) {
        this.data = data;
    }
}
