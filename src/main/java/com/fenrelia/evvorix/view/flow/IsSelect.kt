package com.fenrelia.evvorix.view.flow

/**
 * A tag view of a TagFlowLayout that shows whether it is selected.
 */
interface IsSelect {
    fun select(isSelect: Boolean)
}
