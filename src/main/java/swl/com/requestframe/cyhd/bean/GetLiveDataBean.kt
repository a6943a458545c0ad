package swl.com.requestframe.cyhd.bean

/**
 * 直播频道请求
 */
data class GetLiveDataBean(
        var productId: String?,
        var userId: String?,
        var authToken: String?,
        var deviceId: String?,
        var count: Int,
        var updateInterval: Int,
        var page: Int
)
