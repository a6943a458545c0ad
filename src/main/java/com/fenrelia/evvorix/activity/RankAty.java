/*
 * Shows a ranking screen as tabbed pages: a SlidingTabLayout over a ViewPager whose pages come
 * from a TabPagerAdapter built from the tab list delivered to showList. The column id is read
 * lazily from the launching intent. A per-screen component is also built lazily, from the
 * application component, with this activity as the DownloadListView. initInjection runs that
 * component so ChildColumnPresenter arrives through injectPresenter. Views are looked up through
 * findCachedViewById, which keeps each one per id. The empty-state view is hidden when tabs arrive
 * and is otherwise switched between its types by the view callbacks.
 */
package com.fenrelia.evvorix.activity;

import android.support.v4.app.FragmentManager;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.flyco.tablayout.SlidingTabLayout;
import com.fenrelia.evvorix.R;
import com.fenrelia.evvorix.adapter.TabPagerAdapter;
import com.fenrelia.evvorix.base.view.BaseView;
import com.fenrelia.evvorix.constants.AppConstants;
import com.fenrelia.evvorix.di.component.RankComponent;
import com.fenrelia.evvorix.di.module.RankModule;
import com.fenrelia.evvorix.mvp.contract.DownloadListContract;
import com.fenrelia.evvorix.presenter.ChildColumnPresenter;
import com.fenrelia.evvorix.view.EvvorixEmptyView;

import java.util.ArrayList;
import java.util.HashMap;

import javax.inject.Inject;

/**
 * desc   :排行榜页
 */
public final class RankAty extends BaseActivity2 implements DownloadListContract.DownloadListView {

    static final kotlin.reflect.KProperty[] delegates = {(kotlin.reflect.KProperty) kotlin.jvm.internal.Reflection.property1(new kotlin.jvm.internal.PropertyReference1Impl(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(RankAty.class), "columnId", "getColumnId()I")), (kotlin.reflect.KProperty) kotlin.jvm.internal.Reflection.property1(new kotlin.jvm.internal.PropertyReference1Impl(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(RankAty.class), "mComponent", "getMComponent()Lcom/fenrelia/evvorix/dagger/component/RankAtyComponent;"))};
    /**
     * Map from view id to View, filled by findCachedViewById and created on the first lookup
     * rather than at construction.
     */
    private HashMap viewCache;

    /**
     * Set only by injectPresenter during injection; read through getPresenter, which throws while
     * it is still null.
     */
    public ChildColumnPresenter presenter;

    /**
     * Lazy holder for the column id: its loader reads the launching intent on the first
     * getColumnId call, so nothing touches the intent during construction, before the activity is
     * attached.
     */
    private final kotlin.Lazy columnIdHolder;

    /**
     * desc   :适配器 ,
     * parent :排行榜ViewPager+Fragment
     */
    public TabPagerAdapter tabAdapter;

    /**
     * Lazy holder for the screen's component, built on the first getComponent call and reused
     * afterwards.
     */
    private final kotlin.Lazy componentHolder;

    @Override
    public void showList(ArrayList<TabPagerAdapter.TabItem> tabTitles) {
        // A null tab list is rejected with an exception before any view is touched.
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(tabTitles, "tabTitles");
        EvvorixEmptyView evvorixEmptyView = (EvvorixEmptyView) findCachedViewById(R.id.evvorixEmpty);
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(evvorixEmptyView, "evvorixEmpty");
        // The empty view is removed from layout so the pager and tab strip take its place once
        // tabs exist.
        evvorixEmptyView.setVisibility(View.GONE);
        /**
         * desc   :1 . 实例化适配器
         */
        FragmentManager fm = getSupportFragmentManager();
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(fm, "supportFragmentManager");
        // A new adapter is built on each call and replaces the previous one; it uses the support
        // fragment manager, so the pages are fragments managed by this activity.
        tabAdapter = new TabPagerAdapter(tabTitles, fm);
        /**
         * desc   :2 . 绑定适配器
         */
        ViewPager viewPager = (ViewPager) findCachedViewById(R.id.rankViewPager);
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(viewPager, "rankViewPager");
        TabPagerAdapter adapter = this.tabAdapter;
        if (adapter == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mTabAdapter");
        }
        viewPager.setAdapter((PagerAdapter) adapter);
        ((SlidingTabLayout) findCachedViewById(R.id.rankTabLayout)).setViewPager((ViewPager) findCachedViewById(R.id.rankViewPager));
        adapter = this.tabAdapter;
        if (adapter == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mTabAdapter");
        }
        // Asks the pager to refresh its pages against the new adapter's items after the tabs are
        // bound.
        adapter.notifyDataSetChanged();
    }

