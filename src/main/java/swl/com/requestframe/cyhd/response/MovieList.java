/*
 * Holds a list of fileUrl strings for one movie entry; the list is null until set.
 */
package swl.com.requestframe.cyhd.response;

/**
 * 鉴权返回的片源
 */
public class MovieList {
    public java.util.List<String> fileUrl;

    public java.util.List<String> getFileUrl() {
        return fileUrl;
    }

    public void setFileUrl(java.util.List<String> fileUrl) {
        this.fileUrl = fileUrl;
    }
}
