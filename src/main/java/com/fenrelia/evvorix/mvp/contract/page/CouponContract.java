/*
 * Defines the view and presenter interfaces for a coupon screen. The view shows package prices and
 * a coupon, shows loading or empty states, and marks a coupon as selected by position.
 */
package com.fenrelia.evvorix.mvp.contract.page;

import com.fenrelia.evvorix.base.presenter.PresenterAware;
import com.fenrelia.evvorix.base.view.BaseView;

import java.util.List;

import swl.com.requestframe.memberSystem.response.GetCouponResponse;
import swl.com.requestframe.memberSystem.response.PackagePriceData;

public final class CouponContract {

    public interface CouponView extends PresenterAware<CouponPresenter>{
        /**
         * Accepts any list of PackagePrice subtypes through the wildcard.
         */
        void showPackages(List<? extends PackagePriceData.PackagePrice> packageData);

        void showCoupon(GetCouponResponse.DataEntity.CouponListEntity couponData);

        void showEmpty();

        void showLoading();


        /**
         * The position indexes the list the view is currently showing.
         */
        void selectCoupon(int position);

        void hideLoading();

    }

    public interface CouponPresenter extends BaseView{
    }
}
