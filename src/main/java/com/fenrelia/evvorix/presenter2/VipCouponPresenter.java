/*
 * Loads VIP package prices and the coupons usable with a chosen package, and tracks which coupon
 * the user picked. start registers on EventBus and loads prices, stop unregisters, so the two
 * event handlers only act between those calls. loadCouponInfo stores the package code, the coupon
 * list and the usable count; a CouponEvent then sets or clears the selected coupon, and an
 * UpdateCouponInfoEvent reloads coupons for the stored code. Results and error codes go to the
 * CouponView, with errors also shown as a localized toast.
 */
package com.fenrelia.evvorix.presenter2;

import android.text.TextUtils;
import android.util.Log;

import com.fenrelia.evvorix.app.App;
import com.fenrelia.evvorix.bean.event.CouponEvent;
import com.fenrelia.evvorix.bean.event.UpdateCouponInfoEvent;
import com.fenrelia.evvorix.fragment.BaseFragment;
import com.fenrelia.evvorix.mine.activity.VipAty;
import com.fenrelia.evvorix.mvp.contract.page.CouponContract;
import com.fenrelia.evvorix.remote.PortalRepository;
import com.fenrelia.evvorix.utils.CommonUtils;
import com.fenrelia.evvorix.utils.NavigationUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;

import swl.com.requestframe.memberSystem.response.GetCouponResponse;
import swl.com.requestframe.memberSystem.response.GetCouponResponse.DataEntity;
import swl.com.requestframe.memberSystem.response.GetCouponResponse.DataEntity.CouponListEntity;
import swl.com.requestframe.memberSystem.response.PackagePriceData;
import swl.com.requestframe.memberSystem.response.PackagePriceData.PackagePrice;
import swl.com.requestframe.memberSystem.response.PackagePriceData.PackagePriceDataInter;
import swl.com.requestframe.subscriber.ErrorSubscriber;

public final class VipCouponPresenter implements CouponContract.CouponPresenter {
    private final CouponContract.CouponView view;
    private final BaseFragment fragment;

    /**
     * Index of the chosen coupon, -1 when none is chosen; reset by loadCouponInfo and by a
     * CouponEvent without a coupon.
     */
    private int selectedPos;
    private ArrayList<CouponListEntity> coupons;
    private CouponListEntity selectedCoupon;
    private String packageCode;  // 套餐类型
    /**
     * Usable coupon count from the last coupon response, 0 before any; passed to selectCoupon both
     * after loading and when a selection is cleared.
     */
    private int usableNum;

    @Inject
    public VipCouponPresenter(BaseFragment frag, CouponContract.CouponView view) {
        this.fragment = frag;
        this.view = view;
        this.selectedPos = -1;
        this.packageCode = "";
    }

    /**
     * Static accessors used by the anonymous subscribers to reach the view and usableNum.
     */
    public static final CouponContract.CouponView getViewOf(VipCouponPresenter p) {
        return p.view;
    }

    public static final void setUsableNum(VipCouponPresenter p, int num) {
        p.usableNum = num;
    }

    public static final int getUsableNum(VipCouponPresenter p) {
        return p.usableNum;
    }

    public static final void applyPackagePrices(VipCouponPresenter p, List<? extends PackagePrice> list) {
        p.showPackagePrices(list);
    }

    /**
     * An empty price list only hides loading; any other list is shown as packages.
     */
    private final void showPackagePrices(List<? extends PackagePrice> list) {
        if (list.isEmpty()) {
            view.hideLoading();
        } else {
            view.showPackages(list);
        }
    }

    /**
     * Must be paired with stop so the subscriber is unregistered from EventBus when the presenter
     * stops.
     */
    @Override
    public void start() {
        EventBus.getDefault().register(this);
        loadPackagePrices();
    }

    public void setSelectedPos(int pos) {
        this.selectedPos = pos;
    }

