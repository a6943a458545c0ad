package swl.com.requestframe.entity;

/**
 * 货架节目
 */
public class ShelveAsset implements java.io.Serializable {
    private String contentId;
    private String seriesContentId;
    private String name;
    private String alias;
    private String type;
    private String programType;
    private String description;
    private String descEn;
    private String actorDisplay;
    private String director;
    private String duration;
    private String score;
    private String tags;
    private String subtitleFlag;
    private String vipType;
    private String packageCode;
    private String packagePrice;
    private String currencySymbol;
    private String loveCount;
    private boolean whetherLoveCount;
    private String updateCount;
    private String volumnCount;
    private String updateTime;
    private String viewPoint;
    private String releaseTime;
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

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDescEn() {
        return descEn;
    }

    public void setDescEn(String descEn) {
        this.descEn = descEn;
    }

    public String getActorDisplay() {
        return actorDisplay;
    }

    public void setActorDisplay(String actorDisplay) {
        this.actorDisplay = actorDisplay;
    }

    public String getDirector() {
        return director;
    }

    public void setDirector(String director) {
        this.director = director;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getTags() {
        return tags;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    public String getSubtitleFlag() {
        return subtitleFlag;
    }

    public void setSubtitleFlag(String subtitleFlag) {
        this.subtitleFlag = subtitleFlag;
    }

    public String getVipType() {
        return vipType;
    }

    public void setVipType(String vipType) {
        this.vipType = vipType;
    }

    public String getPackageCode() {
        return packageCode;
    }

    public void setPackageCode(String packageCode) {
        this.packageCode = packageCode;
    }

    public String getPackagePrice() {
        return packagePrice;
    }

    public void setPackagePrice(String packagePrice) {
        this.packagePrice = packagePrice;
    }

    public String getCurrencySymbol() {
        return currencySymbol;
    }

    public void setCurrencySymbol(String currencySymbol) {
        this.currencySymbol = currencySymbol;
    }

    public String getLoveCount() {
        return loveCount;
    }

    public void setLoveCount(String loveCount) {
        this.loveCount = loveCount;
    }

    public boolean isWhetherLoveCount() {
        return whetherLoveCount;
    }

    public void setWhetherLoveCount(boolean whetherLoveCount) {
        this.whetherLoveCount = whetherLoveCount;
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

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getViewPoint() {
        return viewPoint;
    }

    public void setViewPoint(String viewPoint) {
        this.viewPoint = viewPoint;
    }

    public String getReleaseTime() {
        return releaseTime;
    }

    public void setReleaseTime(String releaseTime) {
        this.releaseTime = releaseTime;
    }

    public java.util.List<ShelvePoster> getPosterList() {
        return posterList;
    }

    public void setPosterList(java.util.List<ShelvePoster> posterList) {
        this.posterList = posterList;
    }
}
