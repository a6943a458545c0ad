package com.fenrelia.evvorix.mvp.contract.coupon;


/**
 * Presenter of the coupon list.
 */
public interface CouponPresenterContract extends CouponPresenter {
}
