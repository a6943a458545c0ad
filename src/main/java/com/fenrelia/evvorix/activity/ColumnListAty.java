/*
 * Reads the category passed in the intent, then asks ChildColumnPresenter2 for its child columns
 * and builds one tab per child, with a CouponDataFragment given that child's id. A single status
 * text shows loading or an error, and when tapped it repeats the request.
 */
package com.fenrelia.evvorix.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.flyco.tablayout.SlidingTabLayout;
import com.fenrelia.evvorix.R;
import com.fenrelia.evvorix.adapter.TabPagerAdapter;
import com.fenrelia.evvorix.di.component.ColumnListComponent;
import com.fenrelia.evvorix.di.module.ColumnListModule;
import com.fenrelia.evvorix.fragment.CouponDataFragment;
import com.fenrelia.evvorix.mvp.contract.childcolumn.ChildColumnView;
import com.fenrelia.evvorix.presenter.ChildColumnPresenter2;

import java.util.ArrayList;
import java.util.List;

import swl.com.requestframe.cyhd.response.ChildColumnList;

/**
 * A VOD category (started by NavigationUtils.startColumnList with "columnData"): one tab per child
 * column, each a grid of that column's assets.
 */
public final class ColumnListAty extends BaseActivity implements ChildColumnView {
    public static final String COLUMN_DATA = "columnData";

    private ChildColumnPresenter2 presenter;

    private ColumnListComponent component;
    private ChildColumnList columnData;
    private SlidingTabLayout tabLayout;
    private ViewPager pager;
    private TextView status;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aty_column_list);
        // The extra must be present: its name is read just below with no null check.
        columnData = (ChildColumnList) getIntent().getSerializableExtra(COLUMN_DATA);
        tabLayout = (SlidingTabLayout) findViewById(R.id.columnListTab);
        pager = (ViewPager) findViewById(R.id.columnListPager);
        status = (TextView) findViewById(R.id.columnListStatus);
        ((TextView) findViewById(R.id.columnListTitle)).setText(columnData.getName());
        findViewById(R.id.columnListBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        status.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the status text, shown while loading or after an error, requests the
                // columns again.
                presenter.loadColumnContents(columnData);
            }
        });
        // getComponent here is the override below, so the column-list subcomponent, not
        // BaseActivity's hook chain, injects the screen.
        getComponent().inject(this);
        // Created directly and started by the call below; BaseActivity finds no presenter through
        // its hooks, so it neither starts nor stops this one.
        presenter = new ChildColumnPresenter2(this, this);
        presenter.loadColumnContents(columnData);
    }

    @Override
    public ColumnListComponent getComponent() {
        // Built once and reused for later calls.
        if (component == null) {
            component = getAppComponent().getColumnListSubcomponent().module(new ColumnListModule(this)).build();
        }
        return component;
    }

    @Override
    public void showLoading() {
        status.setText(R.string.loading);
        status.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        status.setVisibility(View.GONE);
    }

    @Override
    public void showColumns(List columns) {
        ArrayList<TabPagerAdapter.TabItem> tabs = new ArrayList<>();
        // The raw list is cast to ChildColumnList items; each tab shows the column's name and a
        // fragment for the column's id.
        for (ChildColumnList column : (List<ChildColumnList>) columns) {
            tabs.add(new TabPagerAdapter.TabItem(column.getName(), CouponDataFragment.newInstance(column.getId()), column.getName()));
        }
        pager.setAdapter(new TabPagerAdapter(tabs, getSupportFragmentManager()));
        tabLayout.setViewPager(pager);
    }

    @Override
    public void showError(String code) {
        // The error code is not shown; any error gives the same text.
        status.setText(R.string.default_error);
        status.setVisibility(View.VISIBLE);
    }
}