    @Override
    public View findCachedViewById(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        if (view == null) {
            view = findViewById(i);
            this.viewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }

    @Override
    public void showEmpty() {
        ((EvvorixEmptyView) findCachedViewById(R.id.evvorixEmpty)).changeType(EvvorixEmptyView.Type.LOADING);
    }

    @Override
    public void showLoading() {
        ((EvvorixEmptyView) findCachedViewById(R.id.evvorixEmpty)).changeType(EvvorixEmptyView.Type.NO_CONTENT);
    }

    @Override
    public void onRefreshComplete() {
        ((EvvorixEmptyView) findCachedViewById(R.id.evvorixEmpty)).changeType(EvvorixEmptyView.Type.NO_WIFI);
    }

    @Override
    public int getColumnId() {
        // The value is the intent's int extra under the AppConstants column key, or -1 when that
        // extra is absent; it is computed once and then kept.
        return ((Number) this.columnIdHolder.getValue()).intValue();
    }

    public ChildColumnPresenter getPresenter() {
        ChildColumnPresenter childColumnPresenter = this.presenter;
        // Throws UninitializedPropertyAccessException if called before initInjection has run the
        // component.
        if (childColumnPresenter == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mPresenter");
        }
        return childColumnPresenter;
    }

    public void attachPresenterView(DownloadListContract.DownloadListPresenter downloadListPresenter) {
        // Only rejects a null argument and stores nothing; the presenter this screen uses comes
        // from injectPresenter.
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(downloadListPresenter, "presenter");
    }

    public RankComponent getComponent() {
        return (RankComponent) this.componentHolder.getValue();
    }

    /**
     * Method-injection target: the component's inject call supplies the presenter here, and a null
     * argument throws.
     */
    @Inject
    public void injectPresenter(ChildColumnPresenter childColumnPresenter) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(childColumnPresenter, "<set-?>");
        presenter = childColumnPresenter;
    }

    @Override
    public void initInjection() {
        // The first access builds the component, which also calls getAppComponent, so the
        // application component must be available at this point.
        getComponent().inject(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.aty_rank;
    }

    @Override
    public void initView() {
    }

    /**
     * Only registers the two lazy loaders; neither runs until its value is first read.
     */
    public RankAty() {
        class ColumnIdLoader extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
            ColumnIdLoader() {
                super(0);
            }

            public final int a() {
                return getIntent().getIntExtra(AppConstants.INSTANCE.getColumnIdKey(), -1);
            }

            @Override
            public Object invoke() {
                return Integer.valueOf(a());
            }
        }
        columnIdHolder = kotlin.LazyKt.lazy((kotlin.jvm.functions.Function0) new ColumnIdLoader());
        class RankComponentLoader extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
            RankComponentLoader() {
                super(0);
            }

            public final RankComponent a() {
                // Passes this activity into RankModule as the DownloadListView, so the
                // subcomponent can supply this screen wherever that view type is needed.
                return getAppComponent().getRankSubcomponent().module(new RankModule((DownloadListContract.DownloadListView) RankAty.this)).build();
            }

            @Override
            public Object invoke() {
                return a();
            }
        }
        componentHolder = kotlin.LazyKt.lazy((kotlin.jvm.functions.Function0) new RankComponentLoader());
    }

    @Override
    public Object getComponentObject() {
        return getComponent();
    }

    @Override
    public void setPresenter(DownloadListContract.DownloadListPresenter obj) {
        attachPresenterView(obj);
    }

    @Override
    public BaseView getBasePresenter() {
        // Goes through getPresenter, so it throws in the same way before injection has run.
        return (BaseView) getPresenter();
    }
}
