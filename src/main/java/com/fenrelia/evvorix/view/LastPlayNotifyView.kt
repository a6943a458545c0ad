/*
 * Shows a banner for the last played item that slides open and shut by animating its own layout
 * height. ObjectAnimator drives the "height" property on a small wrapper, and the wrapper writes
 * the value into the layout params. setTitle fills the text and then opens the banner, while the
 * close button collapses it. Opening takes 400 ms to 50dp and closing takes 600 ms to zero.
 */
package com.fenrelia.evvorix.view

import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.fenrelia.evvorix.R
import com.fenrelia.evvorix.utils.DensityUtils
import com.fenrelia.evvorix.utils.setTextOrDefault

/**
 * 上次播放节目提示view
 */
class LastPlayNotifyView @JvmOverloads constructor(context: Context, attrs: AttributeSet) : RelativeLayout(context, attrs) {

    /**
     * Lazy, so the wrapper is built on first animation, after inflation has run.
     */
    private val watchTip: ViewWrapper by lazy { ViewWrapper(this@LastPlayNotifyView) }

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_last_play_notify, this)
        setBackgroundColor(resources.getColor(R.color.evvorix_theme_color))
        setPadding(DensityUtils.dpToPx(context, 10f), 0, DensityUtils.dpToPx(context, 10f), 0)
        (findViewById<ImageView>(R.id.closeWatchTip)!!).setOnClickListener(View.OnClickListener {
            hideWatchTip()
        })
    }

    fun hideWatchTip() {
        // With one value, ofInt starts from the current height read through the wrapper's getter
        // and runs to 0.
        val goneAni = ObjectAnimator.ofInt(watchTip, "height", 0)
        goneAni.duration = 600
        goneAni.start()
    }

    /**
     * 设置上次播放的集数名
     *
     * @param lastPlayName 上次播放的集数名
     */
    fun setTitle(defaultText: String?, lastPlayName: String?) {
        val textName = findViewById<TextView>(R.id.mTextPlayName)!!
        // lastPlayName is passed ahead of defaultText.
        setTextOrDefault(textName, lastPlayName, defaultText)

        visibleWatchTip()
    }

    fun visibleWatchTip() {
        // The 50dp target is converted to pixels because layout heights are in pixels.
        val h = DensityUtils.dpToPx(context, 50f)
        val vanishAni = ObjectAnimator.ofInt(watchTip, "height", h)
        vanishAni.duration = 400
        vanishAni.start()
    }

    private class ViewWrapper {
        private val mTarget: ViewGroup

        constructor(target: ViewGroup) {
            this.mTarget = target
        }

        /**
         * Needs layoutParams to be set and of a MarginLayoutParams type; a view not yet added to a
         * parent, or with other params, makes the cast throw.
         */
        var height: Int
            get() = (mTarget.layoutParams as MarginLayoutParams).height
            set(height) {
                (mTarget.layoutParams as MarginLayoutParams).height = height
                // Without requestLayout, the changed height would not show until something else
                // forced a layout pass.
                mTarget.requestLayout()
            }
    }
}
