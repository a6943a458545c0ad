/*
 * Describes one item in a recommendation slot, which can carry a nested Asset, Channel,
 * ChildColumn and a list of AssetList entries alongside its own text and price fields. All fields
 * are public, so code can bypass the accessors, and none of them is validated or given a default
 * beyond Java's. Serializing an instance through java.io.Serializable also walks these nested
 * objects, so each of them must be serializable as well.
 */
package swl.com.requestframe.entity.home;

/**
 * 推荐位内容
 */
public class ContentList implements java.io.Serializable {
    /**
     * Plain text; nothing here restricts it to a set of values or ties it to which of asset,
     * channel, column or assetList is filled.
     */
    public String type;
    public String url;
    public String name;
    public String alias;
    public String description;
    public String descEn;
    public String contentZh;
    public String contentEn;
    public String currencySymbol;
    public String referencePrices;
    /**
     * Boxed Float, so it is null when absent and auto-unboxing it would throw
     * NullPointerException.
     */
    public Float packagePrice;
    public String loveCount;
    /**
     * Defaults to false when unset, while loveCount above it is text and defaults to null.
     */
    public boolean whetherLoveCount;
    /**
     * Each nested object stays null until set, so a reader must null-check whichever one it
     * expects.
     */
    public Asset asset;
    public Channel channel;
    public java.util.List<AssetList> assetList;
    /**
     * Typed with ChildColumn from the parent entity package, not the Column_ class of this
     * package.
     */
    public swl.com.requestframe.entity.ChildColumn column;
    public java.util.List<swl.com.requestframe.entity.ShelvePoster> posterList;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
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

    public String getDescription() {
        return description;
    }

    public String getDescEn() {
        return descEn;
    }

    public void setDescription(String description) {
        this.description = description;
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

    public Float getPackagePrice() {
        return packagePrice;
    }

    public void setPackagePrice(Float packagePrice) {
        this.packagePrice = packagePrice;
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

    public Asset getAsset() {
        return asset;
    }

    public void setAsset(Asset asset) {
        this.asset = asset;
    }

    public Channel getChannel() {
        return channel;
    }

    public void setChannel(Channel channel) {
        this.channel = channel;
    }

    public swl.com.requestframe.entity.ChildColumn getColumn() {
        return column;
    }

    public void setColumn(swl.com.requestframe.entity.ChildColumn column) {
        this.column = column;
    }

    public java.util.List<swl.com.requestframe.entity.ShelvePoster> getPosterList() {
        return posterList;
    }

    public void setPosterList(java.util.List<swl.com.requestframe.entity.ShelvePoster> posterList) {
        this.posterList = posterList;
    }
}
