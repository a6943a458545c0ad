package swl.com.requestframe.cyhd.response

/**
 * 广告信息
 */
data class AdInfo(var ad_id: String?, var media_type: String?
                  , var url: String?, var action_type: String?, var action: String
)
