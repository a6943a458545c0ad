package com.fenrelia.evvorix.bean

/**
 * 视频片数实体
 *
 */
data class BiteBean(
    var title: String,
    var isPlayed: Boolean,
    var url: List<String>,
    var isHD: Boolean,
    var iconRes: Int,
)
