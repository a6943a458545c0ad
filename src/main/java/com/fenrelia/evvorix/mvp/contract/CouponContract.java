/*
 * Declares two coupon presenters and three views. CouponView takes a CouponPresenterContract; View
 * takes Presenter and shows GetCouponResponse coupon entries; UsableCouponView has a no-op
 * setPresenter default, reports getPackageCode and shows CouponAdapter.CouponItem rows with a
 * usable count.
 */
package com.fenrelia.evvorix.mvp.contract;

import com.fenrelia.evvorix.adapter.CouponAdapter;
import com.fenrelia.evvorix.base.mvp.BaseContract;
import java.util.List;
import swl.com.requestframe.memberSystem.response.GetCouponResponse;

/**
 * Coupons: the add-coupon page, the usable-coupon list and the coupon list.
 */
public final class CouponContract {

    public interface CouponPresenterContract extends BaseContract.Presenter {
    }

    public interface Presenter extends BaseContract.Presenter {
    }

    public interface CouponView {
        void setPresenter(CouponPresenterContract presenter);
    }

    public interface UsableCouponView {
        /** The view needs nothing from its presenter by default. */
        default void setPresenter(Object presenter) {
        }
        /**
         * getPackageCode is the only value this view hands back, alongside setCanUseNum for the
         * count of usable coupons.
         */
        String getPackageCode();
        void setCanUseNum(int num);
        void showCoupons(List<CouponAdapter.CouponItem> couponList);
        void showNoWifi();
    }

    public interface View {
        void setPresenter(Presenter presenter);
        void showCoupons(List<GetCouponResponse.DataEntity.CouponListEntity> couponList);
        void showError();
    }

    private CouponContract() {
    }
}
