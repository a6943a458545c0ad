package com.fenrelia.evvorix.mvp.contract.coupon;

import java.util.List;
import swl.com.requestframe.memberSystem.response.GetCouponResponse;

/**
 * The member's coupon list.
 */
public interface CouponView {
    /** The view needs nothing from its presenter by default. */
    default void setPresenter(Object presenter) {
    }
    void showCoupons(List<GetCouponResponse.DataEntity.CouponListEntity> couponList);
    void showNoWifi();
}
