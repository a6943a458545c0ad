package com.fenrelia.evvorix.bean.event

import swl.com.requestframe.memberSystem.response.GetCouponResponse

/**
 * Immutable data class pairing an enterActivity string and position with a coupon entry that may
 * be null.
 */
data class CouponEvent(
    val enterActivity:String ,
    val pos: Int,
    val coupon: GetCouponResponse.DataEntity.CouponListEntity?)
