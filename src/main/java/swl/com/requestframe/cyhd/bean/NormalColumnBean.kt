package swl.com.requestframe.cyhd.bean

/**
 * 普通栏目请求
 */
class NormalColumnBean(userId: String?, authToken: String?, deviceId: String?, columnId: Int, reserve1: String?)
    : GetColumnContentsBean(userId, authToken, deviceId, columnId, reserve1)
