package com.fenrelia.evvorix.bean.event

/**
 * Data class holding one mutable content string; equals and hashCode use it alone.
 */
data class CommitCommentEvent(var content: String)
