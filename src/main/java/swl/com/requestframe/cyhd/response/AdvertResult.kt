package swl.com.requestframe.cyhd.response

/**
 * 广告结果
 */
data class AdvertResult(var user_group_id: String?, var ad_positions: List<AdvertPosition>?)
