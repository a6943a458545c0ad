/*
 * Binds Album rows for a collection list: each row shows the alias or name, a poster with a
 * default drawable, and, in edit mode, a checkbox whose state is read from listCheck at the row's
 * adapter position. A click either reports the album or asks onItemActionListener to flip that
 * position's check, so listCheck must match the data in size and be updated by the listener.
 */
package com.fenrelia.evvorix.adapter

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.chad.library.adapter.base.BaseViewHolder
import com.fenrelia.evvorix.R as BrasilR
import com.fenrelia.evvorix.R
import com.fenrelia.evvorix.db.Album
import com.fenrelia.evvorix.mine.album.CollectionFragment
import com.fenrelia.evvorix.utils.firstNonEmpty
import com.fenrelia.evvorix.utils.image.ImageLoader
import com.zhy.autolayout.utils.AutoUtils

class TopicFavAdapter(val listCheck: List<Boolean>) :
    CollectionFragment.CollectionAdapter(R.layout.item_topic_fav) {

    /**
     * Every item is cast to Album, so any other item type throws here.
     */
    override fun convert(helper: BaseViewHolder, item: Any) = bind(helper, item as Album)

    /**
     * Lazy, so the scaled size is computed once, on first bind.
     */
    val margin: Int by lazy { AutoUtils.getPercentWidthSize(5) }
    /**
     * Raw pixels, not scaled through AutoUtils like margin.
     */
    private val marginBottom = 50

    protected fun bind(helper: BaseViewHolder, item: Album) {
        helper.setText(R.id.itemVideoTitle, firstNonEmpty(item.alias, item.name))
        val cb = helper.getView<ImageView>(BrasilR.id.itemCheckbox)
        val poster = helper.getView<ImageView>(R.id.itemVideoPoster)
        if (isEditMode) {
            cb.visibility = View.VISIBLE
            cb.isSelected = listCheck[helper.adapterPosition]
        } else {
            cb.visibility = View.GONE
        }
        ImageLoader.INSTANCE.loadImage(
            helper.convertView.context, item.posterUrl, poster, R.drawable.bg_banner_default
        )
        helper.convertView.setOnClickListener {
            if (!isEditMode) {
                onItemActionListener?.onItemClick(item)
            } else {
                // adapterPosition is read at click time, so it reflects the row's current position
                // rather than the one it had at bind.
                if (listCheck[helper.adapterPosition]) {
                    onItemActionListener?.onItemCheckChanged(helper.adapterPosition, false)
                } else {
                    onItemActionListener?.onItemCheckChanged(helper.adapterPosition, true)
                }
            }
        }
        // convertView must be a RelativeLayout or this cast throws.
        alignItem(helper.convertView as RelativeLayout, helper.layoutPosition)
    }

    // Even positions are aligned to the right, odd positions to the left.
    private fun alignItem(parentView: RelativeLayout, position: Int) {
        // The layout must keep the poster container as child 0 and the title as child 1.
        val videoLayout = parentView.getChildAt(0) as RelativeLayout
        val videoTitle = parentView.getChildAt(1) as TextView
        if (position % 2 == 0) {
            (videoLayout.layoutParams as RelativeLayout.LayoutParams).apply {
                // Clearing the opposite rule matters because recycled views keep the rules set for
                // their previous position.
                addRule(RelativeLayout.ALIGN_PARENT_LEFT, 0)
                addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
                setMargins(0, 0, margin, 0)
            }
            (videoTitle.layoutParams as RelativeLayout.LayoutParams).apply {
                setMargins(margin, 0, margin, marginBottom)
            }
        } else {
            (videoLayout.layoutParams as RelativeLayout.LayoutParams).apply {
                addRule(RelativeLayout.ALIGN_PARENT_RIGHT, 0)
                addRule(RelativeLayout.ALIGN_PARENT_LEFT)
                setMargins(margin, 0, 0, 0)
            }
            (videoTitle.layoutParams as RelativeLayout.LayoutParams).apply {
                // Odd rows also get a top margin on the title.
                setMargins(margin, margin, 0, marginBottom)
            }
        }
    }
}
