package swl.com.requestframe.cyhd.response

/**
 * 返回异常
 */
data class BaseResult(var returnCode: String?,var errorMessage:String?)
