/*
 * Event naming a code and a list position to highlight, with defaults for both.
 */
package com.fenrelia.evvorix.bean.event

data class UpdateHighLightEvent(var code: String = "", var position: Int = 0)
