/*
 * Drives a package-purchase screen. The presenter reports packages, a chosen package, coupon
 * counts and a chosen coupon through the view callbacks, and each callback updates the cached
 * views and recomputes the payable total through updatePrice. The presenter is injected through a
 * Dagger component built lazily from the hosting activity's VipComponent, so inject must run
 * before any callback uses getVipPresenter. initViews must also run first, since it creates the
 * adapter the callbacks read. In list mode the total follows the adapter's selected item; when the
 * presenter's isFlag is true it follows the price field recorded by showPackage.
 */
package com.fenrelia.evvorix.fragment;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenrelia.evvorix.R;
import com.fenrelia.evvorix.activity.UsableCouponAty;
import com.fenrelia.evvorix.app.App;
import com.fenrelia.evvorix.base.view.BaseView;
import com.fenrelia.evvorix.bean.MemberInfo;
import com.fenrelia.evvorix.constants.AppConstants;
import com.fenrelia.evvorix.di.component.TaskComponent;
import com.fenrelia.evvorix.di.component.VipComponent;
import com.fenrelia.evvorix.di2.BaseFragmentModule;
import com.fenrelia.evvorix.di2.SvipFragModule;
import com.fenrelia.evvorix.mine.adapter.PackagePriceAdapter;
import com.fenrelia.evvorix.mvp.contract.page.VipPackageContract;
import com.fenrelia.evvorix.presenter2.VipPresenter;
import com.fenrelia.evvorix.utils.NavigationUtils;
import com.fenrelia.evvorix.view.AddAndSubView;
import com.fenrelia.evvorix.view.EvvorixButton;
import com.fenrelia.evvorix.view.EvvorixEmptyView;
import com.fenrelia.evvorix.view.LinearLayoutManagerWrapper;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import java.io.Serializable;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import swl.com.requestframe.memberSystem.response.GetCouponResponse;
import swl.com.requestframe.memberSystem.response.PackagePriceData;

public final class TvPackageFragment extends BaseMvpFragment implements VipPackageContract.VipPackageView {

    static final KProperty[] delegates = {(KProperty) Reflection.property1(new PropertyReference1Impl(
            Reflection.getOrCreateKotlinClass(TvPackageFragment.class), "mComponent",
            "getMComponent()Lcom/fenrelia/evvorix/di/component/TaskComponent;"))};

    /**
     * Currency and total for single-package mode. They are written by showPackage and its quantity
     * listener, and read back by selectPackage and showCoupon when the presenter's isFlag is true.
     */
    private String currencySymbol = "$";
    private float price = 0.0f;

    public final void setPrice(float price) {
        this.price = price;
    }

    public VipPresenter presenter;

    public PackagePriceAdapter adapter;

    public final PackagePriceAdapter getAdapter() {
        return adapter;
    }

    public void bindPresenter(VipPackageContract.VipPackagePresenter presenter) {
    }

    @Override
    public void setPresenter(VipPackageContract.VipPackagePresenter presenter) {
        bindPresenter(presenter);
    }

    /**
     * Called by TvPackageFragmentMembersInjector with a presenter taken from its provider.
     */
    @Inject
    public void injectPresenter(VipPresenter presenter) {
        this.presenter = presenter;
    }

    public VipPresenter getVipPresenter() {
        return presenter;
    }

    /**
     * Shows the given price minus the presenter's current coupon sum, which counts as zero when
     * there is no coupon. Both values go through Float.toString into BigDecimal, so the
     * subtraction works on decimal digits: 9.99 minus 3.0 gives 6.99, shown as "6.99". The
     * parameter shadows the price field, so the field is left unchanged.
     */
    public final void updatePrice(String currencySymbol, float price) {

        GetCouponResponse.DataEntity.CouponListEntity selectedCoupon = getVipPresenter().getCoupon();
        float coupon = selectedCoupon != null ? selectedCoupon.getSum() : 0;

        BigDecimal priceDecimal = new BigDecimal(Float.toString(price));
        BigDecimal couponDecimal = new BigDecimal(Float.toString(coupon));
        price = priceDecimal.subtract(couponDecimal).floatValue();

        DecimalFormat format = new DecimalFormat("0.00");
        // A result below zero is shown as 0.01: price 2 with a coupon of 5 gives -3 and displays
        // 0.01. A result of exactly zero stays 0.00.
        if (price < 0) {
            price = 0.01f;
        }
        ((TextView) findCachedView(R.id.mTextPriceInfo)).setText(String.format(NavigationUtils.getStringById(R.string.vip_pay_all_price), currencySymbol == null ? "$" : currencySymbol,
                format.format(price)));
    }

