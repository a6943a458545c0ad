package com.fenrelia.evvorix.db

import net.tsz.afinal.annotation.sqlite.Id
import net.tsz.afinal.annotation.sqlite.Table
import java.io.Serializable

/**
 * A stored album: a play-history record or a favourite video or topic, told apart by [dbType].
 */
@Table(name = "album")
class Album : Serializable {
    @field:Id(column = "id")
    var id: Int = 0
    var contentId: String? = null
    var name: String? = null
    var alias: String? = null
    var posterUrl: String? = null
    var specialFlag: String? = null
    /** Which list the album is in: [DB_RECORD], [DB_FAV_VIDEO] or [DB_FAV_TOPIC]. */
    var dbType: Int = 0
    /** How a record counts progress: "0" by episode, "1" by time. */
    var type: String? = null
    var programType: String? = null
    /** Episode number played last, for series counted in issues. */
    var seriesNumber: Int = 0
    /** Episode index played last. */
    var playIndex: Int = 0
    /** Position reached, in milliseconds. */
    var playTime: Long = 0
    /** When the album was stored, in milliseconds; lists are ordered by it. */
    var saveTime: Long = 0

    companion object {
        val DB_RECORD = 0
        val DB_FAV_VIDEO = 1
        val DB_FAV_TOPIC = 2
    }
}
