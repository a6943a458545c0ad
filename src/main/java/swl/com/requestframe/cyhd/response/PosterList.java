/*
 * Describes one poster with name, fileUrl, size and fileType, all strings, and implements
 * Serializable so it travels with ChannelList, ChildColumnList and SearchShelveItem when those are
 * serialized.
 */
package swl.com.requestframe.cyhd.response;

/**
 * 海报
 */
public class PosterList implements java.io.Serializable {
    public String name;
    public String fileUrl;
    /**
     * size is a String, not a number, so callers must parse it themselves; it is stored exactly as
     * given.
     */
    public String size;
    public String fileType;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public String getFileType() {
        return fileType;
    }

    public void setFileType(String fileType) {
        this.fileType = fileType;
    }
}
