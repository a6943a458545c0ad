/*
 * Screen for a VIP-only column that its presenter fills through the view contract. The presenter
 * supplies the user's avatar and membership badge, a message, the pay button's label, an asset
 * banner and a set of fragment tabs, or switches an empty view to its no-content or no-network
 * state. The column id comes from an int intent extra, read lazily. Tapping pay calls the
 * presenter's openVip, and an activity result carrying vipRequestCode makes the presenter refresh
 * the VIP status. A lazily built component injects the presenter, so presenter calls need inject()
 * to have run first.
 */
package com.fenrelia.evvorix.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.flyco.tablayout.SlidingTabLayout;
import com.jude.rollviewpager.OnItemClickListener;
import com.fenrelia.evvorix.R;
import com.fenrelia.evvorix.adapter.ShelveBannerAdapter;
import com.fenrelia.evvorix.adapter.TabPagerAdapter;
import com.fenrelia.evvorix.base.mvp.contract.BasePresenter;
import com.fenrelia.evvorix.constants.AppConstants;
import com.fenrelia.evvorix.di.component.VipOnlyComponent;
import com.fenrelia.evvorix.di.module.VipOnlyModule;
import com.fenrelia.evvorix.mvp.contract.VipOnlyContract;
import com.fenrelia.evvorix.presenter.VipCenterPresenter;
import com.fenrelia.evvorix.utils.NavigationUtils;
import com.fenrelia.evvorix.utils.image.ImageLoader;
import com.fenrelia.evvorix.view.EvvorixButton;
import com.fenrelia.evvorix.view.EvvorixEmptyView;
import com.fenrelia.evvorix.view.EvvorixMultifunScoreView;
import com.fenrelia.evvorix.view.RoundedImageView;
import com.fenrelia.evvorix.view.banner.LoopBannerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import swl.com.requestframe.entity.ShelveAsset;

public final class VipOnlyAty extends BaseActivity2 implements VipOnlyContract.VipOnlyView {
    /**
     * Request code matched in onActivityResult; exposed through getVipRequestCode and the
     * Companion.
     */
    private static int vipRequestCode = 10010;
    public VipCenterPresenter presenter;
    /**
     * Replaced on each showTabs call; holds the tab items together with the fragment manager.
     */
    public TabPagerAdapter adapter;
    // Property metadata for the lazy delegates
    static final kotlin.reflect.KProperty[] delegatedProperties = new kotlin.reflect.KProperty[]{(kotlin.reflect.KProperty) kotlin.jvm.internal.Reflection.property1(new kotlin.jvm.internal.PropertyReference1Impl(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(VipOnlyAty.class), "vipId", "getVipId()I")), (kotlin.reflect.KProperty) kotlin.jvm.internal.Reflection.property1(new kotlin.jvm.internal.PropertyReference1Impl(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(VipOnlyAty.class), "mComponent", "getMComponent()Lcom/fenrelia/evvorix/dagger/component/VipOnlyAtyComponent;"))};
    /**
     * Caches the column id after the first getVipId call.
     */
    private final kotlin.Lazy vipId$delegate;
    private final kotlin.Lazy component$delegate;
    /**
     * Created on the first getView call; maps view ids to the views found here.
     */
    private HashMap viewCache;
    public static final Companion Companion = new Companion((kotlin.jvm.internal.DefaultConstructorMarker)null);

    public static final int getVipRequestCode() {
        return vipRequestCode;
    }

    /**
     * Puts the empty view in its no-content state; a later showTabs hides this same view.
     */
    @Override
    public void showEmpty() {
        ((EvvorixEmptyView)this.getView(R.id.evvorixEmpty)).changeType(EvvorixEmptyView.Type.NO_CONTENT);
    }

    public void setPresenter(VipOnlyContract.VipOnlyPresenterContract presenter) {
        // Only checks the argument through Intrinsics.checkParameterIsNotNull, and the field is not assigned.
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(presenter, "presenter");
    }

