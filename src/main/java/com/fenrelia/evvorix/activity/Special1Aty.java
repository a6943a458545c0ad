/*
 * Shows recommended special columns in a three-column grid, loaded page by page through the
 * injected presenter. initViews sets up the title bar and pull-to-refresh, builds the grid and
 * asks for the first page. Pull-to-refresh restarts at page 1, and scrolling to the end asks for
 * the next page. The presenter answers through showData or showError with a state of 0, 1 or 2,
 * and each state updates the adapter, the load-more footer and the refresh spinner in its own way.
 * page and lastPageSize are shared between the request methods and these callbacks, and together
 * they decide whether another page is requested.
 */
package com.fenrelia.evvorix.activity;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenrelia.evvorix.R;
import com.fenrelia.evvorix.adapter.ColumnInfoAdapter;
import com.fenrelia.evvorix.base.mvp.contract.BasePresenter;
import com.fenrelia.evvorix.di.component.Special1Component;
import com.fenrelia.evvorix.di2.Special1AtyModule;
import com.fenrelia.evvorix.mvp.contract.Special1Contract;
import com.fenrelia.evvorix.presenter.Special1Presenter;
import com.fenrelia.evvorix.utils.AnalyticsUtils;
import com.fenrelia.evvorix.utils.CommonUtils;
import com.fenrelia.evvorix.view.EvvorixEmptyView;
import com.fenrelia.evvorix.view.RecyclerLoadMoreView;
import com.fenrelia.evvorix.view.TitleView;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import swl.com.requestframe.cyhd.response.ChildColumnList;

/**
 * 专题页面（推荐的专题activity）
 */
public final class Special1Aty extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.RequestLoadMoreListener, Special1Contract.View {

    /**
     * Assigned only through setMPresenter when inject runs; getPresenter returns it as is.
     */
    public Special1Presenter mPresenter;
    private int itemCount;
    private boolean isRefreshing;
    /**
     * Size of the most recent list passed to showData; onLoadMoreRequested stops paging once it is
     * below pageSize.
     */
    private int lastPageSize;
    private HashMap viewCache;
    private final Lazy<ColumnInfoAdapter> adapterLazy;
    private int pageSize;
    private int page;

    /**
     * 是否正在加载数据
     */
    private boolean isLoading;
    private final Lazy<Special1Component> componentLazy;

    public Special1Aty() {
        // Both lazies build their value on the first getValue call and return the same instance
        // afterwards, so the adapter and the component are each created once per activity.
        adapterLazy = LazyKt.lazy(new Function0<ColumnInfoAdapter>() {
            @Override
            public ColumnInfoAdapter invoke() {
                return new ColumnInfoAdapter(Special1Aty.this);
            }
        });
        // 21 items fill seven rows of the three-column grid; a page shorter than this is treated
        // as the last one.
        pageSize = 21;
        // Pages are numbered from 1, and onRefresh restores this value.
        page = 1;
        isLoading = true;
        componentLazy = LazyKt.lazy(new Function0<Special1Component>() {
            @Override
            public Special1Component invoke() {
                // Builds the subcomponent with a module bound to this activity; inject uses it to
                // set mPresenter.
                return Special1Aty.this.getAppComponent().getSpecial1Subcomponent()
                        .module(new Special1AtyModule(Special1Aty.this)).build();
            }
        });
    }

    private final ColumnInfoAdapter getAdapter() {
        return adapterLazy.getValue();
    }

