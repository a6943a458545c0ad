/*
 * Lists the entries of one column in a vertical list with a load-more footer; the column id comes
 * from the launching Intent. The injected presenter drives the screen through the view callbacks.
 * It swaps the adapter's empty view between loading, no-network and no-content, replaces or
 * appends items, and closes each load-more round. Scrolling to the end calls the presenter's
 * loadContents with no arguments, so the paging position is kept outside this class.
 */
package com.fenrelia.evvorix.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenrelia.evvorix.R;
import com.fenrelia.evvorix.adapter.SpecialListAdapter;
import com.fenrelia.evvorix.base.mvp.contract.BasePresenter;
import com.fenrelia.evvorix.constants.AppConstants;
import com.fenrelia.evvorix.di.component.SpecialListComponent;
import com.fenrelia.evvorix.di2.SpecialListModule;
import com.fenrelia.evvorix.mvp.contract.SpecialListContract;
import com.fenrelia.evvorix.presenter.SpecialListPresenter;
import com.fenrelia.evvorix.view.EvvorixEmptyView;
import com.fenrelia.evvorix.view.RecyclerLoadMoreView;

import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import swl.com.requestframe.entity.ChildColumn;

public final class SpecialListAty extends BaseActivity implements SpecialListContract.View {

    public SpecialListPresenter mPresenter;
    private HashMap viewCache;
    /**
     * The id is read from the Intent on the first call rather than in the constructor, after the
     * activity has been given its Intent.
     */
    private final Lazy<Integer> columnIdLazy;
    private final SpecialListAdapter adapter;
    private final Lazy<SpecialListComponent> componentLazy;

    public SpecialListAty() {
        columnIdLazy = LazyKt.lazy(new Function0<Integer>() {
            @Override
            public Integer invoke() {
                // Returns -1000 when the launching Intent has no extra under this key.
                return SpecialListAty.this.getIntent().getIntExtra(AppConstants.INSTANCE.getColumnIdKey(), -1000);
            }
        });
        // Created eagerly with the activity; initViews attaches it to the RecyclerView.
        adapter = new SpecialListAdapter(this);
        componentLazy = LazyKt.lazy(new Function0<SpecialListComponent>() {
            @Override
            public SpecialListComponent invoke() {
                return SpecialListAty.this.getAppComponent().getSpecialListSubcomponent()
                        .module(new SpecialListModule(SpecialListAty.this)).build();
            }
        });
    }

    @Override
    public void showNoWifiView() {
        // Each empty-state call builds a new EvvorixEmptyView, and the adapter shows it only while
        // it holds no items.
        this.adapter.setEmptyView(new EvvorixEmptyView(this, EvvorixEmptyView.Type.NO_WIFI));
    }

    /**
     * The presenter arrives through the injected setter below, so this contract setter is left
     * empty.
     */
    @Override
    public void setPresenter(SpecialListContract.Presenter presenter) {
    }

    @Inject
    public void setMPresenter(SpecialListPresenter mPresenter) {
        this.mPresenter = mPresenter;
    }

    @Override
    public void showData(List<? extends ChildColumn> datas) {
        // Replaces all items, whereas appendData adds to the end of the current list.
        this.adapter.setNewData((List<ChildColumn>) datas);
    }

    @Override
    public View findCachedViewById(int viewId) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap<>();
        }
        View view = (View) this.viewCache.get(viewId);
        if (view == null) {
            view = findViewById(viewId);
            this.viewCache.put(viewId, view);
        }
        return view;
    }

    @Override
    public void showLoading() {
        this.adapter.setEmptyView(new EvvorixEmptyView(this, EvvorixEmptyView.Type.LOADING));
    }

    @Override
    public void appendData(List<? extends ChildColumn> datas) {
        this.adapter.addData((List<ChildColumn>) datas);
    }

    @Override
    public int getColumnId() {
        return columnIdLazy.getValue();
    }

    @Override
    public void showLoadMoreEnd() {
        // Marks the end of paging, whereas showLoadMoreComplete lets the footer trigger another
        // round.
        this.adapter.loadMoreEnd();
    }

    @Override
    public void showLoadMoreComplete() {
        this.adapter.loadMoreComplete();
    }

    @Override
    public void showNoContent() {
        this.adapter.setEmptyView(new EvvorixEmptyView(this, EvvorixEmptyView.Type.NO_CONTENT));
    }

    public SpecialListPresenter getPresenter() {
        return this.mPresenter;
    }

    public SpecialListComponent getMComponent() {
        return componentLazy.getValue();
    }

    @Override
    public void inject() {
        // Must run before getPresenter is used, since mPresenter is set only through this
        // injection.
        getMComponent().inject(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.aty_special_list;
    }

    @Override
    public void initViews() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivityContext());
        RecyclerView specialList = (RecyclerView) findCachedViewById(R.id.specialList);
        specialList.setLayoutManager(layoutManager);
        SpecialListAdapter listAdapter = this.adapter;
        // bindToRecyclerView attaches the adapter to the list, so the load-more listener below has
        // a RecyclerView to watch.
        listAdapter.bindToRecyclerView((RecyclerView) findCachedViewById(R.id.specialList));
        listAdapter.setLoadMoreView(new RecyclerLoadMoreView());
        listAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Each load-more round is delegated to the presenter, which answers through
                // appendData and the load-more callbacks.
                SpecialListAty.this.getPresenter().loadContents();
            }
        }, (RecyclerView) findCachedViewById(R.id.specialList));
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
