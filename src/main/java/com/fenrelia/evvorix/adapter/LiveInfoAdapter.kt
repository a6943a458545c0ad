/*
 * Binds ChannelList entries into channel rows, each with a numbered title, a selected-state
 * highlight and a favorite icon. The favorite state is read from VodDao on every bind.
 * selectedPosition decides which row is highlighted, so moving the highlight means changing it and
 * refreshing the list. Clicks on the favorite icon or on the whole row are reported through the
 * adapter's child-click listener.
 */
package com.fenrelia.evvorix.adapter

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.fenrelia.evvorix.R
import com.fenrelia.evvorix.db.VodDao
import com.fenrelia.evvorix.utils.CommonUtils
import com.fenrelia.evvorix.utils.DensityUtils
import com.zhy.autolayout.utils.AutoUtils
import swl.com.requestframe.cyhd.response.ChannelList

class LiveInfoAdapter(private val context: Context, mVodDao: VodDao) : BaseQuickAdapter<ChannelList, BaseViewHolder>(R.layout.adapter_live_info_item, null) {

    /**
     * 数据库查询
     */
    private val vodDao: VodDao
    /**
     * -1 matches no row, so nothing is highlighted until a position is set.
     */
    var selectedPosition = -1 //设置初始值
    /**
     * This is 36dp converted to pixels once, on the first bind.
     */
    private val margin: Int by lazy { DensityUtils.dp2px(context, 36f) }

    init {
        vodDao = mVodDao
    }

    override fun convert(helper: BaseViewHolder, item: ChannelList) {
        bindItem(helper, item)
    }

    protected fun bindItem(helper: BaseViewHolder, item: ChannelList) {
        val position = helper.layoutPosition
        val stringBuilder = StringBuilder()
        stringBuilder.append("000").append(position + 1)
        val id = stringBuilder.substring(stringBuilder.length - 3, stringBuilder.length)

        val relativeLayout = helper.getView<RelativeLayout>(R.id.live_info_item_rl)
        val relLayoutParams = relativeLayout.layoutParams as RecyclerView.LayoutParams
        // Only the first row gets a top margin, so the list starts 36dp below its top edge while
        // later rows sit flush against each other.
        if (position == 0) {
            relLayoutParams.setMargins(margin, margin, margin, 0)
        } else {
            relLayoutParams.setMargins(margin, 0, margin, 0)
        }
        relativeLayout.layoutParams = relLayoutParams

        if (position == selectedPosition) {
            showSelected(helper)
        } else {
            showUnselected(helper)
        }

        // The title is the zero-padded 1-based number, a full-width space and the channel title.
        // For example, the first row reads "001" followed by the title.
        helper.setText(R.id.tv_channel_name, id + "　" + getChannelTitle(item))

        val channelCode = mData[position].channelCode
        // The icon's tag mirrors the icon shown: true for a favorite, false otherwise.
        if (isFavorite(channelCode)) {
            helper.setImageResource(R.id.iv_live_fav, R.drawable.ic_live_has_fav)
            (helper.getView<View>(R.id.iv_live_fav) as ImageView).tag = true
        } else {
            helper.setImageResource(R.id.iv_live_fav, R.drawable.ic_live_no_fav)
            (helper.getView<View>(R.id.iv_live_fav) as ImageView).tag = false
        }


        helper.addOnClickListener(R.id.iv_live_fav)
        helper.addOnClickListener(R.id.live_info_item_rl)

    }

    private fun isFavorite(channelCode: String): Boolean {
        return vodDao.queryLiveChannelByCode(channelCode)
    }

    private fun getChannelTitle(channelList: ChannelList): String {
        val s: String
        // The alias replaces the name only when the network is unavailable and the alias is
        // non-empty. While online, the name is always used.
        if (!CommonUtils.isNetworkAvailable() && !TextUtils.isEmpty(channelList.alias)) {
            s = channelList.alias
        } else {
            s = channelList.name
        }
        return s
    }

    private fun showSelected(helper: BaseViewHolder) {
        helper.setTextColor(R.id.tv_channel_name, context.resources.getColor(R.color.color_03a9f4))
        helper.getView<ImageView>(R.id.iv_live_status).visibility = View.VISIBLE
    }

    private fun showUnselected(helper: BaseViewHolder) {
        helper.setTextColor(R.id.tv_channel_name, context.resources.getColor(R.color.color_333333))
        helper.getView<ImageView>(R.id.iv_live_status).visibility = View.INVISIBLE
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val viewHolder = super.onCreateViewHolder(parent, viewType)
        // Scales the new row's views through AutoUtils before the row is first bound.
        AutoUtils.autoSize(viewHolder.convertView)
        return viewHolder
    }
}
