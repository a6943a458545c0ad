/*
 * Shows the VIP package list with the total to pay, lets the user pick a package, and opens the
 * usable-coupon screen. The CouponView callbacks update the screen: showPackages fills the adapter
 * and prices the first package, selectCoupon resets the total to the full price and shows how many
 * coupons can be used, and showCoupon rewrites the total with a coupon's discount. Views are
 * fetched through a per-fragment cache that onDestroyView empties. The dependency component and
 * the two-decimal formatter are built lazily, and the presenter arrives by injection. initViews
 * creates the adapter, so it must run before any callback that reads it.
 */
package com.fenrelia.evvorix.fragment;

import android.content.Intent;
import android.content.res.Resources;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenrelia.evvorix.R;
import com.fenrelia.evvorix.activity.UsableCouponAty;
import com.fenrelia.evvorix.app.App;
import com.fenrelia.evvorix.base.mvp.presenter.BasePresenter;
import com.fenrelia.evvorix.bean.MemberInfo;
import com.fenrelia.evvorix.constants.AppConstants;
import com.fenrelia.evvorix.di.component.VipComponent;
import com.fenrelia.evvorix.di.component.VipPayComponent;
import com.fenrelia.evvorix.di2.BaseFragmentModule;
import com.fenrelia.evvorix.di.module.VipFragmentModule;
import com.fenrelia.evvorix.mine.adapter.PackagePriceAdapter;
import com.fenrelia.evvorix.mvp.contract.page.CouponContract;
import com.fenrelia.evvorix.presenter2.VipCouponPresenter;
import com.fenrelia.evvorix.utils.NavigationUtils;
import com.fenrelia.evvorix.view.EvvorixButton;
import com.fenrelia.evvorix.view.EvvorixEmptyView;
import com.fenrelia.evvorix.view.LinearLayoutManagerWrapper;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import java.io.Serializable;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.Arrays;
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

/**
 * [VIP页面 ]
 */

public final class VipFragment extends BaseMvpFragment implements CouponContract.CouponView {
    /**
     * Filled by setMPresenter when inject() runs; getMPresenter throws if it is read before that.
     */
    public VipCouponPresenter presenter;
    /**
     * Maps a view id to the view found for it, so repeated lookups skip findViewById; it is
     * created on first use and emptied when the view is destroyed.
     */
    private HashMap viewCache;
    /**
     * Built on first access by the provider set up in the instance initializer below.
     */
    private final Lazy component;
    /**
     * The two-decimal price formatter; it is created on the first getDecimalFormat call and reused
     * after that.
     */
    private final Lazy decimalFormat = LazyKt.lazy((Function0) DecimalFormatFactory.INSTANCE);
    /**
     * Created in initViews; every accessor throws an uninitialized-property exception if it is
     * read before then.
     */
    public PackagePriceAdapter adapter;

    /**
     * Writes the full total into mTextPriceInfo by filling the vip_pay_all_price format with the
     * currency symbol, which call sites pass as the price argument, and the amount in two-decimal
     * text. A null symbol becomes an empty string, so a null symbol and count 9.9 give the format
     * filled with "" and "9.90".
     */
    private final void updatePrice(String price, float count) {
        TextView textPriceInfo = (TextView) findCachedView(com.fenrelia.evvorix.R.id.mTextPriceInfo);
        Intrinsics.checkExpressionValueIsNotNull(textPriceInfo, "mTextPriceInfo");
        String priceFormat = NavigationUtils.getStringById(com.fenrelia.evvorix.R.string.vip_pay_all_price);
        Object[] formatArgs = new Object[]{price == null ? "" : price, VipFragment.this.getDecimalFormat().format(Float.valueOf(count))};
        String priceText = String.format(priceFormat, Arrays.copyOf(formatArgs, formatArgs.length));
        Intrinsics.checkExpressionValueIsNotNull(priceText, "java.lang.String.format(format, *args)");
        textPriceInfo.setText((CharSequence) priceText);
    }

