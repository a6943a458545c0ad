/*
 * Binds coupon entries to list rows, filling in the currency, amount, title, validity range and
 * description, then pads each row by its place in the list. The library calls convert for each
 * row, and convert passes the holder and item on to bindCoupon as non-null values. All padding
 * sizes come from AutoUtils percent scaling, so they follow the screen size.
 */
package com.fenrelia.evvorix.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.fenrelia.evvorix.R
import com.fenrelia.evvorix.utils.firstNonEmpty
import com.fenrelia.evvorix.utils.getStringById
import com.zhy.autolayout.AutoLinearLayout
import com.zhy.autolayout.utils.AutoUtils
import swl.com.requestframe.memberSystem.response.GetCouponResponse.DataEntity

class CouponAdapter2(datas: List<DataEntity.CouponListEntity>): BaseQuickAdapter<DataEntity.CouponListEntity, BaseViewHolder>(R.layout.adapter_coupon, datas) {

    protected fun bindCoupon(helper: BaseViewHolder, item: DataEntity.CouponListEntity) {
        val currencySymbol = item.currencySymbol
        // Falls back to a dollar sign when the coupon carries no currency symbol.
        helper.setText(R.id.currencySymbol, currencySymbol ?: "$")
        helper.setText(R.id.itemCouponPrice, "${item.sum}")
        helper.setText(R.id.itemCouponTitle, firstNonEmpty(item.titleAlias, item.title))
        helper.setText(R.id.itemCouponDate, "${item.effecTime} ${getStringById(R.string.to)} ${item.invalidTime}")
        helper.setText(R.id.itemCouponDesc, firstNonEmpty(item.detailAlias, item.detail))
        val convertView = helper.convertView as AutoLinearLayout
        val itemCount = data.size
        val position = helper.layoutPosition
        val percentWidthSize = AutoUtils.getPercentWidthSize(24)
        val percentHeightSize = AutoUtils.getPercentHeightSize(12)
        // The first item gets extra top padding, the last one extra bottom padding
        when(position) {
            // A list with one item only reaches this first branch, so its single row gets 48 on
            // top and 12 at the bottom, never the larger bottom padding.
            0 -> convertView.setPadding(percentWidthSize, AutoUtils.getPercentHeightSize(48), percentWidthSize, percentHeightSize)
            (itemCount - 1) -> convertView.setPadding(percentWidthSize, percentHeightSize, percentWidthSize, AutoUtils.getPercentHeightSize(24))
            else -> convertView.setPadding(percentWidthSize, percentHeightSize, percentWidthSize, percentHeightSize)
        }
    }

    override fun convert(helper: BaseViewHolder?, item: DataEntity.CouponListEntity?) {
        bindCoupon(helper!!, item!!)
    }
}
