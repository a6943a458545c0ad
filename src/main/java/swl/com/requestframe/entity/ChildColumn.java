/*
 * Describes one column with integer id and parentId, text fields including brief and briefEn, a
 * trySee string, a ShelvePoster list and a list of assets from the home package. A column's parent
 * is given only by parentId, so building a tree means matching parentId against other columns' id.
 */
package swl.com.requestframe.entity;

/**
 * 栏目
 */
public class ChildColumn implements java.io.Serializable {
    public int id;
    /**
     * parentId is an int and reads 0 until set, so an unset parentId and a real 0 look the same.
     */
    public int parentId;
    public String code;
    public String name;
    public String alias;
    public String type;
    public String specialFlag;
    /**
     * brief and briefEn are separate strings; neither falls back to the other when null.
     */
    public String brief;
    public String briefEn;
    /**
     * trySee is a String, not a boolean, so callers compare its text.
     */
    public String trySee;
    public java.util.List<ShelvePoster> posterList;
    /**
     * assetList names the Asset type from the home package in full rather than by import; the list
     * is stored as given, not copied.
     */
    public java.util.List<swl.com.requestframe.entity.home.Asset> assetList;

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

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getSpecialFlag() {
        return specialFlag;
    }

    public void setSpecialFlag(String specialFlag) {
        this.specialFlag = specialFlag;
    }

    public String getBrief() {
        return brief;
    }

    public void setBrief(String brief) {
        this.brief = brief;
    }

    public String getBriefEn() {
        return briefEn;
    }

    public void setBriefEn(String briefEn) {
        this.briefEn = briefEn;
    }

    public String getTrySee() {
        return trySee;
    }

    public void setTrySee(String trySee) {
        this.trySee = trySee;
    }

    public java.util.List<ShelvePoster> getPosterList() {
        return posterList;
    }

    public void setPosterList(java.util.List<ShelvePoster> posterList) {
        this.posterList = posterList;
    }

    public java.util.List<swl.com.requestframe.entity.home.Asset> getAssetList() {
        return assetList;
    }

    public void setAssetList(java.util.List<swl.com.requestframe.entity.home.Asset> assetList) {
        this.assetList = assetList;
    }
}
