package swl.com.requestframe.cyhd.response

/**
 * 广告位
 */
data class AdvertPosition(var ad_type: String?, var max: String?, var mode: String?, var update_time: String, var ads: List<AdInfo>?)
