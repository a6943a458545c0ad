package swl.com.requestframe.cyhd.response;

import java.util.List;

public class SearchByNameResultData {
    private int totalSize;
    private List<SearchItem> searchItemList;

    public int getTotalSize() {
        return totalSize;
    }

    public void setTotalSize(int totalSize) {
        this.totalSize = totalSize;
    }

    public List<SearchItem> getSearchItemList() {
        return searchItemList;
    }

    public void setSearchItemList(List<SearchItem> searchItemList) {
        this.searchItemList = searchItemList;
    }
}
