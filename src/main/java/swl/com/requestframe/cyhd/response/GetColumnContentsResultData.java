package swl.com.requestframe.cyhd.response;

import java.util.List;

public class GetColumnContentsResultData {
    private List<ChildColumnList> childColumnList;

    public List<ChildColumnList> getChildColumnList() {
        return childColumnList;
    }

    public void setChildColumnList(List<ChildColumnList> childColumnList) {
        this.childColumnList = childColumnList;
    }
}
