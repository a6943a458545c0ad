package swl.com.requestframe.cyhd.bean

/**
 * SLB 信息请求
 */
data class GetSlbInfoBean(var userId: String?, var authToken: String?, var deviceId: String?)
