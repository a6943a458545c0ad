/*
 * Defines the view and presenter interfaces for a download list screen whose tabs are described by
 * TabPagerAdapter.TabItem entries. The view reports its column id back to the caller and is told
 * to show the tab list, an empty state, a loading state or that a refresh finished.
 */
package com.fenrelia.evvorix.mvp.contract;

import com.fenrelia.evvorix.adapter.TabPagerAdapter;
import com.fenrelia.evvorix.base.presenter.PresenterAware;
import com.fenrelia.evvorix.base.view.BaseView;

import java.util.ArrayList;

public final class DownloadListContract {

    public interface DownloadListView extends PresenterAware<DownloadListPresenter>{

        /**
         * The list is typed as ArrayList, not List, so callers must build an ArrayList of tab
         * items.
         */
        void showList(ArrayList<TabPagerAdapter.TabItem> titleList);

        void showEmpty();

        void showLoading();

        void onRefreshComplete();

        int getColumnId();

    }

    public interface DownloadListPresenter extends BaseView {

    }
}
