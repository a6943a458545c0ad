package com.fenrelia.evvorix.player

/**
 * The on-demand player contract under the name the auto-play list helper uses.
 */
typealias IPlayer = VodPlayer
