/*
 * A row of the live_order table that VodDao saves, counts and deletes, matching reminders on
 * channelCode together with startTime.
 */
package com.fenrelia.evvorix.db

import net.tsz.afinal.annotation.sqlite.Id
import net.tsz.afinal.annotation.sqlite.Table
import java.io.Serializable

/**
 * A booked reminder for a live programme.
 */
@Table(name = "live_order")
class LiveOrder : Serializable {
    @field:Id(column = "id")
    var id: Int = 0
    var contentId: String? = null
    var channelCode: String? = null
    var channelName: String? = null
    var programName: String? = null
    /**
     * Compared as a whole string with the stored value, so one start time written in two forms
     * counts as two reminders.
     */
    var startTime: String? = null
    var endTime: String? = null
    var arias: String? = null
    var type: String? = null
}
