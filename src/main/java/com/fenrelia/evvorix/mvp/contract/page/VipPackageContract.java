/*
 * Defines the view and presenter interfaces for buying a VIP package. The view shows packages, a
 * coupon and a pay result, marks a package selected and shows paying, empty or loading states. The
 * presenter keeps the selected position, package code, coupon and a flag behind getter and setter
 * pairs, and starts with initData.
 */
package com.fenrelia.evvorix.mvp.contract.page;

import com.fenrelia.evvorix.base.presenter.PresenterAware;
import com.fenrelia.evvorix.base.view.BaseView;

import java.util.List;

import swl.com.requestframe.memberSystem.response.GetCouponResponse;
import swl.com.requestframe.memberSystem.response.PackagePriceData;

public final class VipPackageContract {

    public interface VipPackageView extends PresenterAware<VipPackagePresenter>{
        void showPackages(List<PackagePriceData.PackagePrice> packageData);

        void showCoupon(GetCouponResponse.DataEntity.CouponListEntity couponData);

        void setPaying(boolean state);

        void selectPackage(int position);

        void showEmpty();

        void hideLoading();

        void showPackage(PackagePriceData.PackagePrice packagePrice);

        void showPayResult();
    }

    public interface VipPackagePresenter extends BaseView{
        /**
         * Entry call for loading the screen's data.
         */
        void initData();

        /**
         * Each getter here pairs with a setter, so the presenter holds this selection state
         * between calls.
         */
        int getPos();

        void setPos(int pos);

        String getPackageCode();

        void setPackageCode(String packageCode);

        GetCouponResponse.DataEntity.CouponListEntity getCoupon();

        void setCoupon(GetCouponResponse.DataEntity.CouponListEntity coupon);

        /**
         * A plain boolean held by the presenter; its meaning is set by the implementation.
         */
        boolean isFlag();

        void setFlag(boolean flag);

        void selectPackage(String packageCode);
    }
}
