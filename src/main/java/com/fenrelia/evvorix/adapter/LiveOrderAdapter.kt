/*
 * Lists program guide entries for one channel and lets the user reserve or cancel reminders for
 * programs. Row 0 is treated as the program on air: it shows a live label in the theme color and
 * has no reservation toggle. Every other row asks VodDao whether a reservation exists for its
 * channel code and start time. The reservation button's tag holds that Boolean state. A click
 * passes the inverse of the tag to setOrderAlarm, which saves or deletes the LiveOrder and
 * schedules or cancels the alarm through LiveAlarmScheduler; only after that is the button's style
 * flipped.
 */
package com.fenrelia.evvorix.adapter

import android.app.AlarmManager
import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.fenrelia.evvorix.R
import com.fenrelia.evvorix.db.LiveOrder
import com.fenrelia.evvorix.db.VodDao
import com.fenrelia.evvorix.utils.LiveAlarmScheduler
import com.fenrelia.evvorix.utils.consume
import com.fenrelia.evvorix.utils.date.Clock
import swl.com.requestframe.entity.ProgramGuide

class LiveOrderAdapter(private val context: Context, datas: List<ProgramGuide>, private val channelName: String, private val vodDao: VodDao, liveType: String, private val area: String?) : BaseQuickAdapter<ProgramGuide, BaseViewHolder>(R.layout.adapter_live_pop_order_item, datas) {

    val type: String
    private val guides: List<ProgramGuide>

    init {
        this.guides = datas
        this.type = liveType
    }

    override fun convert(helper: BaseViewHolder, item: ProgramGuide) {
        bindItem(helper, item)
    }

    protected fun bindItem(helper: BaseViewHolder, item: ProgramGuide) {
        // The start time is formatted as a yyyyMMddHHmmss string. Together with the channel code,
        // it is the key used to find, save and delete reservations.
        val startTime = Clock.formatUtcTimestamp(item.startTime, "yyyyMMddHHmmss")

        if (helper.adapterPosition == 0) {
            helper.setTextColor(R.id.tv_program_name, context.resources.getColor(R.color.evvorix_theme_color))
                    .setTextColor(R.id.tv_program_time, context.resources.getColor(R.color.evvorix_theme_color))
                    .setTextColor(R.id.tv_program_order, context.resources.getColor(R.color.evvorix_theme_color))
                    .setText(R.id.tv_program_order, R.string.live_living)
                    .setBackgroundColor(R.id.tv_program_order, Color.parseColor("#ffffff"))
        } else {
            helper.setTextColor(R.id.tv_program_name, context.resources.getColor(R.color.color_969696))
                    .setTextColor(R.id.tv_program_time, context.resources.getColor(R.color.color_969696))
            val channelCode = item.channelCode
            // Any count above zero counts as reserved, so duplicate records still show a single
            // reserved state.
            if (getOrderCount(channelCode, startTime) > 0) {
                setOrderedStyle(helper.getView<View>(R.id.tv_program_order) as TextView)
            } else {
                setUnorderedStyle(helper.getView<View>(R.id.tv_program_order) as TextView)
            }
        }

        val time = Clock.formatUtcTimestamp(item.startTime, "HH:mm")

        helper.setText(R.id.tv_program_name, item.programName)
                .setText(R.id.tv_program_time, time)

        val adapterPosition = helper.adapterPosition
        // The position check runs at click time, so a row that becomes first after binding no
        // longer toggles.
        helper.getView<View>(R.id.tv_program_order).setOnClickListener { v ->
            if (helper.adapterPosition != 0) {
                val isOrder = v.tag as Boolean
                setOrderAlarm(item, startTime, type, !isOrder)
                // This must run after setOrderAlarm. toggleOrderState reads the tag, which still
                // holds the old state, and flips both the tag and the style.
                toggleOrderState(v as TextView)
            }
        }
    }

    private fun getOrderCount(channelCode: String, startTime: String): Int {
        return vodDao.queryLiveOrderByCodeAndTime(channelCode, startTime)
    }

    private fun toggleOrderState(v: TextView) {
        if (v.tag as Boolean) {
            setUnorderedStyle(v)
        } else {
            setOrderedStyle(v)
        }
    }


    /**
     * Both style setters also write the tag, keeping it in step with what the button shows.
     */
    private fun setUnorderedStyle(v: TextView) {
        v.setText(R.string.program_order)
        v.setTextColor(context.resources.getColor(R.color.color_ff979797))
        v.setBackgroundResource(R.drawable.btn_un_order_radius)
        v.tag = false
    }

    fun setOrderedStyle(textView: TextView) {
        textView.setText(R.string.live_has_ordered)
        textView.setTextColor(context.resources.getColor(R.color.color_ffffff))
        textView.setBackgroundResource(R.drawable.btn_order_radius)
        textView.tag = true
    }

    /**
     * Returns the new reserved state. It returns true after reserving, even when a matching record
     * already existed; in that case nothing is saved or scheduled again. It returns false after
     * cancelling.
     */
    fun setOrderAlarm(guide: ProgramGuide, startTime: String, liveType: String, isNeedToOrder: Boolean): Boolean {
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        if (isNeedToOrder) {
            if (getOrderCount(guide.channelCode, startTime) == 0) {
                val order = LiveOrder()
                order.programName = guide.programName
                // An empty channelName leaves the order's channelName at its default.
                if (!TextUtils.isEmpty(channelName)) {
                    order.channelName = channelName
                }
                order.endTime = guide.endTime
                order.startTime = startTime
                order.arias = area
                order.channelCode = guide.channelCode
                order.contentId = guide.id
                order.type = liveType
                vodDao.saveLiveOrder(order)
                this.consume("添加预约成功")
                LiveAlarmScheduler.INSTANCE.scheduleAlarm(context, alarmManager, order)
            }
            return true
        } else {
            vodDao.deleteLiveOrderByCodeAndTime(guide.channelCode, startTime)
            // Cancels the alarm by the hash of the channel code followed by the start time, so no
            // saved LiveOrder is needed to cancel it.
            LiveAlarmScheduler.INSTANCE.cancelAlarm(context, alarmManager, (guide.channelCode + startTime).hashCode())
            this.consume("删除预约成功")
            return false
        }
    }

}
