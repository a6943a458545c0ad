/*
 * Shows a titled screen whose tabs are the child columns of the column id in the intent. onCreate
 * injects, binds the views, sets the title from the intent, shows a loading text and starts
 * ColumnPresenter. The presenter then answers through setTabs, showTabContent, showError and
 * hideLoading, and onDestroy stops it. The component is built lazily on the first getComponent
 * call and reused for every later one.
 */
package com.fenrelia.evvorix.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.flyco.tablayout.SlidingTabLayout;
import com.fenrelia.evvorix.R;
import com.fenrelia.evvorix.adapter.TabItem;
import com.fenrelia.evvorix.adapter.TabPagerAdapter;
import com.fenrelia.evvorix.constants.AppConstants;
import com.fenrelia.evvorix.di.component.MalaysiaComponent;
import com.fenrelia.evvorix.di.module.MalaysiaModule;
import com.fenrelia.evvorix.mvp.contract.ColumnContract;
import com.fenrelia.evvorix.presenter.ColumnPresenter;

import java.util.ArrayList;

/**
 * A column opened by specialFlag 2 (and 9 with enterType 1): one tab per child column, each a
 * paged video grid (MalaysiaFragment, built from this screen's component). ColumnPresenter loads
 * the child columns and makes the tabs.
 */
public final class MalaysiaAty extends BaseActivity implements ColumnContract.View {
    /**
     * Shared by the code that builds the intent and by this screen when it reads it, so both use
     * the same extra names.
     */
    public static final Keys keys = new Keys();

    /**
     * Extra keys of the intent NavigationUtils.openColumn builds.
     */
    public static final class Keys {
        public String titleNameKey() {
            return "titleName";
        }

        public String enterTypeKey() {
            return "enterType";
        }
    }

    private MalaysiaComponent component;
    private ColumnPresenter presenter;
    private SlidingTabLayout tabLayout;
    private ViewPager pager;
    private TextView status;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aty_malaysia);
        // getComponent builds the component on its first call, so injection works here even though
        // no field was set earlier.
        getComponent().inject(this);
        tabLayout = (SlidingTabLayout) findViewById(R.id.malaysiaTab);
        pager = (ViewPager) findViewById(R.id.malaysiaPager);
        status = (TextView) findViewById(R.id.malaysiaStatus);
        ((TextView) findViewById(R.id.malaysiaTitle)).setText(getIntent().getStringExtra(keys.titleNameKey()));
        findViewById(R.id.malaysiaBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The status line keeps this text until showError replaces it or hideLoading hides it.
        status.setText(R.string.loading);
        presenter = new ColumnPresenter(this, this);
        presenter.start();
    }

    @Override
    public MalaysiaComponent getComponent() {
        // Built at most once per activity instance; every later call returns the same component.
        if (component == null) {
            component = getAppComponent().getMalaysiaSubcomponent().module(new MalaysiaModule(this)).build();
        }
        return component;
    }

    @Override
    public void setPresenter(ColumnContract.Presenter presenter) {
    }

    @Override
    public int getColumnId() {
        // Returns -1 when the intent carries no column id.
        return getIntent().getIntExtra(AppConstants.INSTANCE.getColumnIdKey(), -1);
    }

    @Override
    public void setTabs(ArrayList<TabItem> tabs) {
        // The tab items are copied into a list typed for TabPagerAdapter. The support fragment
        // manager makes the pages fragments of this activity.
        pager.setAdapter(new TabPagerAdapter(new ArrayList<TabPagerAdapter.TabItem>(tabs), getSupportFragmentManager()));
        tabLayout.setViewPager(pager);
    }

    @Override
    public void showTabContent() {
        pager.setVisibility(View.VISIBLE);
    }

    @Override
    public void showError() {
        status.setText(R.string.default_error);
        status.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        // The status line is hidden only after setTabs has given the pager an adapter. If loading
        // ends without tabs, the loading or error text stays visible.
        if (pager.getAdapter() != null) {
            status.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        // Stops the presenter that onCreate started, so each start is paired with a stop.
        presenter.stop();
        super.onDestroy();
    }
}
