/*
 * Extends the VodPlayer playback contract with setters that hand an episode player its episode
 * data, topic name, entry type and asset data.
 */
package com.fenrelia.evvorix.player;

import com.fenrelia.evvorix.bean.EnterType;

import swl.com.requestframe.cyhd.response.AssetData;
import swl.com.requestframe.cyhd.response.SimpleProgramList;

/**
 * 点播剧集播放器基类
 *
 */

public interface ProgramPlayer extends VodPlayer{
    void setVodData(SimpleProgramList vodData);
    void setTopicName(String topicName);
    void setEnterType(EnterType enterType);
    void setItemAssetData(AssetData data);
}
