/*
 * Describes one child column with an integer id and parentId, several text fields and a poster
 * list, with a getter and setter over every field.
 */
package swl.com.requestframe.cyhd.response;

/**
 * 下级栏目
 */
public class ChildColumnList implements java.io.Serializable {
    public int id;
    /**
     * parentId is an int, so an unset value reads 0 and looks the same as a real 0.
     */
    public int parentId;
    public String code;
    public String name;
    public String alias;
    /**
     * specialFlag and type are kept as raw strings; nothing here checks or converts them.
     */
    public String specialFlag;
    public String type;
    /**
     * setPosterList keeps the caller's list itself, not a copy, so later changes to that list show
     * here.
     */
    public java.util.List<PosterList> posterList;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getParentId() {
        return parentId;
    }

    public void setParentId(int parentId) {
        this.parentId = parentId;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public String getSpecialFlag() {
        return specialFlag;
    }

    public void setSpecialFlag(String specialFlag) {
        this.specialFlag = specialFlag;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public java.util.List<PosterList> getPosterList() {
        return posterList;
    }

    public void setPosterList(java.util.List<PosterList> posterList) {
        this.posterList = posterList;
    }
}
