/*
 * Data class wrapping one mutable type string, compared by value.
 */
package com.fenrelia.evvorix.bean.event

data class BroadCastEvent(
    var type: String
)
