package com.fenrelia.evvorix.bean

/**
 * 下载数据实体
 *
 */

data class DownLoadBean(
    var urls: List<String>
)
