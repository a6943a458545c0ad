/*
 * Immutable value-compared record describing one content item.
 */
package com.fenrelia.evvorix.bean

/**
 * Only contentID and isNormalType lack defaults, so callers must supply them.
 */
data class MagicWinBean(
	val contentType: String="",
    val contentID: String,
    val programType: String?="",
    val seriesId: String?="",
    val isNormalType: Boolean,
	val title: String?="",
    val releaseTimeEn: String?="",
    val releaseTime: String?="",
    val posterUrl: String?="",
    val whetherLoveCount: Boolean? = false
)
