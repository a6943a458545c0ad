package com.fenrelia.evvorix.mvp.contract.coupon;

import com.fenrelia.evvorix.base.mvp.BaseContract;

/**
 * Presenter of the coupon list.
 */
public interface CouponPresenterContract extends BaseContract.Presenter {
}
