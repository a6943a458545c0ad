/*
 * Event carrying a channel list plus the target position, play flag, live type and category code.
 */
package com.fenrelia.evvorix.bean.event

import swl.com.requestframe.cyhd.response.ChannelList

data class UpdateChannelEvent(var listChannel: MutableList<ChannelList>,
                              var position: Int,
                              var play: Boolean,
                              var liveType: String,
                              var categoryCode: Int)
