/*
 * Immutable data class of three non-null strings, compared field by field.
 */
package com.fenrelia.evvorix.bean.event

data class ProgramLoadDataEvent(val type: String, val programType: String, val contentId: String)
