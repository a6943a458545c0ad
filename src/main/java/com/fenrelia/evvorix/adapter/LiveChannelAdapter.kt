/*
 * Binds ChannelList entries into plain text rows. Each row shows a three-digit running number and
 * the channel name, and the playing channel is tinted to stand out.
 */
package com.fenrelia.evvorix.adapter

import android.content.Context
import android.graphics.Color
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.fenrelia.evvorix.R
import swl.com.requestframe.cyhd.response.ChannelList

class LiveChannelAdapter(private val context: Context) : BaseQuickAdapter<ChannelList, BaseViewHolder>(R.layout.adapter_live_channel_item) {

    override fun convert(helper: BaseViewHolder, bean: ChannelList?) {
        bindItem(helper, bean!!)
    }


    protected fun bindItem(helper: BaseViewHolder, bean: ChannelList) {
        val position = helper.layoutPosition
        val stringBuilder = StringBuilder()
        stringBuilder.append("000").append(position + 1)
        // Keeps the last three characters of "000" plus the 1-based position. For example,
        // position 4 gives "0005", which shows as "005". From the thousandth row on, only the last
        // three digits remain.
        val id = stringBuilder.substring(stringBuilder.length - 3, stringBuilder.length)
        helper.setText(R.id.text_source, id + "　" + bean.name)

        // The row layout's root view must be a TextView for this cast to succeed.
        val textView = helper.convertView as TextView
        val color = if (bean.isPlaying)
            context.resources.getColor(R.color.color_03a9f4)
        else
            Color.WHITE
        textView.setTextColor(color)
    }

}
