/*
 * Immutable data class; orderCode may be omitted, taking its default, or passed as null.
 */
package com.fenrelia.evvorix.bean.event

data class PayStatusEvent(val status: PayStatus, val orderCode: String? = "")
