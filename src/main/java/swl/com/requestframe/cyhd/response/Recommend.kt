package swl.com.requestframe.cyhd.response

import java.io.Serializable

/**
 * 推荐栏
 */
data class Recommend(var recommendCode: String?, var scheduleName: String?, var contentList: List<RecommendContentList>) : Serializable