    /**
     * Expects at least one package. The first one is selected before getSelectedItem is read, its
     * code is passed to the presenter, and the total is shown for it.
     */
    @Override
    public void showPackages(List<PackagePriceData.PackagePrice> list) {

        adapter.addData(list);

        adapter.select(0);

        getVipPresenter().selectPackage(adapter.getSelectedItem().getPackageCode());

        PackagePriceData.PackagePrice itemFirst = adapter.getItem(0);
        updatePrice(itemFirst.getCurrencySymbol(), itemFirst.getPrice());
    }

    /**
     * Shows the chosen coupon's sum in two labels and then recomputes the total. updatePrice
     * fetches the coupon from the presenter again rather than using this argument.
     */
    @Override
    public void showCoupon(GetCouponResponse.DataEntity.CouponListEntity coupon) {

        ((TextView) findCachedView(R.id.mTextCouponInfo)).setText(App.Companion.getInstance().getString(R.string.is_coupon_price, coupon.getCurrencySymbol(), coupon.getSum()));

        ((TextView) findCachedView(R.id.couponPrice)).setTextColor(getResources().getColor(R.color.color_d3b27b));
        ((TextView) findCachedView(R.id.couponPrice)).setText(App.Companion.getInstance().getString(R.string.coupon_price, coupon.getCurrencySymbol(), coupon.getSum()));

        // In single-package mode the total is the price field, which already includes the
        // quantity; otherwise it is the selected list item's price.
        if (getVipPresenter().isFlag()) {
            updatePrice(coupon.getCurrencySymbol(), price);
        } else {
            updatePrice(adapter.getSelectedItem().getCurrencySymbol(), adapter.getSelectedItem().getPrice());
        }
    }

    /**
     * Single-package mode: shows the unit price per month and hands the package to the quantity
     * view. It also records price and currency so that later coupon updates reuse them.
     */
    @Override
    public void showPackage(final PackagePriceData.PackagePrice packagePrice) {

        ((TextView) findCachedView(R.id.mTextItemPrice)).setText(packagePrice.getCurrencySymbol() + packagePrice.getPrice() + NavigationUtils
                .getStringById(R.string.month));
        ((AddAndSubView) findCachedView(R.id.mSubView)).setInfo(packagePrice);
        price = packagePrice.getPrice();
        this.currencySymbol = packagePrice.getCurrencySymbol();
        updatePrice(packagePrice.getCurrencySymbol(), packagePrice.getPrice());

        ((AddAndSubView) findCachedView(R.id.mSubView)).setListener(new AddAndSubView.AddAndSubListener() {
            @Override
            public void num(int num) {
                // The total is unit price times quantity, so 4.99 at quantity 3 gives about 14.97,
                // displayed as "14.97". Storing it in the field keeps the quantity when a coupon
                // is chosen later.
                price = packagePrice.getPrice() * num;
                updatePrice(packagePrice.getCurrencySymbol(), packagePrice.getPrice() * num);
            }
        });
    }