    /**
     * 初始化
     */
    private final void initRecyclerView() {
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        RecyclerView specialList = (RecyclerView) findCachedViewById(R.id.specialList);
        specialList.setLayoutManager(layoutManager);
        getAdapter().setOnLoadMoreListener(this, (RecyclerView) findCachedViewById(R.id.specialList));
        getAdapter().setLoadMoreView(new RecyclerLoadMoreView());
        getAdapter().disableLoadMoreIfNotFullPage();
        // Load more starts disabled and is only switched on by showData when a full page arrives,
        // so the footer cannot trigger before the first response.
        getAdapter().setEnableLoadMore(false);
        RecyclerView specialList1 = (RecyclerView) findCachedViewById(R.id.specialList);
        specialList1.setAdapter(getAdapter());
        this.itemCount = getAdapter().getData().size();
        getAdapter().setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(Special1Aty.this, SpecialInfoAty.class);
                // The clicked item is passed as a Serializable extra; the cast throws at runtime
                // if the element is not Serializable.
                intent.putExtra("columnData", (Serializable) Special1Aty.this.getAdapter().getData().get(position));
                Special1Aty.this.startActivity(intent);
            }
        });
        ((EvvorixEmptyView) findCachedViewById(R.id.special_loadingView))
                .setReloadListener(new EvvorixEmptyView.ReloadListener() {
            @Override
            public void onClick() {
                // Retrying from the error view repeats the request with the current page and page
                // size.
                Special1Aty.this.getPresenter().loadColumnsRefresh(Special1Aty.this.getPageSize(), Special1Aty.this.getPage());
            }
        });
    }

    /**
     * 下拉刷新
     */
    @Override
    public void onRefresh() {
        // Resetting to page 1 and disabling load more keeps a load-more request from firing while
        // the list is being replaced.
        this.page = 1;
        getAdapter().setEnableLoadMore(false);
        this.isRefreshing = true;
        getPresenter().loadColumnsFirst(this.pageSize, this.page);
    }

    /**
     * The presenter arrives through the injected setter below, so this contract setter is left
     * empty.
     */
    @Override
    public void setPresenter(Special1Contract.Presenter presenter) {
    }

    @Inject
    public void setMPresenter(Special1Presenter mPresenter) {
        this.mPresenter = mPresenter;
    }

    @Override
    public void showData(List<? extends ChildColumnList> data, int state) {
        // State 0 appends behind the loading view, state 1 replaces the whole list and stops the
        // refresh spinner, and state 2 appends a further page and settles the load-more footer;
        // any other value goes straight to the shared bookkeeping after the switch.
        switch (state) {
            case 0: {
                EvvorixEmptyView emptyView = (EvvorixEmptyView) findCachedViewById(R.id.special_loadingView);
                emptyView.setVisibility(View.GONE);
                getAdapter().addData((List<ChildColumnList>) data);
                //如果少于请求的数量，说明后面没有数据了
                if (data.size() >= this.pageSize) {
                    getAdapter().setEnableLoadMore(true);
                }
                break;
            }
            case 1: {
                getAdapter().getData().clear();
                getAdapter().setNewData((List<ChildColumnList>) data);
                SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) findCachedViewById(R.id.mRefreshLayout);
                refreshLayout.setRefreshing(false);
                if (data.size() < this.pageSize) {
                    getAdapter().setEnableLoadMore(false);
                    break;
                }
                getAdapter().setEnableLoadMore(true);
                break;
            }
            case 2: {
                if (data.size() < this.pageSize) {
                    // A short page ends paging with the end footer, while a full page lets the
                    // next scroll request another.
                    getAdapter().loadMoreEnd();
                } else {
                    getAdapter().loadMoreComplete();
                }
                getAdapter().addData((List<ChildColumnList>) data);
                SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) findCachedViewById(R.id.mRefreshLayout);
                // Pull-to-refresh was disabled by onLoadMoreRequested for the duration of the
                // request and is enabled again here.
                refreshLayout.setEnabled(true);
                break;
            }
            default:
                break;
        }
        this.isLoading = false;
        // onLoadMoreRequested reads this and requests another page only when the previous one was
        // full.
        this.lastPageSize = data.size();
        getAdapter().notifyDataSetChanged();
    }

    @Override
    public View findCachedViewById(int viewId) {
        // Each id is looked up once and then served from the map, which is created on first use.
        if (this.viewCache == null) {
            this.viewCache = new HashMap<>();
        }
        View view = (View) this.viewCache.get(viewId);
        // A null lookup result is stored as well, but because get then returns null again, the
        // lookup repeats on the next call.
        if (view == null) {
            view = findViewById(viewId);
            this.viewCache.put(viewId, view);
        }
        return view;
    }

    public Special1Presenter getPresenter() {
        return this.mPresenter;
    }

    @Override
    public void showError(String errorCode, int state) {
        // The toast is shown for every state before the state-specific handling.
        CommonUtils.showLocalizedToast(this, errorCode);
        switch (state) {
            // State 0 shows the no-network view and returns early, so isLoading is not reset; the
            // default branch returns early too.
            case 0: {
                EvvorixEmptyView emptyView = (EvvorixEmptyView) findCachedViewById(R.id.special_loadingView);
                emptyView.setVisibility(View.VISIBLE);
                ((EvvorixEmptyView) findCachedViewById(R.id.special_loadingView))
                        .changeType(EvvorixEmptyView.Type.NO_WIFI);
                getAdapter().setEnableLoadMore(false);
                return;
            }
            case 1: {
                SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) findCachedViewById(R.id.mRefreshLayout);
                refreshLayout.setRefreshing(false);
                // Load more is enabled again only when the list holds more than one page, for
                // example 22 or more items with pageSize 21.
                if (getAdapter().getData().size() > this.pageSize) {
                    getAdapter().setEnableLoadMore(true);
                }
                break;
            }
            case 2: {
                // Undoes the increment made in onLoadMoreRequested, so the failed page number is
                // used again on the next attempt.
                this.page--;
                SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) findCachedViewById(R.id.mRefreshLayout);
                refreshLayout.setEnabled(true);
                getAdapter().loadMoreFail();
                break;
            }
            default:
                return;
        }
        this.isLoading = false;
    }

    public final int getPageSize() {
        return this.pageSize;
    }

    @Override
    public void onRetry() {
        retryLoad();
    }

    public final int getPage() {
        return this.page;
    }

    public Special1Component getMComponent() {
        return componentLazy.getValue();
    }

    @Override
    public void updateEmptyView() {
        EvvorixEmptyView emptyView;
        int visibility;
        // Shows the loading view when the adapter holds no items and hides it otherwise.
        if (getAdapter().getData().size() == 0) {
            emptyView = (EvvorixEmptyView) findCachedViewById(R.id.special_loadingView);
            visibility = View.VISIBLE;
        } else {
            emptyView = (EvvorixEmptyView) findCachedViewById(R.id.special_loadingView);
            visibility = View.GONE;
        }
        emptyView.setVisibility(visibility);
    }

    @Override
    public void inject() {
        // Must run before getPresenter is used, since mPresenter is set only through this
        // injection.
        getMComponent().inject(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.aty_special;
    }

    @Override
    public void initViews() {
        ((TitleView) findCachedViewById(R.id.titleView))
                .setTitle(getResources().getString(R.string.recommend_special));
        ((TitleView) findCachedViewById(R.id.titleView))
                .setOnBackClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Special1Aty.this.finish();
            }
        });
        ((SwipeRefreshLayout) findCachedViewById(R.id.mRefreshLayout))
                .setColorSchemeResources(R.color.colorPrimaryDark);
        ((SwipeRefreshLayout) findCachedViewById(R.id.mRefreshLayout)).setOnRefreshListener(this);
        // The grid and adapter are set up before the first request, so the response has an adapter
        // to fill.
        initRecyclerView();
        AnalyticsUtils.trackPage(this, "Special");
        getPresenter().loadColumnsRefresh(this.pageSize, this.page);
    }

    @Override
    public void onLoadMoreRequested() {
        this.isRefreshing = false;
        // The page number advances before the checks below, and only the last branch sends a
        // request with the new value.
        this.page++;
        SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) findCachedViewById(R.id.mRefreshLayout);
        // Pull-to-refresh is disabled while loading more so the two cannot overlap; each branch
        // that sends no request re-enables it at once.
        refreshLayout.setEnabled(false);
        // With fewer items than one page, for example 15 of 21, there is no further page, and
        // loadMoreEnd(true) hides the footer.
        if (getAdapter().getData().size() < this.pageSize) {
            getAdapter().loadMoreEnd(true);
            SwipeRefreshLayout refreshLayout1 = (SwipeRefreshLayout) findCachedViewById(R.id.mRefreshLayout);
            refreshLayout1.setEnabled(true);
        } else if (this.lastPageSize < this.pageSize) {
            SwipeRefreshLayout refreshLayout1 = (SwipeRefreshLayout) findCachedViewById(R.id.mRefreshLayout);
            refreshLayout1.setEnabled(true);
            getAdapter().loadMoreEnd(false);
        } else {
            // The next page is requested only when the list holds at least one full page and the
            // previous page was full.
            getPresenter().loadColumnsNext(this.pageSize, this.page);
        }
    }

    @Override
    public BasePresenter getBasePresenter() {
        return (BasePresenter) getPresenter();
    }

    @Override
    public Object getComponent() {
        return getMComponent();
    }
}
