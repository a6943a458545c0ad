package swl.com.requestframe.cyhd.response;

import java.util.List;

public class SearchItem {
    private String programType;
    private List<SearchShelveItem> itemList;

    public String getProgramType() {
        return programType;
    }

    public void setProgramType(String programType) {
        this.programType = programType;
    }

    public List<SearchShelveItem> getItemList() {
        return itemList;
    }

    public void setItemList(List<SearchShelveItem> itemList) {
        this.itemList = itemList;
    }
}
