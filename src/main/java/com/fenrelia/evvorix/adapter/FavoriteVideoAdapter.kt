/*
 * Shows favourite albums in a three-column grid with an edit mode for multi-selection. bindItem
 * sets the title and poster, shows the checkbox from listCheck in edit mode, and sends row clicks
 * either to onItemClick or to onItemCheckChanged. listCheck is read by adapterPosition, so it
 * needs one entry per album, in the same order. Each row then places its poster and title by its
 * column.
 */
package com.fenrelia.evvorix.adapter

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.chad.library.adapter.base.BaseViewHolder
import com.fenrelia.evvorix.R
import com.fenrelia.evvorix.db.Album
import com.fenrelia.evvorix.mine.album.CollectionFragment
import com.fenrelia.evvorix.utils.firstNonEmpty
import com.fenrelia.evvorix.view.EvvorixMultifunImageView
import com.zhy.autolayout.utils.AutoUtils

class FavoriteVideoAdapter(val listCheck: List<Boolean>) : CollectionFragment.CollectionAdapter(R.layout.item_video_fav) {
    /**
     * Gap between columns, scaled by AutoUtils and computed once, on first use.
     */
    val margin by lazy { AutoUtils.getPercentWidthSize(5) }

    protected fun bindItem(helper: BaseViewHolder, item: Album) {
        helper.setText(R.id.itemVideoTitle, firstNonEmpty(item.alias, item.name))
        val checkbox = helper.getView<ImageView>(com.fenrelia.evvorix.R.id.itemCheckbox)
        if (isEditMode) {
            checkbox.visibility = View.VISIBLE
            val pos = helper.adapterPosition
            checkbox.isSelected = listCheck[pos]
        } else {
            checkbox.visibility = View.GONE
        }
        // The row never flips listCheck itself; it only reports the position and the opposite of
        // the current value, and without a listener the click does nothing.
        helper.convertView.setOnClickListener {
            if (!isEditMode) {
                onItemActionListener?.onItemClick(item)
                return@setOnClickListener
            }
            val pos = helper.adapterPosition
            if (listCheck[pos]) {
                onItemActionListener?.onItemCheckChanged(pos, false) ?: return@setOnClickListener
            } else {
                onItemActionListener?.onItemCheckChanged(pos, true) ?: return@setOnClickListener
            }
        }
        helper.getView<EvvorixMultifunImageView>(R.id.evvorixMultifunImageView).setData(item, R.drawable.bg_program_default)

        // Places the poster and title according to the item's column in the three-column grid
        val convertView = helper.convertView as RelativeLayout
        val childAt = convertView.getChildAt(0) as RelativeLayout
        val childAt1 = convertView.getChildAt(1) as TextView
        val layoutPosition = helper.layoutPosition
        (childAt.layoutParams as RelativeLayout.LayoutParams).addRule(RelativeLayout.ALIGN_PARENT_RIGHT, 0)
        (childAt.layoutParams as RelativeLayout.LayoutParams).addRule(RelativeLayout.CENTER_HORIZONTAL, 0)
        (childAt.layoutParams as RelativeLayout.LayoutParams).addRule(RelativeLayout.ALIGN_PARENT_LEFT, 0)
        // Position 4 gives 4 % 3 = 1, so that poster is centred with half the margin on each side;
        // column 0 aligns right with the title inset on the left, and column 2 aligns left with
        // the title inset on the right.
        when (layoutPosition % 3) {
            0 -> {
                (childAt.layoutParams as RelativeLayout.LayoutParams).addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
                (childAt.layoutParams as RelativeLayout.LayoutParams).setMargins(0, 0, 0, 0)
                (childAt1.layoutParams as RelativeLayout.LayoutParams).setMargins(margin, 0, 0, 0)
            }
            1 -> {
                (childAt.layoutParams as RelativeLayout.LayoutParams).addRule(RelativeLayout.CENTER_HORIZONTAL)
                (childAt.layoutParams as RelativeLayout.LayoutParams).setMargins(margin / 2, 0, margin / 2, 0)
                (childAt1.layoutParams as RelativeLayout.LayoutParams).setMargins(margin, 0, margin, 0)
            }
            else -> {
                (childAt.layoutParams as RelativeLayout.LayoutParams).addRule(RelativeLayout.ALIGN_PARENT_LEFT)
                (childAt.layoutParams as RelativeLayout.LayoutParams).setMargins(0, 0, 0, 0)
                (childAt1.layoutParams as RelativeLayout.LayoutParams).setMargins(0, 0, margin, 0)
            }
        }
    }

    override fun convert(helper: BaseViewHolder?, item: Any?) {
        // The base adapter is untyped, so the item is cast to Album, and any other type throws
        // ClassCastException.
        bindItem(helper!!, item as Album)
    }
}
