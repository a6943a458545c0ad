/*
 * Holds the ChildColumn list of a column-contents reply; the list is null until set, and stored as
 * given.
 */
package swl.com.requestframe.entity;

public class ColumnContentsData implements java.io.Serializable {
    public java.util.List<ChildColumn> childColumnList;

    public java.util.List<ChildColumn> getChildColumnList() {
        return childColumnList;
    }

    public void setChildColumnList(java.util.List<ChildColumn> childColumnList) {
        this.childColumnList = childColumnList;
    }
}
