/*
 * Groups BookMarkBean entries under one playType string.
 */
package swl.com.requestframe.entity;

public class BookMarkItem implements java.io.Serializable {
    /**
     * playType is a plain string with no check; each BookMarkBean also carries programType and
     * type, which nothing here ties to it.
     */
    public String playType;
    public java.util.List<BookMarkBean> bookMarkList;

    public String getPlayType() {
        return playType;
    }

    public void setPlayType(String playType) {
        this.playType = playType;
    }

    public java.util.List<BookMarkBean> getBookMarkList() {
        return bookMarkList;
    }

    public void setBookMarkList(java.util.List<BookMarkBean> bookMarkList) {
        this.bookMarkList = bookMarkList;
    }
}
