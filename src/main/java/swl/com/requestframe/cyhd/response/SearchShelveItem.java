/*
 * Describes one search hit: type, contentId, name, alias, score, counts, vipType, programType and
 * a poster list. It can be built empty and filled through setters, or in one step through the
 * ten-argument constructor, which copies each argument straight into the field of the same name.
 * Every field is public, so direct writes and setter calls share the same storage.
 */
package swl.com.requestframe.cyhd.response;

/**
 * 搜索结果条目
 */
public class SearchShelveItem implements java.io.Serializable {
    public String type;
    public String contentId;
    public String name;
    public String alias;
    /**
     * score, updateCount and volumnCount are strings, not numbers, so arithmetic or ordering needs
     * parsing first; for example "10" sorts before "9" as text.
     */
    public String score;
    public String updateCount;
    public String volumnCount;
    public String vipType;
    public String programType;
    public java.util.List<PosterList> posterList;

    /**
     * Leaves every field null; fields are then filled only through setters or direct writes.
     */
    public SearchShelveItem() {
    }

    /**
     * Arguments are positional and nine of them are Strings, so swapping two, such as updateCount
     * and volumnCount, compiles without error; posterList is kept by reference, not copied.
     */
    public SearchShelveItem(String type, String contentId, String name, String alias, String score, String updateCount, String volumnCount, String vipType, String programType, java.util.List<PosterList> posterList) {
        this.type = type;
        this.contentId = contentId;
        this.name = name;
        this.alias = alias;
        this.score = score;
        this.updateCount = updateCount;
        this.volumnCount = volumnCount;
        this.vipType = vipType;
        this.programType = programType;
        this.posterList = posterList;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getContentId() {
        return contentId;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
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

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getUpdateCount() {
        return updateCount;
    }

    public void setUpdateCount(String updateCount) {
        this.updateCount = updateCount;
    }

    public String getVolumnCount() {
        return volumnCount;
    }

    public void setVolumnCount(String volumnCount) {
        this.volumnCount = volumnCount;
    }

    public String getVipType() {
        return vipType;
    }

    public void setVipType(String vipType) {
        this.vipType = vipType;
    }

    public String getProgramType() {
        return programType;
    }

    public void setProgramType(String programType) {
        this.programType = programType;
    }

    public java.util.List<PosterList> getPosterList() {
        return posterList;
    }

    public void setPosterList(java.util.List<PosterList> posterList) {
        this.posterList = posterList;
    }
}
