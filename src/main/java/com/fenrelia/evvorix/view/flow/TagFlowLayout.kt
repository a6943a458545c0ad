/*
 * Keeps the selected positions of its tags in one set. Setting an adapter rebuilds the children
 * and clears the set without telling the listener; a tap or setSelectedTags changes the set, and
 * refresh() then pushes it to every IsSelect child and to the OnSelectListener.
 */
package com.fenrelia.evvorix.view.flow

import android.content.Context
import android.util.AttributeSet
import android.view.View
import swl.com.requestframe.memberSystem.response.InterestInfo

/**
 * FlowLayout of tags from a TagAdapter. A tap calls the tag click listener, then toggles the tag;
 * every change of the selection is reported to the OnSelectListener.
 */
class TagFlowLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
        FlowLayout(context, attrs, defStyleAttr) {

    interface OnSelectListener {
        fun onSelected(selectPosSet: Set<Int>)
    }

    /**
     * Tag positions, which equal child indexes because the views are added in adapter order.
     */
    private val selected = LinkedHashSet<Int>()
    private var onTagClickListener: ((View, Int, FlowLayout) -> Boolean)? = null
    private var onSelectListener: OnSelectListener? = null

    var adapter: TagAdapter<*>? = null
        set(value) {
            field = value
            selected.clear()
            removeAllViews()
            value ?: return
            for (position in 0 until value.getCount()) {
                // The star-projected adapter is cast so that its item can be passed back to
                // getView.
                @Suppress("UNCHECKED_CAST")
                val tagView = (value as TagAdapter<Any?>).getView(this, position, value.getItem(position))
                tagView.setOnClickListener { v ->
                    onTagClickListener?.invoke(v, position, this)
                    toggle(position)
                }
                addView(tagView)
                (tagView as? IsSelect)?.select(false)
            }
        }

    fun setOnTagClickListener(listener: (View, Int, FlowLayout) -> Boolean) {
        onTagClickListener = listener
    }

    fun setOnSelectListener(listener: OnSelectListener) {
        onSelectListener = listener
    }

    /**
     * Selects the tags of the interests the member chose ("1" in isSelected).
     */
    fun setSelectedTags(items: List<InterestInfo>) {
        adapter ?: return
        selected.clear()
        // Indexes into items are taken as tag positions, so items must follow the adapter's order.
        for (position in items.indices) {
            if ("1" == items[position].isSelected) {
                selected.add(position)
            }
        }
        refresh()
    }

    private fun toggle(position: Int) {
        // remove returns false when the position was absent, which then adds it, so each call
        // flips one tag.
        if (!selected.remove(position)) {
            selected.add(position)
        }
        refresh()
    }

    private fun refresh() {
        for (position in 0 until childCount) {
            (getChildAt(position) as? IsSelect)?.select(selected.contains(position))
        }
        // A copy is passed, so the listener cannot change the set kept here.
        onSelectListener?.onSelected(HashSet(selected))
    }
}
