package swl.com.requestframe.cyhd.response

/**
 * 数据收集返回结果，包括正确和错误的数据返回结果
 */
data class DataCollectResult(var return_code: Int, var code_desc: String)
