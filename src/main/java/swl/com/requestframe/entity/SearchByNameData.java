/*
 * Holds search results as SearchItem groups together with a total count.
 */
package swl.com.requestframe.entity;

public class SearchByNameData implements java.io.Serializable {
    /**
     * This is a primitive int, so it reads 0 both when the count is zero and when it was never
     * set. Nothing keeps it equal to the length of searchItemList.
     */
    public int totalSize;
    public java.util.List<SearchItem> searchItemList;

    public int getTotalSize() {
        return totalSize;
    }

    public void setTotalSize(int totalSize) {
        this.totalSize = totalSize;
    }

    public java.util.List<SearchItem> getSearchItemList() {
        return searchItemList;
    }

    public void setSearchItemList(java.util.List<SearchItem> searchItemList) {
        this.searchItemList = searchItemList;
    }
}
