/*
 * Data class holding one mutable Int playSetIndex, compared by value.
 */
package com.fenrelia.evvorix.bean.event

data class PlaySetIndexEvent(
    var playSetIndex: Int
)
