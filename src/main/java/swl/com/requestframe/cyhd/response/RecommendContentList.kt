package swl.com.requestframe.cyhd.response

import java.io.Serializable

/**
 * 推荐栏里的内容
 */
data class RecommendContentList(var contentId: String?, var name: String?, var viewPoint: String?
                                , var type: String?, var url: String?, var description: String?, var remark: String?
                                , var updateCount: String?, var programType: String?, var posterList: List<PosterList>?) : Serializable
