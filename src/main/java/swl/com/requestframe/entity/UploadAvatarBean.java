/*
 * Carries a reply to an avatar upload: a status code, an error text and an UploadAvatarData
 * holding the icon URL. data may be null, so check it before calling getIconUrl on it.
 */
package swl.com.requestframe.entity;

/**
 * 上传头像
 */
public class UploadAvatarBean implements java.io.Serializable {
    public String returnCode;
    public String errorMessage;
    public UploadAvatarData data;

    public String getReturnCode() {
        return returnCode;
    }

    public void setReturnCode(String returnCode) {
        this.returnCode = returnCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public UploadAvatarData getData() {
        return data;
    }

    public void setData(UploadAvatarData data) {
        this.data = data;
    }
}
