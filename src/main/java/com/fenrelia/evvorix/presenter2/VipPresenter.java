/*
 * Drives a VIP package screen. It loads the package price list, loads the coupons for whichever
 * package is chosen, and tracks the chosen package code, coupon and position. showLoading
 * registers with the default EventBus before initData starts the price request, and hideLoading
 * unregisters. The two calls must alternate, because registering twice makes EventBus throw.
 * Coupon events from the "svipFrag" entry replace the selected coupon and position. An update
 * event reloads coupons for the current package code. Requests are bound to the fragment
 * lifecycle, and error return codes become localized toasts.
 */
package com.fenrelia.evvorix.presenter2;

import com.fenrelia.evvorix.app.App;
import com.fenrelia.evvorix.bean.MemberInfo;
import com.fenrelia.evvorix.bean.event.CouponEvent;
import com.fenrelia.evvorix.bean.event.UpdateCouponInfoEvent;
import com.fenrelia.evvorix.fragment.BaseFragment;
import com.fenrelia.evvorix.mine.activity.VipAty;
import com.fenrelia.evvorix.mvp.contract.page.VipPackageContract;
import com.fenrelia.evvorix.remote.PortalRepository;
import com.fenrelia.evvorix.utils.CommonUtils;

import java.util.ArrayList;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import swl.com.requestframe.memberSystem.response.GetCouponResponse;
import swl.com.requestframe.memberSystem.response.PackagePriceData;
import swl.com.requestframe.subscriber.ErrorSubscriber;

public final class VipPresenter implements VipPackageContract.VipPackagePresenter {
	private final BaseFragment frag;
	private final VipPackageContract.VipPackageView view;
	/**
	 * Holds the position stored by setPos. It is -1 at construction, after a package is selected
	 * and after a coupon is cleared.
	 */
	private int vipType;

	/**
	 * The usable coupon count from the latest coupon response. It is handed back to the view when
	 * a coupon event clears the selection.
	 */
	private int usableNum;
	private GetCouponResponse.DataEntity.CouponListEntity selectedCoupon;
	private ArrayList<GetCouponResponse.DataEntity.CouponListEntity> couponList;
	private boolean flag;
	private String packageCode;

	public final VipPackageContract.VipPackageView getView() {
		return view;
	}

	@Inject
	public VipPresenter(BaseFragment frag, VipPackageContract.VipPackageView view) {
		this.frag = frag;
		this.view = view;

		this.vipType = -1;
		this.packageCode = "";
	}

	@Override
	public void showLoading() {
		EventBus.getDefault().register(this);
		initData();
	}

	@Override
	public void setPos(int pos) {
		this.vipType = pos;
	}

	@Override
	public int getPos() {
		return this.vipType;
	}

	@Override
	public String getPackageCode() {
		return this.packageCode;
	}

	@Override
	public void setPackageCode(String f) {
		this.packageCode = f;
	}

	@Override
	public GetCouponResponse.DataEntity.CouponListEntity getCoupon() {
		return this.selectedCoupon;
	}

	@Override
	public void setCoupon(GetCouponResponse.DataEntity.CouponListEntity coupon) {
		this.selectedCoupon = coupon;
	}

	public ArrayList<GetCouponResponse.DataEntity.CouponListEntity> getCouponList() {
		return this.couponList;
	}

	@Override
	public boolean isFlag() {
		return this.flag;
	}

	@Override
	public void setFlag(boolean flag) {
		this.flag = flag;
	}

	@Override
	public void hideLoading() {
		EventBus.getDefault().unregister(this);
	}

	@Override
	public void initData() {
		MemberInfo.INSTANCE.getUserInfo().getVipTime();
		MemberInfo.INSTANCE.getUserInfo().getSvipTime();
		// The flag and paying state are reset before prices load, so the screen starts out as not
		// paying.
		this.setFlag(false);
		this.view.setPaying(false);
		// Passing false shows the whole price list rather than auto-selecting its first entry.
		this.loadPackagePrices(false);
	}

