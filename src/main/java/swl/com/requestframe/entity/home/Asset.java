package swl.com.requestframe.entity.home;

/**
 * 首页节目
 */
public class Asset implements java.io.Serializable {
    private String contentId;
    private String seriesContentId;
    private String name;
    private String alias;
    private String type;
    private String programType;
    private String score;
    private String vipType;
    private String updateCount;
    private String volumnCount;
    private java.util.List<swl.com.requestframe.entity.ShelvePoster> posterList;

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

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getVipType() {
        return vipType;
    }

    public void setVipType(String vipType) {
        this.vipType = vipType;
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

    public java.util.List<swl.com.requestframe.entity.ShelvePoster> getPosterList() {
        return posterList;
    }

    public void setPosterList(java.util.List<swl.com.requestframe.entity.ShelvePoster> posterList) {
        this.posterList = posterList;
    }
}
