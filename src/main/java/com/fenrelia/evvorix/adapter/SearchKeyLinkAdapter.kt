package com.fenrelia.evvorix.adapter

/**
 * The search suggestion adapter under the name the search page uses.
 */
typealias SearchKeyLinkAdapter = SearchKeyAdapter
