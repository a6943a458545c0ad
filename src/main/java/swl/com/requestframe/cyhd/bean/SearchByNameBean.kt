package swl.com.requestframe.cyhd.bean

/**
 * 按名称搜索请求，分页
 */
data class SearchByNameBean(
        var userId: String?,
        var authToken: String?,
        var deviceId: String?,
        var programType: String?,
        var name: String?,
        var type: String?,
        var pageSize: Int,
        var pageNum: Int,
        var reserve1: String?
)
