package swl.com.requestframe.cyhd.bean

/**
 * 广告配置请求，明文发送
 */
data class AdvertBean(
        var os: String?,
        var os_version: String?,
        var sdk_version: String?,
        var app_code: String?,
        var language: String?,
        var picture_format: String?,
        var video_format: String?,
        var pkg: String?,
        var app_version: String?
)
