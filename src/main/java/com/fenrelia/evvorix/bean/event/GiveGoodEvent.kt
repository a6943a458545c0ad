/*
 * Data class of three mutable fields, where only channelName may be null.
 */
package com.fenrelia.evvorix.bean.event

data class GiveGoodEvent(var opType: String, var contentId: String, var channelName: String?)
