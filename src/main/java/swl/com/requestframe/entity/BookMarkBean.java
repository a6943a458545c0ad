package swl.com.requestframe.entity;

/**
 * 书签
 */
public class BookMarkBean implements java.io.Serializable {
    private String contentId;
    private String seriesContentId;
    private String name;
    private String alias;
    private String type;
    private String programType;
    private String volumnCount;
    private String playTime;
    private String duration;
    private String updateTime;
    private java.util.List<ShelvePoster> posterList;

    public String getContentId() {
        return contentId;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public String getSeriesContentId() {
        return seriesContentId;
    }

    public void setSeriesContentId(String seriesContentId) {
        this.seriesContentId = seriesContentId;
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

    public String getProgramType() {
        return programType;
    }

    public void setProgramType(String programType) {
        this.programType = programType;
    }

    public String getVolumnCount() {
        return volumnCount;
    }

    public void setVolumnCount(String volumnCount) {
        this.volumnCount = volumnCount;
    }

    public String getPlayTime() {
        return playTime;
    }

    public void setPlayTime(String playTime) {
        this.playTime = playTime;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public java.util.List<ShelvePoster> getPosterList() {
        return posterList;
    }

    public void setPosterList(java.util.List<ShelvePoster> posterList) {
        this.posterList = posterList;
    }
}