    @Override
    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View) this.viewCache.get(id);
        if (view == null) {
            View rootView = this.getView();
            if (rootView == null) {
                return null;
            }

            view = rootView.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }

    @Override
    public void showLoading() {
        // Only hides the status view, whatever type it currently shows.
        EvvorixEmptyView evvorixEmpty1 = (EvvorixEmptyView) this.findCachedView(R.id.evvorixEmpty);
        Intrinsics.checkExpressionValueIsNotNull(evvorixEmpty1, "evvorixEmpty");
        evvorixEmpty1.setVisibility(View.GONE);
    }

    /**
     * Only checks the argument for null and keeps nothing; the presenter this screen uses comes
     * from setMPresenter.
     */
    public void bindPresenter(CouponContract.CouponPresenter presenter) {
        Intrinsics.checkParameterIsNotNull(presenter, "presenter");
    }

    @Inject
    public void setMPresenter(VipCouponPresenter presenter) {
        Intrinsics.checkParameterIsNotNull(presenter, "<set-?>");
        this.presenter = presenter;
    }

    @Override
    public void showPackages(List<? extends PackagePriceData.PackagePrice> list) {
        Intrinsics.checkParameterIsNotNull(list, "list");
        EvvorixEmptyView evvorixEmpty1 = (EvvorixEmptyView) this.findCachedView(R.id.evvorixEmpty);
        Intrinsics.checkExpressionValueIsNotNull(evvorixEmpty1, "evvorixEmpty");
        evvorixEmpty1.setVisibility(View.GONE);
        PackagePriceAdapter adapter = this.adapter;
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
        }
        adapter.setNewData((List<PackagePriceData.PackagePrice>) list);
        PackagePriceAdapter adapter1 = this.adapter;
        if (adapter1 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
        }
        // Selecting before reading makes item 0 the adapter's selected item, which later coupon
        // callbacks price against.
        adapter1.select(0);
        PackagePriceAdapter adapter2 = this.adapter;
        if (adapter2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
        }
        PackagePriceData.PackagePrice itemFirst = adapter2.getItem(0);
        Intrinsics.checkExpressionValueIsNotNull(itemFirst, "itemFirst");
        this.updatePrice(itemFirst.getCurrencySymbol(), itemFirst.getPrice());
        // The price panel is revealed only after the first price has been written, so it never
        // shows an empty total.
        AutoLinearLayout vipPriceInfo = (AutoLinearLayout) this.findCachedView(R.id.vipPriceInfo);
        Intrinsics.checkExpressionValueIsNotNull(vipPriceInfo, "vipPriceInfo");
        vipPriceInfo.setVisibility(View.VISIBLE);
    }

    @Override
    public void showCoupon(GetCouponResponse.DataEntity.CouponListEntity coupon) {
        Intrinsics.checkParameterIsNotNull(coupon, "coupon");
        TextView mTextCouponInfo = (TextView) this.findCachedView(R.id.mTextCouponInfo);
        Intrinsics.checkExpressionValueIsNotNull(mTextCouponInfo, "mTextCouponInfo");
        mTextCouponInfo.setText((CharSequence) App.Companion.getInstance().getString(com.fenrelia.evvorix.R.string.is_coupon_price, coupon.getCurrencySymbol(), coupon.getSum()));
        ((TextView) this.findCachedView(R.id.couponPrice)).setTextColor(this.getResources().getColor(com.fenrelia.evvorix.R.color.color_d3b27b));
        TextView couponPrice = (TextView) this.findCachedView(R.id.couponPrice);
        Intrinsics.checkExpressionValueIsNotNull(couponPrice, "couponPrice");
        couponPrice.setText((CharSequence) App.Companion.getInstance().getString(com.fenrelia.evvorix.R.string.coupon_price, coupon.getCurrencySymbol(), coupon.getSum()));
        PackagePriceAdapter adapter = this.adapter;
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
        }

        // Building both BigDecimals from Float.toString subtracts the decimal texts, e.g. "9.9"
        // minus "3.3" gives exactly 6.6 before it is turned back into a float.
        BigDecimal price = new BigDecimal(Float.toString(adapter.getSelectedItem().getPrice()));
        BigDecimal couponSum = new BigDecimal(Float.toString(coupon.getSum()));
        float sub = price.subtract(couponSum).floatValue();
        // the price to pay never drops to zero or below
        if (sub < 0) {
            // With a package price of 20.00 and a coupon of 30.00, sub is -10.0 and is replaced
            // here, so the total reads 0.01.
            sub = 0.01f;
        }

        TextView mTextPriceInfo = (TextView) this.findCachedView(R.id.mTextPriceInfo);
        Intrinsics.checkExpressionValueIsNotNull(mTextPriceInfo, "mTextPriceInfo");
        String priceFormat = NavigationUtils.getStringById(com.fenrelia.evvorix.R.string.vip_pay_all_price);
        // Here the symbol comes from the coupon, not from the selected package as in updatePrice.
        Object[] formatArgs = new Object[]{coupon.getCurrencySymbol() == null ? "" : coupon.getCurrencySymbol(), this.getDecimalFormat().format(Float.valueOf(sub))};
        String priceText = String.format(priceFormat, Arrays.copyOf(formatArgs, formatArgs.length));
        Intrinsics.checkExpressionValueIsNotNull(priceText, "java.lang.String.format(format, *args)");
        mTextPriceInfo.setText((CharSequence) priceText);
    }

    @Override
    public void selectCoupon(int usableNum) {
        TextView couponPriceView;
        Resources resources;
        if (usableNum > 0) {
            TextView couponPrice1 = (TextView) this.findCachedView(R.id.couponPrice);
            Intrinsics.checkExpressionValueIsNotNull(couponPrice1, "couponPrice");
            couponPrice1.setText((CharSequence) App.Companion.getInstance().getString(com.fenrelia.evvorix.R.string.coupon_can_use, new Object[]{usableNum}));
            couponPriceView = (TextView) this.findCachedView(R.id.couponPrice);
            resources = this.getResources();
            couponPriceView.setTextColor(resources.getColor(com.fenrelia.evvorix.R.color.color_000000));
        } else {
            TextView couponPrice2 = (TextView) this.findCachedView(R.id.couponPrice);
            Intrinsics.checkExpressionValueIsNotNull(couponPrice2, "couponPrice");
            couponPrice2.setText((CharSequence) NavigationUtils.getStringById(com.fenrelia.evvorix.R.string.coupon_can_not_use));
            couponPriceView = (TextView) this.findCachedView(R.id.couponPrice);
            resources = this.getResources();
            couponPriceView.setTextColor(resources.getColor(com.fenrelia.evvorix.R.color.color_979997));
        }

        TextView mTextPriceInfo = (TextView) this.findCachedView(R.id.mTextPriceInfo);
        Intrinsics.checkExpressionValueIsNotNull(mTextPriceInfo, "mTextPriceInfo");
        String priceFormat = NavigationUtils.getStringById(com.fenrelia.evvorix.R.string.vip_pay_all_price);
        Object[] formatArgs = new Object[2];
        PackagePriceAdapter adapter = this.adapter;
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
        }
        // Both format arguments come from the package the adapter currently has selected, so any
        // earlier discount from showCoupon is replaced by the full price.
        String currencySymbol = adapter.getSelectedItem().getCurrencySymbol();
        formatArgs[0] = currencySymbol == null ? "" : currencySymbol;
        DecimalFormat format = this.getDecimalFormat();
        PackagePriceAdapter adapter1 = this.adapter;
        if (adapter1 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
        }
        formatArgs[1] = format.format(Float.valueOf(adapter1.getSelectedItem().getPrice()));
        String originPrice = String.format(priceFormat, Arrays.copyOf(formatArgs, formatArgs.length));
        Intrinsics.checkExpressionValueIsNotNull(originPrice, "java.lang.String.format(format, *args)");
        mTextPriceInfo.setText((CharSequence) originPrice);
        TextView mTextCouponInfo = (TextView) this.findCachedView(R.id.mTextCouponInfo);
        Intrinsics.checkExpressionValueIsNotNull(mTextCouponInfo, "mTextCouponInfo");
        // Clears the discount line that showCoupon writes.
        mTextCouponInfo.setText((CharSequence) "");
        AutoRelativeLayout couponLayout = (AutoRelativeLayout) this.findCachedView(R.id.couponLayout);
        Intrinsics.checkExpressionValueIsNotNull(couponLayout, "couponLayout");
        // The coupon row, whose tap opens the coupon list, shows only while coupons can be used.
        couponLayout.setVisibility(usableNum > 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void loadData() {
        if (this.isPrepared() && !this.isRefreshing()) {
        }
    }

    /**
     * Hands the injected presenter to the base class, so it throws if inject() has not run.
     */
    @Override
    public BasePresenter getPresenter() {
        return (BasePresenter) this.getMPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.frag_vip;
    }

    @Override
    public void initViews() {
        this.adapter = new PackagePriceAdapter();
        RecyclerView mRecyclerOrderVip = (RecyclerView) this.findCachedView(R.id.mRecyclerOrderVip);
        Intrinsics.checkExpressionValueIsNotNull(mRecyclerOrderVip, "mRecyclerOrderVip");
        mRecyclerOrderVip.setLayoutManager((RecyclerView.LayoutManager) (new LinearLayoutManagerWrapper(VipFragment.this.getContext())));
        RecyclerView mRecyclerOrderVip1 = (RecyclerView) this.findCachedView(R.id.mRecyclerOrderVip);
        Intrinsics.checkExpressionValueIsNotNull(mRecyclerOrderVip1, "mRecyclerOrderVip");
        // With no item animator, items that are rebound, such as when the selection moves, change
        // without an animation.
        mRecyclerOrderVip1.setItemAnimator((RecyclerView.ItemAnimator) null);
        RecyclerView mRecyclerOrderVip2 = (RecyclerView) this.findCachedView(R.id.mRecyclerOrderVip);
        Intrinsics.checkExpressionValueIsNotNull(mRecyclerOrderVip2, "mRecyclerOrderVip");
        PackagePriceAdapter adapter = this.adapter;
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
        }
        mRecyclerOrderVip2.setAdapter((RecyclerView.Adapter) adapter);
        PackagePriceAdapter adapter1 = this.adapter;
        if (adapter1 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
        }
        adapter1.setOnItemClickListener((BaseQuickAdapter.OnItemClickListener) (new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                PackagePriceData.PackagePrice item = VipFragment.this.getAdapter().getItem(position);
                Intrinsics.checkExpressionValueIsNotNull(item, "item");
                // A tap on the package that is already selected does nothing, so the total shown,
                // discounted or not, stays as it is. A tap on another package selects it and shows
                // that package's full price.
                if (!item.isSelected()) {
                    VipFragment.this.getAdapter().select(position);
                    String currencySymbol = item.getCurrencySymbol();
                    updatePrice(currencySymbol, item.getPrice());
                }
            }
        }));

        // Each payment button gets the single shared instance of its own listener class. A missing
        // button view would fail here with a null dereference.
        EvvorixButton evvorixButton1 = (EvvorixButton) findCachedView(R.id.mButtonCard);
        evvorixButton1.setOnClickListener((View.OnClickListener) CardClickListener.INSTANCE);

        EvvorixButton evvorixButton2 = (EvvorixButton) findCachedView(R.id.mButtonAli);
        evvorixButton2.setOnClickListener((View.OnClickListener) AliClickListener.INSTANCE);

        EvvorixButton evvorixButton3 = (EvvorixButton) findCachedView(R.id.mButtonPaypal);
        evvorixButton3.setOnClickListener((View.OnClickListener) PaypalClickListener.INSTANCE);

        EvvorixButton evvorixButton4 = (EvvorixButton) findCachedView(R.id.mButtonMIFE);
        evvorixButton4.setOnClickListener((View.OnClickListener) MifeClickListener.INSTANCE);

        EvvorixButton evvorixButton5 = (EvvorixButton) findCachedView(R.id.mButtonBoost);
        evvorixButton5.setOnClickListener((View.OnClickListener) BoostClickListener.INSTANCE);

        EvvorixButton evvorixButton6 = (EvvorixButton) findCachedView(R.id.mButtonWebCash);
        evvorixButton6.setOnClickListener((View.OnClickListener) WebCashClickListener.INSTANCE);

        // For any user iso code other than "MY", the celcomPayLayout and boostPayLayout rows are
        // hidden. For "MY" they keep the visibility set by the layout.
        if (!Intrinsics.areEqual((Object) MemberInfo.INSTANCE.getUserInfo().getIsoCode(), (Object) "MY")) {
            AutoRelativeLayout celcomPayLayout = (AutoRelativeLayout) this.findCachedView(R.id.celcomPayLayout);
            Intrinsics.checkExpressionValueIsNotNull(celcomPayLayout, "celcomPayLayout");
            celcomPayLayout.setVisibility(View.GONE);
            AutoRelativeLayout boostPayLayout = (AutoRelativeLayout) this.findCachedView(R.id.boostPayLayout);
            Intrinsics.checkExpressionValueIsNotNull(boostPayLayout, "boostPayLayout");
            boostPayLayout.setVisibility(View.GONE);
        }

        ((AutoRelativeLayout) this.findCachedView(R.id.couponLayout)).setOnClickListener((View.OnClickListener) (new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // Until the presenter holds a coupon list, a tap on the coupon row does nothing.
                if (VipFragment.this.getMPresenter().getCoupons() != null) {
                    NavigationUtils.startActivityWithExtras(VipFragment.this, UsableCouponAty.class, (Function1) (new Function1() {
                        // Fills the launch intent with the presenter's coupon list, the selected
                        // package's code, the presenter's selected coupon position and the
                        // "vipFrag" entry marker. The list is cast to Serializable, so at runtime
                        // it must be a Serializable list or the cast throws.
                        public final Intent buildIntent(Intent intent) {
                            Intrinsics.checkParameterIsNotNull(intent, "intent");
                            intent.putExtra(AppConstants.INSTANCE.getCouponListKey(), (Serializable) VipFragment.this.getMPresenter().getCoupons());
                            intent.putExtra(AppConstants.INSTANCE.getCouponPackCodeKey(), VipFragment.this.getAdapter().getSelectedItem().getPackageCode());
                            intent.putExtra(AppConstants.INSTANCE.getCouponPosKey(), VipFragment.this.getMPresenter().getSelectedPos());
                            intent = intent.putExtra(AppConstants.INSTANCE.getEnterActivityKey(), "vipFrag");
                            Intrinsics.checkExpressionValueIsNotNull(intent, "intent.putExtra(EvvorixPr\u2026NTER_ACTIVITY, \"vipFrag\")");
                            return intent;
                        }

                        @Override
                        public Object invoke(Object value) {
                            return buildIntent((Intent) value);
                        }
                    }));
                }

            }
        }));
    }

    @Override
    public void clearViewCache() {
        if (this.viewCache != null) {
            this.viewCache.clear();
        }

    }

    /**
     * Throws an uninitialized-property exception when called before initViews has created the
     * adapter.
     */
    public final PackagePriceAdapter getAdapter() {
        PackagePriceAdapter adapter = this.adapter;
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
        }

        return adapter;
    }

    /**
     * The first call creates the formatter through DecimalFormatFactory, and later calls return
     * that same instance.
     */
    public final DecimalFormat getDecimalFormat() {
        return (DecimalFormat) this.decimalFormat.getValue();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.clearViewCache();
    }

    static final KProperty[] delegates = new KProperty[]{Reflection.property1((new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(VipFragment.class), "df", "getDf()Ljava/text/DecimalFormat;"))), Reflection.property1((new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(VipFragment.class), "mComponent", "getMComponent()Lcom/fenrelia/evvorix/di/component/VipPayComponent;")))};

    /**
     * Throws an uninitialized-property exception, reported under the name mPresenter, when
     * inject() has not yet set the presenter.
     */
    public VipCouponPresenter getMPresenter() {
        VipCouponPresenter presenter = this.presenter;
        if (presenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mPresenter");
        }

        return presenter;
    }

    @Override
    public void hideLoading() {
        ((EvvorixEmptyView) this.findCachedView(R.id.evvorixEmpty)).setReloadListener((EvvorixEmptyView.ReloadListener) (new EvvorixEmptyView.ReloadListener() {
            @Override
            public void onClick() {
                VipFragment.this.getMPresenter().loadPackagePrices();
            }
        }));
        ((EvvorixEmptyView) this.findCachedView(R.id.evvorixEmpty)).changeType(EvvorixEmptyView.Type.NO_WIFI);
        EvvorixEmptyView evvorixEmpty1 = (EvvorixEmptyView) this.findCachedView(R.id.evvorixEmpty);
        Intrinsics.checkExpressionValueIsNotNull(evvorixEmpty1, "evvorixEmpty");
        evvorixEmpty1.setVisibility(View.VISIBLE);
    }

    @Override
    public void showEmpty() {
        ((EvvorixEmptyView) this.findCachedView(R.id.evvorixEmpty)).changeType(EvvorixEmptyView.Type.LOADING);
        EvvorixEmptyView evvorixEmpty = (EvvorixEmptyView) this.findCachedView(R.id.evvorixEmpty);
        Intrinsics.checkExpressionValueIsNotNull(evvorixEmpty, "evvorixEmpty");
        evvorixEmpty.setVisibility(View.VISIBLE);
    }

    @Override
    public Object getComponentBase() {
        return this.getComponent();
    }

    /**
     * The first call runs the provider from the instance initializer; later calls return the same
     * component.
     */
    public VipPayComponent getComponent() {
        return (VipPayComponent) this.component.getValue();
    }

    @Override
    public void setPresenter(CouponContract.CouponPresenter presenter) {
        this.bindPresenter(presenter);
    }

    @Override
    public void inject() {
        this.getComponent().inject(this);
    }

    {
        // Builds the component from the activity's VipComponent pay subcomponent builder. It adds
        // a BaseFragmentModule for this fragment and a VipFragmentModule that receives this
        // fragment as the CouponView. The lazy wrapper below delays the lookup of the activity's
        // component until the component is first read, instead of running it while the fragment is
        // constructed.
        Function0 componentProvider = new Function0() {
            @Override
            public Object invoke() {
                return this.provideComponent();
            }

            public final VipPayComponent provideComponent() {
                return VipFragment.this.getActivityComponent(VipComponent.class).getVipPaySubcomponent().setExtraModule(new BaseFragmentModule((BaseFragment) VipFragment.this)).module(new VipFragmentModule((CouponContract.CouponView) VipFragment.this)).build();
            }
        };
        this.component = LazyKt.lazy(componentProvider);
    }
}
