package swl.com.requestframe.cyhd.bean

/**
 * 心跳请求
 */
data class HeartBeatBean(var userId: String?, var authToken: String?, var deviceId: String?)
