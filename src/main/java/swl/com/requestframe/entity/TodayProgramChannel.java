/*
 * Describes one channel in today's listing by content id, channel code, name and alias, plus its
 * preProgramList of ProgramGuide entries.
 */
package swl.com.requestframe.entity;

public class TodayProgramChannel implements java.io.Serializable {
    public String contentId;
    public String channelCode;
    public String name;
    public String alias;
    /**
     * Each ProgramGuide carries its own channelCode, and nothing here checks that it matches this
     * channel's channelCode. The getter returns the stored list itself, which is null until set.
     */
    public java.util.List<ProgramGuide> preProgramList;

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

    public java.util.List<ProgramGuide> getPreProgramList() {
        return preProgramList;
    }

    public void setPreProgramList(java.util.List<ProgramGuide> preProgramList) {
        this.preProgramList = preProgramList;
    }
}