    /**
     * Receives the number of usable coupons. A positive count is shown in black; zero or less
     * shows the none-available text in grey. The total is then recomputed, the coupon detail text
     * is cleared and the coupon row is made visible.
     */
    @Override
    public void selectPackage(int count) {

        if(count > 0){
            ((TextView) findCachedView(R.id.couponPrice)).setText(App.Companion.getInstance().getString(R.string.coupon_can_use, count));
            ((TextView) findCachedView(R.id.couponPrice)).setTextColor(getResources().getColor(R.color.color_000000));
        } else {
            ((TextView) findCachedView(R.id.couponPrice)).setText(App.Companion.getInstance().getString(R.string.coupon_can_not_use));
            ((TextView) findCachedView(R.id.couponPrice)).setTextColor(getResources().getColor(R.color.color_979997));
        }

        if (getVipPresenter().isFlag()) {
            updatePrice(currencySymbol, price);
        } else {
            updatePrice(adapter.getSelectedItem().getCurrencySymbol(), adapter.getSelectedItem().getPrice());
        }

        ((TextView) findCachedView(R.id.mTextCouponInfo)).setText("");
        ((AutoRelativeLayout) findCachedView(R.id.couponLayout)).setVisibility(View.VISIBLE);
    }


    /**
     * Reveals the price block and then either the single-package row or the package list,
     * depending on isItem.
     */
    @Override
    public void setPaying(boolean isItem) {
        ((AutoLinearLayout) findCachedView(R.id.vipPriceInfo)).setVisibility(View.VISIBLE);
        if (isItem) {
            ((AutoRelativeLayout) findCachedView(R.id.mLayoutItemPrice)).setVisibility(View.VISIBLE);
        } else {
            ((RecyclerView) findCachedView(R.id.mRecyclerOrderSvip)).setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void loadData() {
        if (hasData() && !isRefreshing()) {

        }

    }

    @Override
    public BaseView getPresenter() {
        return (BaseView) getVipPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.frag_svip;
    }

    @Override
    public void initViews() {

        // The adapter is created here, so the view callbacks that read it work only after
        // initViews has run.
        adapter = new PackagePriceAdapter();

        ((RecyclerView) findCachedView(R.id.mRecyclerOrderSvip)).setLayoutManager(new LinearLayoutManagerWrapper(getContext()));
        ((RecyclerView) findCachedView(R.id.mRecyclerOrderSvip)).setItemAnimator(null);
        ((RecyclerView) findCachedView(R.id.mRecyclerOrderSvip)).setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                PackagePriceData.PackagePrice item = TvPackageFragment.this.adapter.getItem(position);

                // Tapping the package that is already selected returns early, with no presenter
                // request and no price refresh.
                if (item.isSelected()) {
                    return;
                }
                TvPackageFragment.this.adapter.select(position);

                getVipPresenter().selectPackage(TvPackageFragment.this.adapter.getSelectedItem().getPackageCode());

                updatePrice(item.getCurrencySymbol(), item.getPrice());
            }
        });

