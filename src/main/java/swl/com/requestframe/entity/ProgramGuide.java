/*
 * Holds one program guide entry: an id, the channel code it belongs to, a program name, and its
 * start and end times.
 */
package swl.com.requestframe.entity;

/**
 * 节目单条目
 */
public class ProgramGuide implements java.io.Serializable {
    public String id;
    public String channelCode;
    public String programName;
    /**
     * Start and end times are raw strings. Nothing here parses them or checks that start comes
     * before end, so any ordering or overlap test has to parse them first.
     */
    public String startTime;
    public String endTime;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getChannelCode() {
        return channelCode;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public String getProgramName() {
        return programName;
    }

    public void setProgramName(String programName) {
        this.programName = programName;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }
}
