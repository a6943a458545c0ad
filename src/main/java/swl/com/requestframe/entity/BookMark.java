/*
 * Holds the list of BookMarkItem groups, each grouping bookmarks under a playType; null until set.
 */
package swl.com.requestframe.entity;

public class BookMark implements java.io.Serializable {
    public java.util.List<BookMarkItem> bookMark;

    public java.util.List<BookMarkItem> getBookMark() {
        return bookMark;
    }

    public void setBookMark(java.util.List<BookMarkItem> bookMark) {
        this.bookMark = bookMark;
    }
}
