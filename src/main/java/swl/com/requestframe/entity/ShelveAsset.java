/*
 * Describes one program on a shelf or recommendation list, combining catalog details, bilingual
 * texts, pricing, like state, episode counts, playback state and posters. It is the element type
 * of the asset lists in ShelveListData and ColumnRecommendData. Fields are public and the
 * accessors read and write them directly, so both routes always see the same value. Nullable
 * Strings and the boxed packagePrice sit beside primitives that default to 0, 0.0 or false when a
 * value is absent.
 */
package swl.com.requestframe.entity;

/**
 * 货架节目
 */
public class ShelveAsset implements java.io.Serializable {
    public String contentId;
    /**
     * Kept apart from contentId, so an entry can carry both its own id and a series id. Nothing
     * here checks that the two differ or that either is set.
     */
    public String seriesContentId;
    public String name;
    public String alias;
    public String type;
    public String programType;
    /**
     * description and descEn, then contentZh and contentEn, are four independent text fields. None
     * falls back to another when it is null.
     */
    public String description;
    public String descEn;
    public String contentZh;
    public String contentEn;
    public String actorDisplay;
    public String director;
    public String duration;
    /**
     * Primitive float, so an unrated asset reads 0.0, the same as a real score of 0.
     */
    public float score;
    public String tags;
    public String subtitleFlag;
    public String vipType;
    public String packageCode;
    /**
     * Boxed Float: null means no price was set, and unboxing null throws NullPointerException, so
     * test getPackagePrice() != null before any arithmetic.
     */
    public Float packagePrice;
    public String currencySymbol;
    public String referencePrices;
    /**
     * loveCount is a String, so numeric use needs parsing: Integer.parseInt("12") gives 12 but
     * throws NumberFormatException on null or non-numeric text. whetherLoveCount is a separate
     * boolean with no link to this count.
     */
    public String loveCount;
    public boolean whetherLoveCount;
    /**
     * Both episode counters default to 0 when absent, and nothing keeps updateCount at or below
     * volumnCount.
     */
    public int updateCount;
    public int volumnCount;
    /**
     * Unlike SearchShelveItem and Asset, which keep size as a String, this size is an int, so an
     * unset value reads 0.
     */
    public int size;
    public String updateTime;
    public String viewPoint;
    public String releaseTime;
    /**
     * playUrl, playPosition and over hold playback state alongside the catalog data. They are
     * ordinary fields, and nothing updates one when another changes.
     */
    public String playUrl;
    /**
     * A long defaulting to 0, so a freshly built asset reports position 0. The class does not fix
     * the unit of this value.
     */
    public long playPosition;
    /**
     * Read through isOver rather than getOver; false by default.
     */
    public boolean over;
    /**
     * getPosterList returns this list itself, null until set, so check it before iterating.
     */
    public java.util.List<ShelvePoster> posterList;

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

    public String getContentZh() {
        return contentZh;
    }

    public void setContentZh(String contentZh) {
        this.contentZh = contentZh;
    }

    public String getContentEn() {
        return contentEn;
    }

    public void setContentEn(String contentEn) {
        this.contentEn = contentEn;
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

    public float getScore() {
        return score;
    }

    public void setScore(float score) {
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

    public Float getPackagePrice() {
        return packagePrice;
    }

    public void setPackagePrice(Float packagePrice) {
        this.packagePrice = packagePrice;
    }

    public String getCurrencySymbol() {
        return currencySymbol;
    }

    public void setCurrencySymbol(String currencySymbol) {
        this.currencySymbol = currencySymbol;
    }

    public String getReferencePrices() {
        return referencePrices;
    }

    public void setReferencePrices(String referencePrices) {
        this.referencePrices = referencePrices;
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

    public int getUpdateCount() {
        return updateCount;
    }

    public void setUpdateCount(int updateCount) {
        this.updateCount = updateCount;
    }

    public int getVolumnCount() {
        return volumnCount;
    }

    public void setVolumnCount(int volumnCount) {
        this.volumnCount = volumnCount;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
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

    public String getPlayUrl() {
        return playUrl;
    }

    public void setPlayUrl(String playUrl) {
        this.playUrl = playUrl;
    }

    public long getPlayPosition() {
        return playPosition;
    }

    public void setPlayPosition(long playPosition) {
        this.playPosition = playPosition;
    }

    public boolean isOver() {
        return over;
    }

    public void setOver(boolean over) {
        this.over = over;
    }

    public java.util.List<ShelvePoster> getPosterList() {
        return posterList;
    }

    public void setPosterList(java.util.List<ShelvePoster> posterList) {
        this.posterList = posterList;
    }
}
