package com.fenrelia.evvorix.adapter

/**
 * The home page's module list adapter under the name the recommend page uses.
 */
typealias RecommendFragAdapter = HomeAdapter
