/*
 * Holds the single iconUrl string for an uploaded avatar, with plain accessors.
 */
package swl.com.requestframe.entity;

public class UploadAvatarData implements java.io.Serializable {
    public String iconUrl;

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }
}