        ((AutoRelativeLayout) findCachedView(R.id.couponLayout)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The coupon screen opens only once the presenter holds a coupon list.
                if (getVipPresenter().getCouponList() == null) {
                    return;
                }

                NavigationUtils.startActivityWithExtras(TvPackageFragment.this, UsableCouponAty.class, new Function1<Intent, Intent>() {
                    @Override
                    public Intent invoke(Intent intent) {
                        intent.putExtra(AppConstants.INSTANCE.getCouponListKey(), (Serializable)getVipPresenter().getCouponList());
                        // The package code sent is the presenter's own in single-package mode and
                        // the selected list item's otherwise.
                        intent.putExtra(AppConstants.INSTANCE.getCouponPackCodeKey(), getVipPresenter().isFlag() ?
                                getVipPresenter().getPackageCode() : adapter.getSelectedItem().getPackageCode());
                        intent.putExtra(AppConstants.INSTANCE.getCouponPosKey(), getVipPresenter().getPos());
                        return intent.putExtra(AppConstants.INSTANCE.getEnterActivityKey(), "svipFrag");
                    }
                });


            }
        });

        // Unless the user's ISO code is "MY", the two payment rows are hidden. Intrinsics.areEqual
        // also treats a null code as not equal.
        if (!Intrinsics.areEqual(MemberInfo.INSTANCE.getUserInfo().getIsoCode(), "MY")) {
            ((AutoRelativeLayout) findCachedView(R.id.celcomPayLayout)).setVisibility(View.GONE);
            ((AutoRelativeLayout) findCachedView(R.id.boostPayLayout)).setVisibility(View.GONE);
        }

        ((EvvorixButton) findCachedView(R.id.mButtonCard)).setOnClickListener((View.OnClickListener) CardClickListener.INSTANCE);
        ((EvvorixButton) findCachedView(R.id.mButtonAli)).setOnClickListener((View.OnClickListener) AliClickListener.INSTANCE);
        ((EvvorixButton) findCachedView(R.id.mButtonPaypal)).setOnClickListener((View.OnClickListener) PaypalClickListener.INSTANCE);
        ((EvvorixButton) findCachedView(R.id.mButtonMIFE)).setOnClickListener((View.OnClickListener) MifeClickListener.INSTANCE);
        ((EvvorixButton) findCachedView(R.id.mButtonBoost)).setOnClickListener((View.OnClickListener) BoostClickListener.INSTANCE);
        ((EvvorixButton) findCachedView(R.id.mButtonWebCash)).setOnClickListener((View.OnClickListener) WebCashClickListener.INSTANCE);

        ((EvvorixEmptyView) findCachedView(R.id.evvorixEmpty)).setReloadListener(new EvvorixEmptyView.ReloadListener() {
            @Override
            public void onClick() {
                // Reload asks the presenter to fetch its data again.
                getVipPresenter().initData();
            }
        });
    }

    @Override
    public void inject(){
        // Reading getComponent builds the component on first use; this fragment is then injected
        // through it.
        getComponent().inject(this);
    }

    /**
     * Builds the fragment's component once, on the first getValue. The hosting activity's
     * VipComponent supplies a task subcomponent, which receives a BaseFragmentModule and an
     * SvipFragModule, both bound to this fragment. Later calls return the same instance.
     */
    private final Lazy component$delegate = LazyKt.lazy((Function0)(new Function0() {

        public final TaskComponent create() {
            return TvPackageFragment.this.getActivityComponent(VipComponent.class).getTaskSubcomponent()
                    .setExtraModule(new BaseFragmentModule((BaseFragment)TvPackageFragment.this)).module(new SvipFragModule((VipPackageContract.VipPackageView)TvPackageFragment.this)).build();
        }

        @Override
        public Object invoke() {
            return this.create();
        }
    }));

    public TaskComponent getComponent() {
        return (TaskComponent)this.component$delegate.getValue();
    }

    @Override
    public Object getComponentBase() {
        return this.getComponent();
    }

    // view cache
    private HashMap viewCache;

    @Override
    public void clearViewCache(){
        if(viewCache != null){
            viewCache.clear();
        }
    }

    /**
     * Returns a view from the map, creating the map on demand. On a miss it looks the id up in the
     * fragment's root view and stores the result. Before the root view exists it returns null and
     * stores nothing. A lookup that finds nothing is stored as null, and since the map then
     * returns null again, it is retried on the next call.
     */
    @Override
    public View findCachedView(int id) {
        if(viewCache == null)
            viewCache = new HashMap<>();
        View view = (View) viewCache.get(id);
        if(view == null && getView() != null) {
            view = getView().findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

    /**
     * Shows the empty view in its no-network state; showPayResult hides it again.
     */
    @Override
    public void showEmpty() {
        ((EvvorixEmptyView) findCachedView(R.id.evvorixEmpty)).changeType(EvvorixEmptyView.Type.NO_WIFI);
        ((EvvorixEmptyView) findCachedView(R.id.evvorixEmpty)).setVisibility(View.VISIBLE);
    }

    /**
     * Puts the empty view into its loading state and makes it visible.
     */
    @Override
    public void hideLoading() {
        ((EvvorixEmptyView) findCachedView(R.id.evvorixEmpty)).changeType(EvvorixEmptyView.Type.LOADING);
        ((EvvorixEmptyView) findCachedView(R.id.evvorixEmpty)).setVisibility(View.VISIBLE);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The cache is cleared after the view is destroyed, so a recreated view hierarchy is never
        // served views from the old one.
        clearViewCache();
    }

    @Override
    public void showPayResult() {
        ((EvvorixEmptyView) findCachedView(R.id.evvorixEmpty)).setVisibility(View.GONE);
    }

}
