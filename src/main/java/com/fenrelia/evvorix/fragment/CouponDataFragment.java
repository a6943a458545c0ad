/*
 * Shows one column's assets in a three-column grid and pages through them with
 * ColumnListPresenter. onCreate reads the column id from the arguments and injects the fragment
 * through the host activity's subcomponent. onViewCreated builds the grid and asks for the first
 * page at once. The presenter answers through showLoading, showAssets, showEmpty or showError. A
 * mode value separates a refresh from a load-more, and the page field holds the number of the next
 * page to request.
 */
package com.fenrelia.evvorix.fragment;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenrelia.evvorix.R;
import com.fenrelia.evvorix.adapter.VideoAdapter;
import com.fenrelia.evvorix.dagger.HasComponent;
import com.fenrelia.evvorix.di.component.ColumnListComponent;
import com.fenrelia.evvorix.di.module.CouponDataModule;
import com.fenrelia.evvorix.di2.BaseFragmentModule;
import com.fenrelia.evvorix.mvp.contract.live.LiveChannelView;
import com.fenrelia.evvorix.presenter2.ColumnListPresenter;
import com.fenrelia.evvorix.utils.NavigationUtils;
import com.fenrelia.evvorix.view.EvvorixMultifunScoreView;

import java.util.List;

import swl.com.requestframe.entity.ShelveAsset;

/**
 * One tab of ColumnListAty: the assets of one child column in a grid, a page at a time through
 * ColumnListPresenter. A tap plays the asset.
 */
public final class CouponDataFragment extends BaseFragment implements LiveChannelView {
    public static final String COLUMN_ID = "columnId";
    /**
     * Size of each requested page; a delivered page shorter than this ends load-more.
     */
    private static final int PAGE_SIZE = 18;
    /**
     * Mode value that marks a first-page refresh; any other mode is handled as a load-more.
     */
    private static final int REFRESH_LIST = 0;

    private ColumnListPresenter presenter;

    private VideoAdapter adapter;
    private TextView status;
    private int columnId;
    /**
     * One-based number of the next page to request. refresh resets it to 1, and showAssets adds
     * one after each delivered page.
     */
    private int page = 1;

    /**
     * The column id goes into the arguments, which onCreate reads back and which survive the
     * system recreating the fragment.
     */
    public static CouponDataFragment newInstance(int columnId) {
        CouponDataFragment fragment = new CouponDataFragment();
        Bundle args = new Bundle();
        args.putInt(COLUMN_ID, columnId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        columnId = getArguments().getInt(COLUMN_ID);
        // The host activity must implement HasComponent with a ColumnListComponent, or this cast
        // throws ClassCastException.
        ColumnListComponent parent = ((HasComponent<ColumnListComponent>) getActivity()).getComponent();
        // Injection runs before super.onCreate, so the fields are set before the base class's
        // onCreate runs.
        parent.getCouponDataSubcomponent()
                .module(new CouponDataModule(this))
                .setExtraModule(new BaseFragmentModule(this))
                .build()
                .inject(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.frag_column_data, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        status = (TextView) view.findViewById(R.id.columnDataStatus);
        RecyclerView list = (RecyclerView) view.findViewById(R.id.columnDataList);
        list.setLayoutManager(new GridLayoutManager(getContext(), 3));
        adapter = new VideoAdapter(R.layout.item_video_data, false, EvvorixMultifunScoreView.Type.NO);
        adapter.bindToRecyclerView(list);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseAdapter, View itemView, int position) {
                NavigationUtils.startPlayFromShelfAsset(CouponDataFragment.this, (ShelveAsset) baseAdapter.getItem(position));
            }
        });
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Asks for the page after the last delivered one; showAssets moves page on when it
                // arrives.
                presenter.loadMore(columnId, page, PAGE_SIZE, "");
            }
        }, list);
        status.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the loading or error text starts over from page 1.
                refresh();
            }
        });
        // The first page is requested as soon as the view exists, not through the lazy-load hooks.
        refresh();
    }

    private void refresh() {
        page = 1;
        presenter.refreshList(columnId, page, PAGE_SIZE, "");
    }

    @Override
    public void showLoading() {
        status.setText(R.string.loading);
        status.setVisibility(View.VISIBLE);
    }

    @Override
    public void showAssets(List<? extends ShelveAsset> assets, int mode) {
        status.setVisibility(View.GONE);
        if (mode == REFRESH_LIST) {
            adapter.setNewData((List<ShelveAsset>) assets);
        } else {
            adapter.addData((List<ShelveAsset>) assets);
            adapter.loadMoreComplete();
        }
        // With PAGE_SIZE 18, a refresh that returns 18 items sets page to 2 and leaves load-more
        // on. A later load-more that returns 7 items appends them, sets page to 3 and ends
        // load-more.
        page++;
        if (assets.size() < PAGE_SIZE) {
            adapter.loadMoreEnd();
        }
    }

    @Override
    public void showEmpty() {
        // page is still 1 only while no page has arrived, so an empty first page shows the empty
        // text. An empty later page only ends load-more.
        if (page == 1) {
            status.setText(R.string.column_data_empty);
            status.setVisibility(View.VISIBLE);
        } else {
            adapter.loadMoreEnd();
        }
    }

    @Override
    public void showError(String code, int mode) {
        // A failed refresh shows the tappable error text; a failed load-more lets the adapter
        // offer a retry at the list's end.
        if (mode == REFRESH_LIST) {
            status.setText(R.string.default_error);
            status.setVisibility(View.VISIBLE);
        } else {
            adapter.loadMoreFail();
        }
    }

    public void injectPresenter(ColumnListPresenter presenter) {
        this.presenter = presenter;
    }
}
