/*
 * Shows a list of coupons in two row layouts chosen by each item's flag, and lets the user pick
 * one. Only rows of the selectable type (flag 1) get a checkbox and a click handler. A click posts
 * a CouponEvent carrying the entry screen name, the row position and the coupon, then closes the
 * hosting activity. selectedPosition is the one piece of shared state: the constructor seeds it,
 * binding reads it to check the box, and the click handler updates it. toCouponItems turns server
 * entities into CouponItem rows before they reach the adapter.
 */
package com.fenrelia.evvorix.adapter

import android.view.View
import android.widget.CheckBox
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.fenrelia.evvorix.R
import com.fenrelia.evvorix.activity.BaseActivity
import com.fenrelia.evvorix.base.adapter.BaseMultiItemListAdapter
import com.fenrelia.evvorix.bean.event.CouponEvent
import com.fenrelia.evvorix.utils.firstNonEmpty
import com.fenrelia.evvorix.utils.getStringById
import com.zhy.autolayout.AutoLinearLayout
import com.zhy.autolayout.utils.AutoUtils
import org.greenrobot.eventbus.EventBus
import swl.com.requestframe.memberSystem.response.GetCouponResponse.DataEntity.CouponListEntity

class CouponAdapter(val activity: BaseActivity, private val enterActivity: String, selectedPosition: Int, datas: List<CouponAdapter.CouponItem>) :
    BaseMultiItemListAdapter<MultiItemEntity, BaseViewHolder>(datas) {

    /**
     * Adapter position of the checked row; a row is checked when its adapterPosition equals this
     * value.
     */
    var selectedPosition: Int = 0

    init {
        addItemType(CouponItem.notCouponType, R.layout.adapter_not_coupon)
        addItemType(CouponItem.couponType, R.layout.adapter_coupon)
        // Assigned after both view types are registered, so the constructor's selectedPosition
        // takes effect.
        this.selectedPosition = selectedPosition
    }

    private fun bindCouponItem(helper: BaseViewHolder, coupon: CouponItem) {
        val ckSelect = helper.getView<CheckBox>(R.id.ckSelect)
        ckSelect.visibility = View.VISIBLE
        ckSelect.isChecked = (helper.adapterPosition == this.selectedPosition)
        helper.setText(R.id.itemCouponPrice, "${coupon.sum}")
        // A null currencySymbol falls back to "$".
        helper.setText(R.id.currencySymbol, coupon.currencySymbol?:"$")
        helper.setText(R.id.itemCouponTitle, firstNonEmpty(coupon.titleAlias, coupon.title))
        helper.setText(R.id.itemCouponDate, "${coupon.effecTime}${getStringById(R.string.to)}${coupon.invalidTime}")
        helper.setText(R.id.itemCouponDesc, firstNonEmpty(coupon.detailAlias, coupon.detail))
        // A click checks the box at once, stores the new position, redraws every row so the old
        // one unchecks, posts the event, and then finishes the activity.
        helper.convertView.setOnClickListener {
            if(this.selectedPosition != helper.adapterPosition) {
                ckSelect.isChecked = true
            }
            this.selectedPosition = helper.adapterPosition
            // A value of -1 means the holder has no adapter position, so the list is not redrawn
            // in that case.
            if(this.selectedPosition != -1) {
                notifyDataSetChanged()
            }
            EventBus.getDefault().post(CouponEvent(enterActivity, helper.layoutPosition, coupon))
            activity.finish()
        }
    }

    private fun applyItemPadding(view: AutoLinearLayout, position: Int) {
        // Compares the position against the data size, so headers or footers would shift which row
        // counts as last.
        val isLast = position == data.size - 1
        // The last row gets 24 bottom padding instead of 12; every row gets 24 on both sides and
        // 12 on top, all scaled by AutoUtils.
        if (isLast) {
            val horizontal = AutoUtils.getPercentWidthSize(24)
            val top = AutoUtils.getPercentHeightSize(12)
            val bottom = AutoUtils.getPercentHeightSize(24)
            view.setPadding(horizontal, top, horizontal, bottom)
        } else {
            val horizontal = AutoUtils.getPercentWidthSize(24)
            val vertical = AutoUtils.getPercentHeightSize(12)
            view.setPadding(horizontal, vertical, horizontal, vertical)
        }
    }

    /**
     * Rows of this type show the same text as selectable rows, but they have no checkbox and no
     * click listener.
     */
    private fun bindNotCouponItem(helper: BaseViewHolder, coupon: CouponItem) {
        helper.setText(R.id.itemCouponPrice, "${coupon.sum}")
        helper.setText(R.id.itemCouponTitle, firstNonEmpty(coupon.titleAlias, coupon.title))
        helper.setText(R.id.currencySymbol, coupon.currencySymbol ?: "$")
        helper.setText(R.id.itemCouponDate, "${coupon.effecTime}${getStringById(R.string.to)}${coupon.invalidTime}")
        helper.setText(R.id.itemCouponDesc, firstNonEmpty(coupon.detailAlias, coupon.detail))
    }

    override fun convert(helper: BaseViewHolder, item: MultiItemEntity) {
        when (helper.itemViewType) {
            // The view type comes from CouponItem.getItemType: flag "0" or an empty flag gives
            // this layout, and flag "1" gives the selectable one.
            CouponItem.notCouponType -> bindNotCouponItem(helper, item as CouponItem)
            CouponItem.couponType -> bindCouponItem(helper, item as CouponItem)
        }
        // The root view of both layouts must be an AutoLinearLayout, or this cast fails.
        applyItemPadding(helper.convertView as AutoLinearLayout, helper.layoutPosition)
    }

    /**
     * 优惠券item
     */
    class CouponItem: CouponListEntity(), MultiItemEntity {
        companion object {
            val notCouponType = 0
            val couponType = 1

            /**
             * Copies twelve fields from each entity into a new CouponItem; titleAlias and
             * detailAlias are not copied and keep their defaults.
             */
            fun toCouponItems(itemList: List<CouponListEntity>): List<CouponItem> {
                return itemList.map {
                    CouponItem().apply {
                        packageType = it.packageType
                        couponCode = it.couponCode
                        title = it.title
                        detail = it.detail
                        sum = it.sum
                        minConsume = it.minConsume
                        couponType = it.couponType
                        effecTime = it.effecTime
                        invalidTime = it.invalidTime
                        status = it.status
                        flag = it.flag
                        currencySymbol = it.currencySymbol
                    }
                }
            }
        }

        override fun getItemType(): Int {
            // flag must hold a decimal integer, because toInt throws on anything else; an empty
            // flag maps to 0.
            return if(flag.isNotEmpty()) flag.toInt() else 0
        }

    }


}
