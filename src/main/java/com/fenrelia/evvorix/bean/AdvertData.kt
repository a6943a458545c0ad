package com.fenrelia.evvorix.bean

/**
 * 广告数据实体
 *
 */

data class AdvertData(
    var url: String,
    var jumpUrl: String?,
    var updateTime: String
)
