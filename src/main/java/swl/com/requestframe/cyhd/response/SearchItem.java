/*
 * Groups search hits under one programType string, with the hits themselves in itemList as
 * SearchShelveItem objects.
 */
package swl.com.requestframe.cyhd.response;

public class SearchItem {
    /**
     * Each SearchShelveItem has its own programType too; nothing keeps them equal.
     */
    public String programType;
    public java.util.List<SearchShelveItem> itemList;

    public String getProgramType() {
        return programType;
    }

    public void setProgramType(String programType) {
        this.programType = programType;
    }

    public java.util.List<SearchShelveItem> getItemList() {
        return itemList;
    }

    public void setItemList(java.util.List<SearchShelveItem> itemList) {
        this.itemList = itemList;
    }
}
