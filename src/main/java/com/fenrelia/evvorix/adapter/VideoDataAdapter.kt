/*
 * Lays out video column items as two columns of mirrored cells. Even layout positions hug the
 * right edge with a right margin, and odd positions hug the left edge with a left margin. Each
 * bind first fixes the layout rules on the recycled cell, then sets the title from alias or name
 * and hands the item to the image view. The adapter starts with null data, so items are supplied
 * later through the base list adapter.
 */
package com.fenrelia.evvorix.adapter

import android.widget.RelativeLayout
import android.widget.TextView
import com.chad.library.adapter.base.BaseViewHolder
import com.fenrelia.evvorix.R
import com.fenrelia.evvorix.base.adapter.BaseListAdapter
import com.fenrelia.evvorix.utils.firstNonEmpty
import com.fenrelia.evvorix.view.EvvorixMultifunImageView
import com.zhy.autolayout.utils.AutoUtils
import swl.com.requestframe.entity.ChildColumn

class VideoDataAdapter : BaseListAdapter<ChildColumn, BaseViewHolder>(R.layout.item_display_video_data, null) {

	/**
	 * Computed by AutoUtils on first use and then reused for every cell.
	 */
	val margin: Int by lazy { AutoUtils.getPercentWidthSize(2) }

	private fun setupLayout(layout: RelativeLayout, position: Int) {
		// This relies on the item layout's child order: child 0 is the image container and child 1
		// is the title.
		val root = layout.getChildAt(0) as RelativeLayout
		val title = layout.getChildAt(1) as TextView
		// Position 0 is even, so the first cell goes right and the second goes left, which pairs
		// them across the middle.
		if (position % 2 == 0) {
			// 偶数位置靠右对齐，右边留边距
			val params = root.layoutParams as RelativeLayout.LayoutParams
			// Rules are added to the existing params in place. The opposite rule is cleared so a
			// recycled view does not keep it.
			params.addRule(RelativeLayout.ALIGN_PARENT_LEFT, 0)
			params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
			params.setMargins(0, 0, margin, 0)

			val tParams = title.layoutParams as RelativeLayout.LayoutParams
			tParams.setMargins(0, 0, margin, 0)
		} else {
			// Mirror of the even branch: the right rule is cleared and left alignment is added.
			// The title margin moves to the left side to match.
			val params = root.layoutParams as RelativeLayout.LayoutParams
			params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, 0)
			params.addRule(RelativeLayout.ALIGN_PARENT_LEFT)
			params.setMargins(margin, 0, 0, 0)

			val tParams = title.layoutParams as RelativeLayout.LayoutParams
			tParams.setMargins(margin, 0, 0, 0)
		}
	}

	override fun convert(helper: BaseViewHolder, item: ChildColumn) {
		(helper.convertView as RelativeLayout).let {
			// layoutPosition is the position this bind is laid out at, so the left or right side
			// follows where the cell is drawn.
			setupLayout(it, helper.layoutPosition)
		}

		// Alias wins over name when it is not empty.
		helper.setText(R.id.itemVideoTitle, firstNonEmpty(item.alias, item.name))
		helper.getView<EvvorixMultifunImageView>(R.id.evvorixMultifunImageView).setData(item, R.drawable.bg_banner_default)
	}
}
