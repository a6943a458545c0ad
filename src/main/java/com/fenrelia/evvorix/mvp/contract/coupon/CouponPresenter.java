package com.fenrelia.evvorix.mvp.contract.coupon;

import com.fenrelia.evvorix.base.mvp.BaseContract;

/**
 * A coupon-list presenter.
 */
public interface CouponPresenter extends BaseContract.Presenter {
}
