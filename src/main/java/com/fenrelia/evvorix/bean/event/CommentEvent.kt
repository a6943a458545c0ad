/*
 * Data class holding one mutable Int index; equality compares only that index.
 */
package com.fenrelia.evvorix.bean.event

data class CommentEvent(var index: Int)
