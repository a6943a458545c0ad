package swl.com.requestframe.cyhd.bean

/**
 * 点播鉴权请求
 */
data class StartPlayVODBean(
        var userId: String?,
        var authToken: String?,
        var deviceId: String?,
        var type: String?,
        var contentId: String?,
        var costType: String?,
        var startTime: Int,
        var endTime: Int,
        var cdnUrl: String?
)
