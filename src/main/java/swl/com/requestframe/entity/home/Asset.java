/*
 * Describes one program item on the home screen, with catalog details, status and flag fields,
 * pricing, like state, episode counts, posters and per-episode pricing entries. It lives in the
 * home package and reaches the shared ShelvePoster and ItemAssetSimpleProgram types by fully
 * qualified names instead of imports. Fields are public, and the accessors read and write them
 * directly with no checks or conversion. Many flag-like values are kept as Strings, while score,
 * the counts and whetherLoveCount are primitives that read 0 or false when absent.
 */
package swl.com.requestframe.entity.home;

/**
 * 首页节目
 */
public class Asset implements java.io.Serializable {
    /**
     * Both id and contentId are kept and nothing here relates them, so code that matches items has
     * to choose one of them on purpose.
     */
    public String id;
    public String contentId;
    /**
     * seriesContentId is a separate nullable String, and nothing here derives it from contentId.
     */
    public String seriesContentId;
    public String name;
    public String alias;
    public String type;
    public String programType;
    /**
     * description and descEn are independent; a null in one is not filled from the other.
     */
    public String description;
    public String descEn;
    public String actorDisplay;
    public String director;
    public String duration;
    /**
     * Primitive float defaulting to 0.0, so a missing score and a zero score look the same.
     */
    public float score;
    public String tags;
    /**
     * keyWords is one String, and this class does not split it into separate words.
     */
    public String keyWords;
    public String language;
    public String originalCountry;
    public String releaseTime;
    /**
     * updateTime and updateTimeParam are two separate strings; neither is derived from the other
     * here.
     */
    public String updateTime;
    public String updateTimeParam;
    public String viewPoint;
    /**
     * status, restricted and blackList are free-form strings, not enums or booleans, so
     * comparisons have to use equals on the exact text.
     */
    public String status;
    public String restricted;
    public String blackList;
    public String model;
    /**
     * cacheFlag is text as well, and the class attaches no meaning to any particular value.
     */
    public String cacheFlag;
    /**
     * hasPositive, hasTidbits, hasTrailer and subtitleFlag are Strings rather than booleans, and
     * their getters use get, not is. A null value is distinct from any flag text.
     */
    public String hasPositive;
    public String hasTidbits;
    public String hasTrailer;
    public String subtitleFlag;
    public String vipType;
    public String packageCode;
    /**
     * Boxed Float: null when no price was set, and unboxing null, as in float p =
     * asset.getPackagePrice(), throws NullPointerException.
     */
    public Float packagePrice;
    public String currencySymbol;
    public String referencePrices;
    /**
     * loveCount is a String and needs parsing for arithmetic. The separate boolean
     * whetherLoveCount is read through isWhetherLoveCount.
     */
    public String loveCount;
    public boolean whetherLoveCount;
    /**
     * volumnCount and updateCount default to 0, and nothing keeps updateCount within volumnCount.
     */
    public int volumnCount;
    public int updateCount;
    /**
     * size is a String here, as in SearchShelveItem but not in ShelveAsset, where it is an int.
     * Converting it with Integer.parseInt throws NumberFormatException on null or non-numeric
     * text.
     */
    public String size;
    /**
     * The getter returns the stored list itself, so a caller's edits change this asset; the list
     * is null until set.
     */
    public java.util.List<swl.com.requestframe.entity.ShelvePoster> posterList;
    /**
     * Embeds per-episode entries of the same type ItemAssetData uses, so one Asset can carry both
     * its own packagePrice and per-episode prices, and nothing reconciles the two.
     */
    public java.util.List<swl.com.requestframe.entity.ItemAssetSimpleProgram> simpleProgramList;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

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

    public String getKeyWords() {
        return keyWords;
    }

    public void setKeyWords(String keyWords) {
        this.keyWords = keyWords;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public String getOriginalCountry() {
        return originalCountry;
    }

    public void setOriginalCountry(String originalCountry) {
        this.originalCountry = originalCountry;
    }

    public String getReleaseTime() {
        return releaseTime;
    }

    public void setReleaseTime(String releaseTime) {
        this.releaseTime = releaseTime;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getUpdateTimeParam() {
        return updateTimeParam;
    }

    public void setUpdateTimeParam(String updateTimeParam) {
        this.updateTimeParam = updateTimeParam;
    }

    public String getViewPoint() {
        return viewPoint;
    }

    public void setViewPoint(String viewPoint) {
        this.viewPoint = viewPoint;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getRestricted() {
        return restricted;
    }

    public void setRestricted(String restricted) {
        this.restricted = restricted;
    }

    public String getBlackList() {
        return blackList;
    }

    public void setBlackList(String blackList) {
        this.blackList = blackList;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getCacheFlag() {
        return cacheFlag;
    }

    public void setCacheFlag(String cacheFlag) {
        this.cacheFlag = cacheFlag;
    }

    public String getHasPositive() {
        return hasPositive;
    }

    public void setHasPositive(String hasPositive) {
        this.hasPositive = hasPositive;
    }

    public String getHasTidbits() {
        return hasTidbits;
    }

    public void setHasTidbits(String hasTidbits) {
        this.hasTidbits = hasTidbits;
    }

    public String getHasTrailer() {
        return hasTrailer;
    }

    public void setHasTrailer(String hasTrailer) {
        this.hasTrailer = hasTrailer;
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

    public int getVolumnCount() {
        return volumnCount;
    }

    public void setVolumnCount(int volumnCount) {
        this.volumnCount = volumnCount;
    }

    public int getUpdateCount() {
        return updateCount;
    }

    public void setUpdateCount(int updateCount) {
        this.updateCount = updateCount;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public java.util.List<swl.com.requestframe.entity.ShelvePoster> getPosterList() {
        return posterList;
    }

    public void setPosterList(java.util.List<swl.com.requestframe.entity.ShelvePoster> posterList) {
        this.posterList = posterList;
    }

    public java.util.List<swl.com.requestframe.entity.ItemAssetSimpleProgram> getSimpleProgramList() {
        return simpleProgramList;
    }

    public void setSimpleProgramList(java.util.List<swl.com.requestframe.entity.ItemAssetSimpleProgram> simpleProgramList) {
        this.simpleProgramList = simpleProgramList;
    }
}
