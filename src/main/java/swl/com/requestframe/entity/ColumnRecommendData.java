/*
 * Wraps the recommended ShelveAsset list; getAssetList returns the stored list itself, or null if
 * it was never set.
 */
package swl.com.requestframe.entity;

public class ColumnRecommendData implements java.io.Serializable {
    public java.util.List<ShelveAsset> assetList;

    public java.util.List<ShelveAsset> getAssetList() {
        return assetList;
    }

    public void setAssetList(java.util.List<ShelveAsset> assetList) {
        this.assetList = assetList;
    }
}
