package com.fenrelia.evvorix.view

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout

/**
 * RelativeLayout that tells its listener each visibility it is given, so views tied to it (the
 * player's lock button) can follow it.
 */
class VisibilityNotifyLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
        RelativeLayout(context, attrs, defStyleAttr) {

    private var visibilityListener: ((Int) -> Unit)? = null

    fun setVisibilityListener(listener: (Int) -> Unit) {
        visibilityListener = listener
    }

    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)
        visibilityListener?.invoke(visibility)
    }
}
