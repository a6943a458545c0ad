/*
 * Data class with a reassignable type string and a fixed Int flag.
 */
package com.fenrelia.evvorix.bean.event

data class FavDeleteBtnHideEvent(var type: String,  val flag: Int)
