package com.fenrelia.evvorix.db

import c.b.a.a.a.a_2
import c.b.a.a.a.e
import java.io.Serializable

/**
 * A stored album: a play-history record or a favourite video or topic, told apart by [type].
 */
@e(a = "album")
class Album : Serializable {
    @field:a_2(a = "id")
    var id: Int = 0
    var contentId: String? = null
    var name: String? = null
    var alias: String? = null
    var posterUrl: String? = null
    var specialFlag: String? = null
    var type: String? = null
    /** Episode index played last. */
    var playIndex: Int = 0
    /** Position reached, in milliseconds. */
    var playTime: Long = 0
    /** When the album was stored, in milliseconds; lists are ordered by it. */
    var saveTime: Long = 0

    companion object {
        val DB_RECORD = "record"
        val DB_FAV_VIDEO = "fav_video"
        val DB_FAV_TOPIC = "fav_topic"
    }
}
