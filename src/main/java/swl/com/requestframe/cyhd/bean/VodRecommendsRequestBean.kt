package swl.com.requestframe.cyhd.bean

/**
 * 点播推荐请求
 */
data class VodRecommendsRequestBean(
        var userId: String,
        var authToken: String,
        var deviceId: String,
        var recommendCodes: List<String>?
)
