/*
 * Event carrying a position index together with a program list.
 */
package com.fenrelia.evvorix.bean.event

import swl.com.requestframe.cyhd.response.SimpleProgramList

data class RequestAuthEvent(val index: Int, var data: SimpleProgramList)
