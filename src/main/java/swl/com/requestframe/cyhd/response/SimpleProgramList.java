/*
 * Describes one episode entry with contentId, name, alias, an integer seriesNumber, programType
 * and a played flag.
 */
package swl.com.requestframe.cyhd.response;

/**
 * 剧集
 */
public class SimpleProgramList implements java.io.Serializable {
    public String contentId;
    public String name;
    public String alias;
    /**
     * seriesNumber is an int, so it defaults to 0 and orders numerically, unlike the string counts
     * in SearchShelveItem.
     */
    public int seriesNumber;
    public String programType;
    /**
     * played defaults to false; it changes only through setPlayed or a direct write, as nothing
     * here updates it.
     */
    public boolean played;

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

    public int getSeriesNumber() {
        return seriesNumber;
    }

    public void setSeriesNumber(int seriesNumber) {
        this.seriesNumber = seriesNumber;
    }

    public String getProgramType() {
        return programType;
    }

    public void setProgramType(String programType) {
        this.programType = programType;
    }

    public boolean isPlayed() {
        return played;
    }

    public void setPlayed(boolean played) {
        this.played = played;
    }
}
