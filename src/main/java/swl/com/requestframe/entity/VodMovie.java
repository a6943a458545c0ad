/*
 * Despite its singular name, fileUrl holds a list of URL strings for one movie.
 */
package swl.com.requestframe.entity;

public class VodMovie implements java.io.Serializable {
    public java.util.List<String> fileUrl;

    public java.util.List<String> getFileUrl() {
        return fileUrl;
    }

    public void setFileUrl(java.util.List<String> fileUrl) {
        this.fileUrl = fileUrl;
    }
}
