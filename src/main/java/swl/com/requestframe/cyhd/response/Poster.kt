package swl.com.requestframe.cyhd.response

import java.io.Serializable

/**
 * 海报信息
 */
data class Poster(var name: String?, var fileUrl: String?, var size: String?
                  , var fileType: String?) : Serializable
