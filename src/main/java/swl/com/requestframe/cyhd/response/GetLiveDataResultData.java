/*
 * Pairs a channel list with an integer totalSize.
 */
package swl.com.requestframe.cyhd.response;

public class GetLiveDataResultData {
    /**
     * totalSize is kept apart from the list and nothing ties it to channelList.size(); unset, it
     * reads 0.
     */
    public int totalSize;
    public java.util.List<ChannelList> channelList;

    public int getTotalSize() {
        return totalSize;
    }

    public void setTotalSize(int totalSize) {
        this.totalSize = totalSize;
    }

    public java.util.List<ChannelList> getChannelList() {
        return channelList;
    }

    public void setChannelList(java.util.List<ChannelList> channelList) {
        this.channelList = channelList;
    }
}
