package swl.com.requestframe.cyhd.response;

import java.io.Serializable;
import java.util.List;

/**
 * 直播频道
 */
public class ChannelList implements Serializable {
    private String contentId;
    private String name;
    private String alias;
    private String playCode;
    private List<PosterList> posterList;

    public String getContentId() {
        return contentId;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public String getPlayCode() {
        return playCode;
    }

    public void setPlayCode(String playCode) {
        this.playCode = playCode;
    }

    public List<PosterList> getPosterList() {
        return posterList;
    }

    public void setPosterList(List<PosterList> posterList) {
        this.posterList = posterList;
    }
}
