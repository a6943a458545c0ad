/*
 * Carries one channel record: identifying strings, a playing flag and a list of posters. Each
 * field is public and also wrapped by a plain getter and setter, so writes through either path
 * land in the same field.
 */
package swl.com.requestframe.cyhd.response;

/**
 * 直播频道
 */
public class ChannelList implements java.io.Serializable {
    public String contentId;
    public String channelCode;
    /**
     * A primitive boolean, so it reads false until set.
     */
    public boolean playing;
    public String name;
    public String alias;
    public String playCode;
    /**
     * PosterList also implements Serializable, so a serialized ChannelList can carry its posters
     * when the list type is serializable. The list stays null until set.
     */
    public java.util.List<PosterList> posterList;

    public String getContentId() {
        return contentId;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public String getChannelCode() {
        return channelCode;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public boolean isPlaying() {
        return playing;
    }

    public void setPlaying(boolean playing) {
        this.playing = playing;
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

    public java.util.List<PosterList> getPosterList() {
        return posterList;
    }

    public void setPosterList(java.util.List<PosterList> posterList) {
        this.posterList = posterList;
    }
}