	@Override
	public void selectPackage(String packageCode) {
		// Choosing a package drops any coupon and position previously set from a coupon event, and
		// loads the coupons of that package.
		this.setPos(-1);
		this.setCoupon(null);
		this.setPackageCode(packageCode);
		this.loadCouponList(packageCode);
	}

	private final void loadCouponList(String packageCode) {
		// Error return codes only produce a toast. couponList and usableNum then keep their
		// previous values.
		PortalRepository.ApiClient.getInstance().getCoupon("1", packageCode).compose(frag.bindToLifecycle())
				.subscribe(new ErrorSubscriber<GetCouponResponse>() {
					@Override
					public void onErrorCode(String returnCode) {
						CommonUtils.showLocalizedToast(App.Companion.getInstance(), returnCode);
					}

					@Override
					public void onNext(GetCouponResponse t) {
						// The list is replaced on every response, and getCouponList returns this
						// same reference.
						couponList = t.getData().getCouponList();
						usableNum = t.getData().getUsableNum();
						view.selectPackage(usableNum);
					}
				});
	}

	public final void selectFirstPackage(PackagePriceData response) {
		PackagePriceData.PackagePriceDataInter data = response.getData();
		// An empty price list shows the empty state. Otherwise entry 0 is selected first, which
		// starts its coupon request, and is then shown.
		if (data.getPackgePriceList().size() == 0) {
			this.view.showEmpty();
		} else {
			PackagePriceData.PackagePrice item = response.getData().getPackgePriceList().get(0);
			String firstPackageCode = response.getData().getPackgePriceList().get(0).getPackageCode();
			this.selectPackage(firstPackageCode);
			view.showPackage(item);
		}

	}

	@Subscribe
	public final void handleRequestGiveGood(CouponEvent event) {
		// equals is called on the literal, so an event whose entry activity is null is simply
		// ignored, like any other entry.
		if ("svipFrag".equals(event.getEnterActivity())) {
			// A null coupon clears the selection, and the view shows the usable count again.
			if (event.getCoupon() == null) {
				this.setCoupon(null);
				this.setPos(-1);
				this.view.selectPackage(this.usableNum);
			} else {
				this.setCoupon(event.getCoupon());
				this.setPos(event.getPos());
				this.view.showCoupon(event.getCoupon());
			}
		}

	}

	@Subscribe
	public final void updateUserAccountInfo(UpdateCouponInfoEvent event) {
		// Reselecting the stored code clears the coupon and position and fetches coupons again for
		// the same package.
		this.selectPackage(this.getPackageCode());
	}

	public final void showPackagePrices(PackagePriceData response) {
		PackagePriceData.PackagePriceDataInter data = response.getData();
		if (data.getPackgePriceList().size() == 0) {
			this.view.showEmpty();
		} else {
			view.showPackages(response.getData().getPackgePriceList());

		}

	}

	private final void loadPackagePrices(final boolean selectFirst) {
		// The view's hideLoading runs before the price request is sent, not when it finishes.
		view.hideLoading();
		PortalRepository.ApiClient.getInstance().getPackagePrice(VipAty.Companion.getUserCode(), "vvip").compose(frag.bindToLifecycle())
				.subscribe(new ErrorSubscriber<PackagePriceData>() {
					@Override
					public void onErrorCode(String returnCode) {
						CommonUtils.showLocalizedToast(App.Companion.getInstance(), returnCode);
						// A failed price request shows both the toast and the empty state.
						view.showEmpty();
					}

					@Override
					public void onNext(PackagePriceData t) {
						// showPayResult runs on every successful price response, before the list
						// is shown or selected.
						view.showPayResult();
						if (selectFirst) {
							selectFirstPackage(t);
						} else {
							showPackagePrices(t);
						}

					}
				});
	}
}
