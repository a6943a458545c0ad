package swl.com.requestframe.cyhd.bean

/**
 * 播放异常采集；a null errorCode is left out of the JSON.
 */
data class PlayErrorCollectRequestBean(
        var uuid: String?,
        var channelName: String?,
        var userId: String?,
        var playUrl: String?,
        var enterTime: String?,
        var errorMsg: String?,
        var pkg: String?,
        var versionName: String?,
        var videoType: String?,
        var errorCode: Int?,
        var remark: String?,
        var playTime: Long,
        var bufferTime: Long,
        var reportTime: Long,
        var type: String?
)
