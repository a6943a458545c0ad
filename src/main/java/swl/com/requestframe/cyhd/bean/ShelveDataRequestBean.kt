package swl.com.requestframe.cyhd.bean

/**
 * 货架数据请求；ColumnService writes the MAC address into reserve1.
 */
data class ShelveDataRequestBean(
        var userId: String?,
        var deviceId: String?,
        var authToken: String?,
        var programType: Int,
        var sceneType: String?,
        var pageNum: Int,
        var pageSize: Int,
        var actionType: String?,
        var sortType: String?,
        var label: String?,
        var reserve1: String?
)
