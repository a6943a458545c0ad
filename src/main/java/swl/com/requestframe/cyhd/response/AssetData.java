/*
 * Holds one programme's details: text fields, a selected flag, and lists of posters and simple
 * programme entries. Each is reachable both as a public field and through a getter and setter. The
 * class is Serializable, so Java serialization of a filled instance also needs PosterList and
 * SimpleProgramList to be serializable.
 */
package swl.com.requestframe.cyhd.response;

/**
 * 节目详情
 */
public class AssetData implements java.io.Serializable {
    public String contentId;
    public String name;
    public String alias;
    public String programType;
    public String description;
    public String subUrl;
    /**
     * score, updateCount and volumnCount are kept as strings, so any arithmetic needs the caller
     * to parse them and handle null or non-numeric text.
     */
    public String score;
    public String updateCount;
    public String volumnCount;
    /**
     * selected starts false for a new instance and keeps whatever a parser or caller sets.
     */
    public boolean selected;
    /**
     * The list getters return the stored list itself, so changes made through it show up in this
     * object.
     */
    public java.util.List<PosterList> posterList;
    public java.util.List<SimpleProgramList> simpleProgramList;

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

    public String getProgramType() {
        return programType;
    }

    public void setProgramType(String programType) {
        this.programType = programType;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getSubUrl() {
        return subUrl;
    }

    public void setSubUrl(String subUrl) {
        this.subUrl = subUrl;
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

    /**
     * The boolean uses the "is" getter form of the bean convention, unlike the other fields.
     */
    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public java.util.List<PosterList> getPosterList() {
        return posterList;
    }

    public void setPosterList(java.util.List<PosterList> posterList) {
        this.posterList = posterList;
    }

    public java.util.List<SimpleProgramList> getSimpleProgramList() {
        return simpleProgramList;
    }

    public void setSimpleProgramList(java.util.List<SimpleProgramList> simpleProgramList) {
        this.simpleProgramList = simpleProgramList;
    }
}
