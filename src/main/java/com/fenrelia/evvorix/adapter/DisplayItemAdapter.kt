package com.fenrelia.evvorix.adapter

/**
 * The discovery video list adapter under the name the discovery page uses.
 */
typealias DisplayItemAdapter = DisplayAdapter
