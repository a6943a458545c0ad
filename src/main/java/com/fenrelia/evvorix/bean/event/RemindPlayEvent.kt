/*
 * Data class holding one mutable programCode string, compared by value.
 */
package com.fenrelia.evvorix.bean.event

data class RemindPlayEvent(
    var programCode: String
)