    /**
     * The only setter that stores the presenter; the component calls it during inject().
     */
    @Inject
    public void setPresenter(VipCenterPresenter presenter) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(presenter, "<set-?>");
        this.presenter = presenter;
    }

    @Override
    public void showAvatar(String userAvatar) {
        // Throws if the avatar string is null. ImageLoader then draws the avatar as a circle into
        // the rounded image view.
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(userAvatar, "userAvatar");
        Context context = this.getContext();
        RoundedImageView avatarView = (RoundedImageView)this.getView(R.id.vipOnlyAvatar);
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(avatarView, "vipOnlyAvatar");
        ImageLoader.INSTANCE.loadCircleAvatar(context, userAvatar, (ImageView)avatarView);
    }

    @Override
    public void showTabs(ArrayList<TabPagerAdapter.TabItem> datas) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(datas, "datas");
        // The adapter builds the tab fragments through this support fragment manager.
        android.support.v4.app.FragmentManager fragmentManager = this.getSupportFragmentManager();
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(fragmentManager, "supportFragmentManager");
        // Each call builds a new adapter from the given list, replacing any earlier one.
        this.adapter = new TabPagerAdapter(datas, fragmentManager);
        ViewPager pager = (ViewPager)this.getView(R.id.vipOnlyViewPager);
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(pager, "vipOnlyViewPager");
        TabPagerAdapter tabAdapter = this.adapter;
        if(tabAdapter == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mTabAdapter");
        }

        // The adapter is set on the pager before the tab layout is bound to that pager, so the tab
        // layout finds the pages when it binds.
        pager.setAdapter((android.support.v4.view.PagerAdapter)tabAdapter);
        ((SlidingTabLayout)this.getView(R.id.vipOnlyTabLayout)).setViewPager((ViewPager)this.getView(R.id.vipOnlyViewPager));
        tabAdapter = this.adapter;
        if(tabAdapter == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mTabAdapter");
        }

        // Notifies the freshly attached adapter, so the pager and the tabs refresh.
        tabAdapter.notifyDataSetChanged();
        EvvorixEmptyView emptyView = (EvvorixEmptyView)this.getView(R.id.evvorixEmpty);
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(emptyView, "evvorixEmpty");
        // Once tabs exist the empty view is gone and no longer takes space.
        emptyView.setVisibility(View.GONE);
    }

    @Override
    public void showBanner(final List<? extends ShelveAsset> assetList) {
        // Throws if the list is null; an empty list still makes the banner visible below.
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(assetList, "assetList");

        LoopBannerView bannerView = (LoopBannerView)this.getView(R.id.bannerView);
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(bannerView, "bannerView");
        // The banner is shown whenever a list arrives, even an empty one.
        bannerView.setVisibility(View.VISIBLE);
        // All three lookups of this id return the one cached view.
        LoopBannerView targetView = (LoopBannerView)this.getView(R.id.bannerView);
        LoopBannerView adapterView = (LoopBannerView)this.getView(R.id.bannerView);
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(adapterView, "bannerView");
        EvvorixMultifunScoreView.Type scoreType = EvvorixMultifunScoreView.Type.PROGRAM;
        // The banner adapter receives the banner view, the list, a true flag and the PROGRAM score
        // type; what these change is decided inside ShelveBannerAdapter.
        targetView.setAdapter((android.support.v4.view.PagerAdapter)(new ShelveBannerAdapter(adapterView, assetList, true, scoreType)));
        ((LoopBannerView)this.getView(R.id.bannerView)).setOnItemClickListener((OnItemClickListener)(new OnItemClickListener() {
            @Override
            public final void onItemClick(int position) {
                // The position indexes the list passed to this call, held by the final parameter.
                // A later showBanner installs a new listener with its own list.
                ShelveAsset asset = (ShelveAsset)assetList.get(position);
                // Starts playback of the tapped asset, with this activity as the context.
                NavigationUtils.startPlayFromShelfAsset(VipOnlyAty.this, asset);
            }
        }));
    }

    @Override
    public View getView(int id) {
        if(this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        // A null lookup result is stored too, but it reads as a miss, so the id is looked up again
        // next time.
        View cached = (View)this.viewCache.get(Integer.valueOf(id));
        View view = cached;
        if(cached == null) {
            view = this.findViewById(id);
            this.viewCache.put(Integer.valueOf(id), view);
        }

        return view;
    }

    /**
     * Switches the empty view to its no-network state; it stays visible until showTabs hides it.
     */
    @Override
    public void showNoWifi() {
        ((EvvorixEmptyView)this.getView(R.id.evvorixEmpty)).changeType(EvvorixEmptyView.Type.NO_WIFI);
    }

    @Override
    public int getVipId() {
        // Returns the lazily cached extra. Example: with no extra under the column id key this
        // gives 28, and the value then stays fixed even if the intent is replaced.
        return ((Number)this.vipId$delegate.getValue()).intValue();
    }

    @Override
    public void showMessage(String string) {
        // Throws if the message is null; otherwise the text replaces whatever vipOnlyMsg showed.
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(string, "string");
        TextView messageView = (TextView)this.getView(R.id.vipOnlyMsg);
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(messageView, "vipOnlyMsg");
        messageView.setText((CharSequence)string);
    }

    @Override
    public void setStatusBar() {
        // The status bar takes the color_333333 resource.
        this.setStatusBarColor(this.getResources().getColor(R.color.color_333333));
    }

    @Override
    public void setPayButtonText(String string) {
        // Throws if the label is null; otherwise it is set as the pay button's text.
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(string, "string");
        EvvorixButton payButton = (EvvorixButton)this.getView(R.id.vipOnlyPay);
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(payButton, "vipOnlyPay");
        payButton.setText((CharSequence)string);
    }

    @Override
    public void showSvipFlag() {
        ImageView flagView = (ImageView)this.getView(R.id.vipOnlyAvatarFlag);
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(flagView, "vipOnlyAvatarFlag");
        flagView.setVisibility(View.VISIBLE);
        ((ImageView)this.getView(R.id.vipOnlyAvatarFlag)).setImageDrawable(this.getResources().getDrawable(R.drawable.my_icon_svip));
    }

    @Override
    public void showVipFlag() {
        ImageView flagView = (ImageView)this.getView(R.id.vipOnlyAvatarFlag);
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(flagView, "vipOnlyAvatarFlag");
        flagView.setVisibility(View.VISIBLE);
        ((ImageView)this.getView(R.id.vipOnlyAvatarFlag)).setImageDrawable(this.getResources().getDrawable(R.drawable.my_icon_vip));
    }

    @Override
    public void hideAvatarFlag() {
        ImageView flagView = (ImageView)this.getView(R.id.vipOnlyAvatarFlag);
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(flagView, "vipOnlyAvatarFlag");
        // GONE rather than INVISIBLE, so the hidden flag also gives up its layout space.
        flagView.setVisibility(View.GONE);
    }

    public VipCenterPresenter getPresenter() {
        VipCenterPresenter current = this.presenter;
        // Throws UninitializedPropertyAccessException when called before the @Inject setter has
        // run.
        if(current == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mPresenter");
        }

        return current;
    }

    public VipOnlyComponent getComponent() {
        return (VipOnlyComponent)this.component$delegate.getValue();
    }

    @Override
    public void inject() {
        // The first use builds the component, which then injects the presenter.
        this.getComponent().inject(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.aty_vip_only;
    }

    @Override
    public void initViews() {
        ((ImageView)this.getView(R.id.atyBack)).setOnClickListener((View.OnClickListener)(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // The back arrow just finishes the screen.
                VipOnlyAty.this.finish();
            }
        }));
        ((EvvorixButton)this.getView(R.id.vipOnlyPay)).setOnClickListener((View.OnClickListener)(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // What opening VIP does is decided by the presenter; this screen only reacts to
                // results in onActivityResult.
                VipOnlyAty.this.getPresenter().openVip();
            }
        }));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Base handling runs first. After that only vipRequestCode triggers a refresh, whatever
        // the resultCode, so a cancelled result refreshes too.
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode == vipRequestCode) {
            this.getPresenter().updateVipStatus();
        }

    }

    @Override
    public BasePresenter getBasePresenter() {
        // Returns the same presenter as getPresenter, so it throws just the same before injection.
        return (BasePresenter)this.getPresenter();
    }

    @Override
    public Object getComponentHolder() {
        return this.getComponent();
    }

    @Override
    public void setPresenter(Object presenter) {
        // Casts to VipOnlyPresenterContract and forwards to the overload that only null-checks,
        // leaving the presenter field to the @Inject setter.
        this.setPresenter((VipOnlyContract.VipOnlyPresenterContract)presenter);
    }

    static {
        // Reassigns the value already given at the declaration.
        vipRequestCode = 10010;
    }

    public VipOnlyAty() {
        final class VipIdProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
            VipIdProvider() {
                super(0);
            }

            public final int getVipIdValue() {
                // Falls back to 28 when the intent has no int extra under the column id key.
                return VipOnlyAty.this.getIntent().getIntExtra(AppConstants.INSTANCE.getColumnIdKey(), 28);
            }

            @Override
            public Object invoke() {
                return getVipIdValue();
            }
        }
        // Nothing is read here; the extra is fetched on the first getVipId call.
        this.vipId$delegate = kotlin.LazyKt.lazy((kotlin.jvm.functions.Function0)new VipIdProvider());
        final class ComponentProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
            ComponentProvider() {
                super(0);
            }

            public final VipOnlyComponent createComponent() {
                return VipOnlyAty.this.getAppComponent().getVipOnlySubcomponent()
                        .module(new VipOnlyModule((VipOnlyContract.VipOnlyView)VipOnlyAty.this)).build();
            }

            @Override
            public Object invoke() {
                return createComponent();
            }
        }
        // The component is built on the first getComponent call, with a VipOnlyModule wrapping
        // this activity as the view.
        this.component$delegate = kotlin.LazyKt.lazy((kotlin.jvm.functions.Function0)new ComponentProvider());
    }

    /**
     * Static access to vipRequestCode, so other code can use it as
     * VipOnlyAty.Companion.getVipRequestCode().
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(kotlin.jvm.internal.DefaultConstructorMarker constructorMarker) {
            this();
        }

        public final int getVipRequestCode() {
            return VipOnlyAty.getVipRequestCode();
        }
    }
}
