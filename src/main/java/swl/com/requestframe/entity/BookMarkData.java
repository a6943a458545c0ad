/*
 * Wraps a bookmark reply: returnCode, errorMessage and a BookMark payload. Bookmarks sit three
 * levels down, data then the bookMark groups then each group's bookMarkList, and every level is
 * null until set.
 */
package swl.com.requestframe.entity;

/**
 * 书签列表
 */
public class BookMarkData implements java.io.Serializable {
    public String returnCode;
    public String errorMessage;
    public BookMark data;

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

    public BookMark getData() {
        return data;
    }

    public void setData(BookMark data) {
        this.data = data;
    }
}
