package com.fenrelia.evvorix.db

import c.b.a.a.a.a_2
import c.b.a.a.a.e
import java.io.Serializable

/**
 * A booked reminder for a live programme.
 */
@e(a = "live_order")
class LiveOrder : Serializable {
    @field:a_2(a = "id")
    var id: Int = 0
    var contentId: String? = null
    var channelCode: String? = null
    var channelName: String? = null
    var programName: String? = null
    var startTime: String? = null
    var endTime: String? = null
    var arias: String? = null
    var type: String? = null
}
