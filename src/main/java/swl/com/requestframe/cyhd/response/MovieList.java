package swl.com.requestframe.cyhd.response;

import java.util.List;

/**
 * 鉴权返回的片源
 */
public class MovieList {
    private List<String> fileUrl;

    public List<String> getFileUrl() {
        return fileUrl;
    }

    public void setFileUrl(List<String> fileUrl) {
        this.fileUrl = fileUrl;
    }
}
