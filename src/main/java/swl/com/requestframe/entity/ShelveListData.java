/*
 * Holds a list of ShelveAsset entries together with a separate total count.
 */
package swl.com.requestframe.entity;

public class ShelveListData implements java.io.Serializable {
    public java.util.List<ShelveAsset> assetList;
    /**
     * Plain int defaulting to 0. It is set independently of assetList, and nothing keeps it equal
     * to assetList.size().
     */
    public int assetListTotalSize;

    public java.util.List<ShelveAsset> getAssetList() {
        return assetList;
    }

    public void setAssetList(java.util.List<ShelveAsset> assetList) {
        this.assetList = assetList;
    }

    public int getAssetListTotalSize() {
        return assetListTotalSize;
    }

    public void setAssetListTotalSize(int assetListTotalSize) {
        this.assetListTotalSize = assetListTotalSize;
    }
}
