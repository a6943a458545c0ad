/*
 * Single-field holder for the AssetData of an item-data reply, null until set.
 */
package swl.com.requestframe.cyhd.response;

public class GetItemDataResultData {
    public AssetData assetData;

    public AssetData getAssetData() {
        return assetData;
    }

    public void setAssetData(AssetData assetData) {
        this.assetData = assetData;
    }
}
