/*
 * Holds one row of an order list, either a header row or a row carrying a LiveOrder, and reports
 * which kind it is to the list adapter.
 */
package com.fenrelia.evvorix.bean

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.fenrelia.evvorix.db.LiveOrder

data class OrderBean(
    var isHeader: Boolean,
    var liveOrder: LiveOrder?,
    var programName:String?,
    var programId:String?,
    var channelName: String?,
    var alias: String?) : MultiItemEntity {
    /**
     * Header rows return 1 and content rows return 2, so the adapter can choose a layout for each
     * row kind.
     */
    override fun getItemType(): Int {
        return if (isHeader) {
            HEADER
        } else {
            CONTENT
        }
    }
    companion object {
        val HEADER = 1
        val CONTENT = 2
    }
}
