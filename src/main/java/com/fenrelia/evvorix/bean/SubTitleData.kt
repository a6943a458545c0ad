package com.fenrelia.evvorix.bean

/**
 * A subtitle track the player can switch to.
 */
class SubTitleData(var language: String? = null, var subUrl: String? = null, var isSelected: Boolean = false)
