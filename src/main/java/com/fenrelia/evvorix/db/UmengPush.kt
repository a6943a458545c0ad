package com.fenrelia.evvorix.db

import net.tsz.afinal.annotation.sqlite.Id
import net.tsz.afinal.annotation.sqlite.Table
import net.tsz.afinal.annotation.sqlite.Transient
import java.io.Serializable

/**
 * A received push message as the message centre keeps it.
 */
@Table(name = "umengpush")
class UmengPush : Serializable {
    @field:Id(column = "id")
    var id: Int = 0
    var msgId: String? = null
    var tittle: String? = null
    var text: String? = null
    var urlString: String? = null
    /** 0, 5, 7: messages with a detail page; 2: play; 3: live channel; 4: display page. */
    var type: Int = 0
    /** The content the push opens, for play pushes. */
    var contentID: String? = null
    var contentType: String? = null
    var programType: String? = null
    var saveTime: String? = null
    var alias: String? = null
    var name: String? = null
    var channelNumber: String? = null
    var columnId: String? = null
    var specialFlag: String? = null
    var isRead: Boolean = false
    /** Selection in the list's edit mode; not stored. */
    @field:Transient
    var isCheck: Boolean = false
}
