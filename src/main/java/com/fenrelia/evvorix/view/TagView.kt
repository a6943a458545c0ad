/*
 * Tag chip for a flow layout: it inflates item_tag_flow into a horizontal LinearLayout and
 * implements IsSelect so a container can toggle its look. select() recolors the itemTag's
 * background and text. Callers should set both text colors beforehand, because unset colors stay
 * 0, which is fully transparent.
 */
package com.fenrelia.evvorix.view

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView

import com.fenrelia.evvorix.R
import com.fenrelia.evvorix.view.flow.IsSelect

class TagView : LinearLayout, IsSelect {

    constructor(context: Context) : super(context) {
        LayoutInflater.from(context).inflate(R.layout.item_tag_flow, this, true)
        orientation = LinearLayout.HORIZONTAL
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        LayoutInflater.from(context).inflate(R.layout.item_tag_flow, this, true)
        orientation = LinearLayout.HORIZONTAL
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        LayoutInflater.from(context).inflate(R.layout.item_tag_flow, this, true)
        orientation = LinearLayout.HORIZONTAL
    }

    private var colorNormal = 0
    private var colorSelect = 0

    fun setColorNormal(color: Int) {
        colorNormal = color
    }

    fun setColorSelect(color: Int) {
        colorSelect = color
    }

    /**
     * Changes the itemTag's background in place, so that background must be a GradientDrawable or
     * the cast throws. Selected uses evvorix_theme_color with colorSelect text; unselected uses
     * color_e3e3e3 with colorNormal text.
     */
    override fun select(isSelect: Boolean) {
        val itemTag = findViewById<TextView>(R.id.itemTag)!!
        val gradientDrawable = itemTag.background as GradientDrawable
        if (isSelect) {
            gradientDrawable.setColor(resources.getColor(R.color.evvorix_theme_color))
            itemTag.setTextColor(colorSelect)
        } else {
            gradientDrawable.setColor(resources.getColor(R.color.color_e3e3e3))
            itemTag.setTextColor(colorNormal)
        }
    }

    fun setText(str: String) {
        // Looks the TextView up on each call; the !! throws if item_tag_flow has no itemTag.
        val itemTag = findViewById<TextView>(R.id.itemTag)!!
        itemTag.text = str
    }
}