    /**
     * selectedPos is reset to -1 before the request, and packageCode is saved so
     * updateUserAccountInfo can repeat the same request.
     */
    public void loadCouponInfo(String packageCode) {
        setSelectedPos(-1);
        this.packageCode = packageCode;
        PortalRepository.Companion.getInstance()
                .getCoupon("1", packageCode)
                .compose((Observable.Transformer) fragment.bindToLifecycle())
                .subscribe(new ErrorSubscriber() {
                    @Override
                    public void onErrorCode(String returnCode) {
                        CommonUtils.showLocalizedToast(App.Companion.getInstance(), returnCode);
                        VipCouponPresenter.getViewOf(VipCouponPresenter.this).hideLoading();
                    }

                    // Stores the coupon list and usable count, then passes that count to
                    // selectCoupon before calling showLoading.
                    public void handleCouponResponse(GetCouponResponse response) {
                        NavigationUtils.consume(this, "coupon vip info " + response);
                        VipCouponPresenter couponPresenter = VipCouponPresenter.this;
                        DataEntity data = response.getData();
                        couponPresenter.setCoupons(data.getCouponList());

                        VipCouponPresenter couponPresenter2 = VipCouponPresenter.this;
                        DataEntity data2 = response.getData();
                        VipCouponPresenter.setUsableNum(couponPresenter2, data2.getUsableNum());

                        CouponContract.CouponView couponView = VipCouponPresenter.getViewOf(VipCouponPresenter.this);
                        couponView.selectCoupon(VipCouponPresenter.getUsableNum(VipCouponPresenter.this));

                        VipCouponPresenter.getViewOf(VipCouponPresenter.this).showLoading();
                    }

                    @Override
                    public void onNext(Object o) {
                        handleCouponResponse((GetCouponResponse) o);
                    }
                });
    }

    public void setCoupons(ArrayList<CouponListEntity> list) {
        this.coupons = list;
    }

    public void setSelectedCoupon(CouponListEntity coupon) {
        this.selectedCoupon = coupon;
    }

    @Override
    public void stop() {
        EventBus.getDefault().unregister(this);
    }

    public int getSelectedPos() {
        return selectedPos;
    }

    public ArrayList<CouponListEntity> getCoupons() {
        return coupons;
    }

    /**
     * showEmpty is called before the request; the package type from VipAty and the fixed "vip"
     * value select which prices are fetched.
     */
    public void loadPackagePrices() {
        view.showEmpty();
        PortalRepository.Companion.getInstance()
                .getPackagePrice(VipAty.Companion.getPackageType(), "vip")
                .compose((Observable.Transformer) fragment.bindToLifecycle())
                .subscribe(new ErrorSubscriber() {
                    @Override
                    public void onErrorCode(String returnCode) {
                        getViewOf(VipCouponPresenter.this).hideLoading();
                        CommonUtils.showLocalizedToast(App.Companion.getInstance(), returnCode);
                    }

                    // Logs the response, then hands its price list to showPackagePrices through
                    // the static wrapper.
                    public void handlePackagePrices(PackagePriceData t) {
                        Log.e("xx", "mobile info is " + t);
                        VipCouponPresenter couponPresenter = VipCouponPresenter.this;
                        PackagePriceDataInter data = t.getData();
                        List<PackagePrice> packagePrices = data.getPackgePriceList();
                        applyPackagePrices(couponPresenter, packagePrices);
                    }

                    @Override
                    public void onNext(Object o) {
                        handlePackagePrices((PackagePriceData) o);
                    }
                });
    }

    /**
     * Only events whose enterActivity is "vipFrag" are handled; others are ignored. A null coupon
     * clears the selection and re-shows the usable count; otherwise the event's coupon and
     * position become the selection and the coupon is shown.
     */
    @Subscribe
    public final void handleRequestGiveGood(CouponEvent event) {
        if (TextUtils.equals(event.getEnterActivity(), "vipFrag")) {
            if (event.getCoupon() == null) {
                setSelectedCoupon(null);
                setSelectedPos(-1);
                view.selectCoupon(usableNum);
            } else {
                setSelectedCoupon(event.getCoupon());
                setSelectedPos(event.getPos());
                view.showCoupon(event.getCoupon());
            }
        }
    }

    /**
     * Any update event refetches coupons for the last package code, which also resets selectedPos
     * to -1.
     */
    @Subscribe
    public final void updateUserAccountInfo(UpdateCouponInfoEvent event) {
        loadCouponInfo(packageCode);
    }
}
