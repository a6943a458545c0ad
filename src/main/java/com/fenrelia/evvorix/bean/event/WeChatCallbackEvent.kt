/*
 * Event carrying a third-party id and a nickname from a callback.
 */
package com.fenrelia.evvorix.bean.event

data class WeChatCallbackEvent(val thirdId: String, val nickName: String)
