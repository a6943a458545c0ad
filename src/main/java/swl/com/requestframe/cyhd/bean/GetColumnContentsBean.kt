package swl.com.requestframe.cyhd.bean

/**
 * 栏目内容请求；reserve1 carries the MAC address, set by EvvorixRepository and ColumnService.
 */
open class GetColumnContentsBean(
        var userId: String?,
        var authToken: String?,
        var deviceId: String?,
        var columnId: Int,
        var reserve1: String? = null
)
