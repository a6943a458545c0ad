package com.fenrelia.evvorix.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.fenrelia.evvorix.R
import com.fenrelia.evvorix.db.UmengPush
import com.zhy.autolayout.utils.AutoUtils

class UserInfoAdapter(context: Context) : BaseQuickAdapter<UmengPush, BaseViewHolder>(R.layout.adapter_user_info_item) {

    private var isEditMode: Boolean = false
    private var isAllCheck: Boolean = false
    private val context: Context = context
    var checkListener:CheckListener? = null


    override fun convert(helper: BaseViewHolder, push: UmengPush) {
        val tv = helper.getView<TextView>(R.id.tv_user_info)
        tv.text = push.tittle
        val ck = helper.getView<CheckBox>(R.id.ck_user_info)

        // In edit mode the text color is left unchanged, so it keeps whatever a previous bind set.
        if (isEditMode) {
            val unread = helper.getView<View>(R.id.iv_unread)
            unread.visibility = View.GONE
            ck.visibility = View.VISIBLE

            // The position is read at click time, so it stays correct after items move.
            ck.setOnClickListener { v ->
                val cbUserInfo = v as CheckBox
                checkListener?.onItemChecked(
                    cbUserInfo, cbUserInfo.isChecked, helper.adapterPosition)
            }

        } else {
            ck.visibility = View.GONE
            val color: Int
            if (push.isRead) {
                val unread = helper.getView<View>(R.id.iv_unread)
                unread.visibility = View.GONE
                color = R.color.color_969696
            } else {
                val unread = helper.getView<View>(R.id.iv_unread)
                unread.visibility = View.VISIBLE
                color = R.color.color_000000
            }
            tv.setTextColor(context.resources.getColor(color))
        }
        // Every bind overwrites the checkbox with the all-check flag, so a single tick does not
        // survive rebinding. Callers track ticks via checkListener.
        ck.isChecked = isAllCheck
        helper.addOnClickListener(R.id.rl_user_info)
    }

    /**
     * This only sets the flag. The caller must notify the adapter before rows redraw.
     */
    fun setEditMode(editMode: Boolean) {
        isEditMode = editMode
    }

    fun setAllChecked(allCheck: Boolean) {
        isAllCheck = allCheck
    }

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val holder = super.onCreateDefViewHolder(parent, viewType)
        AutoUtils.autoSize(holder.itemView)
        return holder
    }

    interface CheckListener {

        fun onItemChecked(buttonView: CompoundButton, isChecked: Boolean, position: Int)
    }
}
