/*
 * Describes one bookmark entry: ids for the content and its series, display strings, position and
 * count numbers, picture and duration text, and a ShelvePoster list. Numbers such as seriesNumber,
 * time, volumnCount and updateCount are ints, while duration and updateTime stay as strings.
 */
package swl.com.requestframe.entity;

/**
 * 书签
 */
public class BookMarkBean implements java.io.Serializable {
    public String contentId;
    /**
     * seriesContentId sits beside contentId; the two are independent fields and nothing in this
     * class links them.
     */
    public String seriesContentId;
    public String name;
    public String alias;
    public String type;
    public String programType;
    public int seriesNumber;
    /**
     * time is an int with no unit stated in this class; it reads 0 when unset.
     */
    public int time;
    public String pictureUrl;
    /**
     * volumnCount and updateCount are ints here, while SearchShelveItem keeps fields of the same
     * names as strings, so values moved between the two need converting.
     */
    public int volumnCount;
    public int updateCount;
    /**
     * duration is a String while time is an int, so comparing them means parsing duration first.
     */
    public String duration;
    public String updateTime;
    /**
     * posterList holds ShelvePoster, not PosterList, so poster lists from the search and channel
     * models cannot be assigned here directly.
     */
    public java.util.List<ShelvePoster> posterList;

    public String getContentId() {
        return contentId;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public String getSeriesContentId() {
        return seriesContentId;
    }

    public void setSeriesContentId(String seriesContentId) {
        this.seriesContentId = seriesContentId;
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

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getProgramType() {
        return programType;
    }

    public void setProgramType(String programType) {
        this.programType = programType;
    }

    public int getSeriesNumber() {
        return seriesNumber;
    }

    public void setSeriesNumber(int seriesNumber) {
        this.seriesNumber = seriesNumber;
    }

    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public String getPictureUrl() {
        return pictureUrl;
    }

    public void setPictureUrl(String pictureUrl) {
        this.pictureUrl = pictureUrl;
    }

    public int getVolumnCount() {
        return volumnCount;
    }

    public void setVolumnCount(int volumnCount) {
        this.volumnCount = volumnCount;
    }

    public int getUpdateCount() {
        return updateCount;
    }

    public void setUpdateCount(int updateCount) {
        this.updateCount = updateCount;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public java.util.List<ShelvePoster> getPosterList() {
        return posterList;
    }

    public void setPosterList(java.util.List<ShelvePoster> posterList) {
        this.posterList = posterList;
    }
}
