/*
 * Immutable data class carrying a non-null thirdId and nickName pair.
 */
package com.fenrelia.evvorix.bean.event

data class FacebookCallbackEvent(val thirdId: String, val nickName:String)
