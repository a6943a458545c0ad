/*
 * Data class wrapping one mutable, non-null GetSlbInfoBeanResultData value.
 */
package com.fenrelia.evvorix.bean.event

import swl.com.requestframe.cyhd.response.GetSlbInfoBeanResultData

data class LSBUpdateEvent(var data: GetSlbInfoBeanResultData)
