/*
 * Describes one program hit in search results: identity and names, descriptive text such as
 * actors, director and country, pricing, counts, flags and posters. Values are held as delivered,
 * and no accessor converts, defaults or checks anything. Text fields are nullable Strings, while
 * score, updateCount, volumnCount and whetherLoveCount are primitives that read 0 or false when
 * unset.
 */
package swl.com.requestframe.entity;

/**
 * 搜索结果节目
 */
public class SearchShelveItem implements java.io.Serializable {
    public String contentId;
    public String name;
    public String alias;
    /**
     * Both type and programType are free strings; the class does not relate one to the other.
     */
    public String type;
    public String programType;
    public String actorDisplay;
    public String director;
    public String duration;
    public String originalCountry;
    public String packageCode;
    /**
     * Boxed Float, null when no price is set. Auto-unboxing a null, for example in
     * getPackagePrice() > 0, throws NullPointerException.
     */
    public Float packagePrice;
    public String currencySymbol;
    public String productCode;
    /**
     * Held as one String next to the numeric packagePrice; no parsing ties the two together.
     */
    public String referencePrices;
    public String releaseTime;
    /**
     * Primitive float defaulting to 0.0, so an unscored item cannot be told apart from one scored
     * 0.
     */
    public float score;
    /**
     * size is a String here, while ShelveAsset keeps size as an int. Copying between them needs an
     * explicit conversion such as Integer.parseInt, which throws NumberFormatException on null or
     * non-numeric text.
     */
    public String size;
    public String subtitleFlag;
    public String tags;
    /**
     * updateCount and volumnCount are plain ints that default to 0, and no check keeps updateCount
     * within volumnCount.
     */
    public int updateCount;
    public String vipType;
    public int volumnCount;
    /**
     * Despite the Count suffix this is a boolean; it is read through isWhetherLoveCount rather
     * than a get method and is false by default.
     */
    public boolean whetherLoveCount;
    /**
     * The getter returns the stored reference, so a caller's edits change this item; the list is
     * null until set.
     */
    public java.util.List<ShelvePoster> posterList;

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

    public String getOriginalCountry() {
        return originalCountry;
    }

    public void setOriginalCountry(String originalCountry) {
        this.originalCountry = originalCountry;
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

    public String getProductCode() {
        return productCode;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public String getReferencePrices() {
        return referencePrices;
    }

    public void setReferencePrices(String referencePrices) {
        this.referencePrices = referencePrices;
    }

    public String getReleaseTime() {
        return releaseTime;
    }

    public void setReleaseTime(String releaseTime) {
        this.releaseTime = releaseTime;
    }

    public float getScore() {
        return score;
    }

    public void setScore(float score) {
        this.score = score;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public String getSubtitleFlag() {
        return subtitleFlag;
    }

    public void setSubtitleFlag(String subtitleFlag) {
        this.subtitleFlag = subtitleFlag;
    }

    public String getTags() {
        return tags;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    public int getUpdateCount() {
        return updateCount;
    }

    public void setUpdateCount(int updateCount) {
        this.updateCount = updateCount;
    }

    public String getVipType() {
        return vipType;
    }

    public void setVipType(String vipType) {
        this.vipType = vipType;
    }

    public int getVolumnCount() {
        return volumnCount;
    }

    public void setVolumnCount(int volumnCount) {
        this.volumnCount = volumnCount;
    }

    public boolean isWhetherLoveCount() {
        return whetherLoveCount;
    }

    public void setWhetherLoveCount(boolean whetherLoveCount) {
        this.whetherLoveCount = whetherLoveCount;
    }

    public java.util.List<ShelvePoster> getPosterList() {
        return posterList;
    }

    public void setPosterList(java.util.List<ShelvePoster> posterList) {
        this.posterList = posterList;
    }
}
