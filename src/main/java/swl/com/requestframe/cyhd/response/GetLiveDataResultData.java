package swl.com.requestframe.cyhd.response;

import java.util.List;

public class GetLiveDataResultData {
    private int totalSize;
    private List<ChannelList> channelList;

    public int getTotalSize() {
        return totalSize;
    }

    public void setTotalSize(int totalSize) {
        this.totalSize = totalSize;
    }

    public List<ChannelList> getChannelList() {
        return channelList;
    }

    public void setChannelList(List<ChannelList> channelList) {
        this.channelList = channelList;
    }
}
