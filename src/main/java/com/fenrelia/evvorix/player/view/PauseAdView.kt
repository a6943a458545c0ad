/*
 * Shows a centred pause-screen ad panel with a close button. Its size is picked from the current
 * orientation when it is attached to a window and again on each configuration change. A bitmap
 * passed in by the caller replaces the default background.
 */
package com.fenrelia.evvorix.player.view

import android.content.Context
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.fenrelia.evvorix.R
import com.zhy.autolayout.AutoFrameLayout
import com.zhy.autolayout.utils.AutoUtils
import kotlinx.android.synthetic.main.layout_pause_ad_view.view.*

class PauseAdView(context: Context) : AutoFrameLayout(context) {

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_pause_ad_view, this, true)
        //附加到窗口时按当前方向调整尺寸
        this.addOnAttachStateChangeListener(object: OnAttachStateChangeListener {
            // The layout params are replaced here, so any params the parent passed to addView are
            // overwritten once the view is attached.
            override fun onViewAttachedToWindow(v: View) {
                updateLayoutSize()
            }

            override fun onViewDetachedFromWindow(v: View) {}
        })

        // Close detaches the whole view from its parent instead of hiding it, so it must be added
        // to a container again to reappear.
        mImageClose.setOnClickListener { (parent as ViewGroup).removeView(this) }
        setBackgroundResource(R.drawable.player_bg_image)
    }

    // Builds new centred params each time. Portrait uses 314x260 design units. Any other
    // orientation, including undefined, uses 560x464. Both are scaled through AutoUtils.
    private fun updateLayoutSize() {
        val lp = FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            gravity = Gravity.CENTER
        }
        if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            lp.width = AutoUtils.getPercentWidthSize(314)
            lp.height = AutoUtils.getPercentHeightSize(260)
        } else {
            lp.width = AutoUtils.getPercentWidthSize(560)
            lp.height = AutoUtils.getPercentHeightSize(464)
        }
        layoutParams = lp
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        updateLayoutSize()
    }

    // The bitmap replaces the player_bg_image background set in init and is stretched to the
    // view's bounds.
    fun setAdBitmap(bitmap: Bitmap) {
        setBackgroundDrawable(BitmapDrawable(bitmap))
    }
}
