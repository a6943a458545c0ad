/*
 * Declares the display page's presenter and a view that extends ColumnTabView, with a typed
 * setPresenter and calls for tabs, no content and no network.
 */
package com.fenrelia.evvorix.mvp.contract;

import com.fenrelia.evvorix.adapter.TabPagerAdapter;
import com.fenrelia.evvorix.base.mvp.BaseContract;
import com.fenrelia.evvorix.mvp.contract.columntab.ColumnTabView;
import java.util.ArrayList;

/**
 * The display page with its column tabs.
 */
public final class DisPlayContract {

    public interface Presenter extends BaseContract.Presenter {
    }

    public interface View extends ColumnTabView {
        void setPresenter(Presenter presenter);
        /**
         * Tabs arrive as TabPagerAdapter.IndexedTabItem entries in an ArrayList.
         */
        void showDisplayTabs(ArrayList<TabPagerAdapter.IndexedTabItem> datas);
        void showNoContent();
        void showNoWifi();
    }

    private DisPlayContract() {
    }
}
