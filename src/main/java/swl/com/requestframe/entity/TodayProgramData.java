/*
 * Wraps the list of TodayProgramChannel entries; getChannelList returns the stored list itself, or
 * null if none was set.
 */
package swl.com.requestframe.entity;

public class TodayProgramData implements java.io.Serializable {
    public java.util.List<TodayProgramChannel> channelList;

    public java.util.List<TodayProgramChannel> getChannelList() {
        return channelList;
    }

    public void setChannelList(java.util.List<TodayProgramChannel> channelList) {
        this.channelList = channelList;
    }
}
