/*
 * Groups the content of one home-page module: a list of recommendation slots, a list of program
 * entries, and a count stored separately from that list.
 */
package swl.com.requestframe.entity.home;

public class Body implements java.io.Serializable {
    public java.util.List<RecommendList> recommendList;
    public java.util.List<AssetList> assetList;
    /**
     * Defaults to 0 and is set on its own; nothing here ties it to assetList.size(), so the two
     * can differ.
     */
    public int assetListTotalSize;

    public java.util.List<RecommendList> getRecommendList() {
        return recommendList;
    }

    public void setRecommendList(java.util.List<RecommendList> recommendList) {
        this.recommendList = recommendList;
    }

    public java.util.List<AssetList> getAssetList() {
        return assetList;
    }

    public void setAssetList(java.util.List<AssetList> assetList) {
        this.assetList = assetList;
    }

    public int getAssetListTotalSize() {
        return assetListTotalSize;
    }

    public void setAssetListTotalSize(int assetListTotalSize) {
        this.assetListTotalSize = assetListTotalSize;
    }
}
