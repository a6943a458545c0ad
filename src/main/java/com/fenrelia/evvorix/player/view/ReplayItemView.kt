/*
 * Lays out one replay entry as a cover image above a title. Its sizes depend on the orientation
 * and on the programme type. Setting programType or a configuration change both go through
 * onConfigurationChanged. That method picks the wide "news" layout or the tall video layout.
 * Callers fill the entry with setCover and setTitle, or by working on the returned child views.
 */
package com.fenrelia.evvorix.player.view

import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.fenrelia.evvorix.R
import com.fenrelia.evvorix.utils.image.ImageLoader
import com.zhy.autolayout.AutoLinearLayout
import com.zhy.autolayout.utils.AutoUtils
import kotlin.properties.Delegates

class ReplayItemView(context: Context?, attributeSet: AttributeSet?) : AutoLinearLayout(context, attributeSet) {
    // 节目类型变化时按当前方向刷新布局
    private val programTypeDelegate = Delegates.observable(" ") { property, oldValue, newValue ->
        onConfigurationChanged(resources.configuration)
    }
    private val coverImage:ImageView
    private val titleView:TextView

    init{
        orientation = VERTICAL
        LayoutInflater.from(context).inflate(R.layout.layout_replay_item, this, true)
        // The non-null asserts make construction fail if layout_replay_item lacks image_cover or
        // text_title.
        coverImage = findViewById<ImageView>(R.id.image_cover)!!
        titleView = findViewById<TextView>(R.id.text_title)!!
    }


    /**
     * Video covers are taller than wide: 248x330 in landscape and 139x184 in portrait. The title
     * width matches the cover width. textSize is set in sp.
     */
    private fun setVideoUI(isLandscape: Boolean) {
        if (isLandscape) {
            coverImage.layoutParams = LinearLayout.LayoutParams(AutoUtils.getPercentWidthSize(248), AutoUtils.getPercentHeightSize(330))
            titleView.layoutParams = LinearLayout.LayoutParams(AutoUtils.getPercentWidthSize(248), ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                topMargin = AutoUtils.getPercentHeightSize(24)
            }
            titleView.textSize = 14f
        } else {
            coverImage.layoutParams = LinearLayout.LayoutParams(AutoUtils.getPercentWidthSize(139), AutoUtils.getPercentHeightSize(184))
            titleView.layoutParams = LinearLayout.LayoutParams(AutoUtils.getPercentWidthSize(139), ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                topMargin = AutoUtils.getPercentHeightSize(16)
            }
            titleView.textSize = 10f
        }
    }

    /**
     * News covers are wide: 374x210 in landscape and 212x120 in portrait. New LayoutParams replace
     * any margins or weights from the XML.
     */
    private fun setSpecialUI(isLandscape: Boolean) {
        if (isLandscape) {
            coverImage.layoutParams = LinearLayout.LayoutParams(AutoUtils.getPercentWidthSize(374), AutoUtils.getPercentHeightSize(210))
            titleView.layoutParams = LinearLayout.LayoutParams(AutoUtils.getPercentWidthSize(374), ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                topMargin = AutoUtils.getPercentHeightSize(24)
            }
            titleView.textSize = 13f
        } else {
            coverImage.layoutParams = LinearLayout.LayoutParams(AutoUtils.getPercentWidthSize(212), AutoUtils.getPercentHeightSize(120))
            titleView.layoutParams = LinearLayout.LayoutParams(AutoUtils.getPercentWidthSize(212), ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                topMargin = AutoUtils.getPercentHeightSize(16)
            }
            titleView.textSize = 10f
        }
    }

    /**
     * Layout params that callers set on these views are overwritten on the next programType
     * assignment or configuration change.
     */
    fun getTitle() = titleView

    fun getIcon() = coverImage

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Any orientation that is not landscape, including undefined, gets the portrait sizes.
        val isLandscape: Boolean = newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE
        when (programType) {
            "news" -> {
                setSpecialUI(isLandscape)
            }
            else -> {
                setVideoUI(isLandscape)
            }
        }
    }

    fun setCover(url: String) {
        // bg_program_default is passed to ImageLoader as the default drawable.
        ImageLoader.INSTANCE.loadImage(context,url,coverImage, R.drawable.bg_program_default)
    }

    fun setTitle(text: String) {
        titleView.text = text
    }


    /**
     * Every assignment re-applies the layout through the observable, even if the value is
     * unchanged. Until the first assignment or configuration change, the inflated XML sizes apply.
     */
    var programType: String by programTypeDelegate
}
