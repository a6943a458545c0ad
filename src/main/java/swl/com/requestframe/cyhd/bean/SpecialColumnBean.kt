package swl.com.requestframe.cyhd.bean

/**
 * 专题栏目请求，分页
 */
class SpecialColumnBean(userId: String?, authToken: String?, deviceId: String?, var columnCode: String?,
                        columnId: Int, var pageNum: Int, var pageSize: Int)
    : GetColumnContentsBean(userId, authToken, deviceId, columnId)
