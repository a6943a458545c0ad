/*
 * Places children in rows from left to right, starting a new row when a child would pass the right
 * padding edge. onMeasure and onLayout use the same wrapping rule, so the laid-out rows match the
 * measured ones when the view gets the width it asked for; margins count toward each child's slot.
 */
package com.fenrelia.evvorix.view.flow

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup

/**
 * Lays its children out left to right, starting a new row when one does not fit.
 */
open class FlowLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
        ViewGroup(context, attrs, defStyleAttr) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        // With no width limit, all children stay on one row.
        val maxWidth = if (widthMode == MeasureSpec.UNSPECIFIED) Int.MAX_VALUE
        else MeasureSpec.getSize(widthMeasureSpec) - paddingLeft - paddingRight
        var lineWidth = 0
        var lineHeight = 0
        var width = 0
        var height = 0
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child.visibility == GONE) continue
            // Each child is measured against the full spec less this view's padding and the
            // child's margins, with nothing counted as already used.
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0)
            val lp = child.layoutParams as MarginLayoutParams
            val childWidth = child.measuredWidth + lp.leftMargin + lp.rightMargin
            val childHeight = child.measuredHeight + lp.topMargin + lp.bottomMargin
            // A row wraps only when it already holds a child, so a child wider than maxWidth gets
            // a row to itself; with maxWidth 100 and widths 60, 50 and 120 there are three rows
            // and the width is 120.
            if (lineWidth + childWidth > maxWidth && lineWidth > 0) {
                width = Math.max(width, lineWidth)
                height += lineHeight
                lineWidth = 0
                lineHeight = 0
            }
            lineWidth += childWidth
            lineHeight = Math.max(lineHeight, childHeight)
        }
        // Padding is added only after the rows are summed; resolveSize then fits the result to the
        // parent's spec.
        width = Math.max(width, lineWidth) + paddingLeft + paddingRight
        height += lineHeight + paddingTop + paddingBottom
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec))
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val maxRight = width - paddingRight
        var x = paddingLeft
        var y = paddingTop
        var lineHeight = 0
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child.visibility == GONE) continue
            val lp = child.layoutParams as MarginLayoutParams
            val childWidth = child.measuredWidth + lp.leftMargin + lp.rightMargin
            val childHeight = child.measuredHeight + lp.topMargin + lp.bottomMargin
            if (x + childWidth > maxRight && x > paddingLeft) {
                x = paddingLeft
                y += lineHeight
                lineHeight = 0
            }
            // The margins offset the child inside its slot, and the row height is the tallest slot
            // including margins.
            child.layout(x + lp.leftMargin, y + lp.topMargin,
                    x + lp.leftMargin + child.measuredWidth, y + lp.topMargin + child.measuredHeight)
            x += childWidth
            lineHeight = Math.max(lineHeight, childHeight)
        }
    }

    override fun generateLayoutParams(attrs: AttributeSet): LayoutParams = MarginLayoutParams(context, attrs)

    override fun generateDefaultLayoutParams(): LayoutParams =
            MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)

    override fun generateLayoutParams(p: LayoutParams): LayoutParams = MarginLayoutParams(p)

    /**
     * Makes sure the casts to MarginLayoutParams in onMeasure and onLayout hold; any other params
     * are turned into MarginLayoutParams by generateLayoutParams(p).
     */
    override fun checkLayoutParams(p: LayoutParams): Boolean = p is MarginLayoutParams
}
