/*
 * Holds the list of ChildColumnList entries for a column-contents reply; the list is null until
 * set, not empty.
 */
package swl.com.requestframe.cyhd.response;

public class GetColumnContentsResultData {
    public java.util.List<ChildColumnList> childColumnList;

    public java.util.List<ChildColumnList> getChildColumnList() {
        return childColumnList;
    }

    public void setChildColumnList(java.util.List<ChildColumnList> childColumnList) {
        this.childColumnList = childColumnList;
    }
}
