/*
 * Declares one column presenter shared by two views: View shows child columns as TabItem tabs,
 * while View2 shows a list of ChildColumn entries through setColumns, addColumns and showNoMore.
 */
package com.fenrelia.evvorix.mvp.contract;

import com.fenrelia.evvorix.adapter.TabItem;
import com.fenrelia.evvorix.base.mvp.BaseContract;
import java.util.ArrayList;
import java.util.List;
import swl.com.requestframe.entity.ChildColumn;

/**
 * A column and its child columns, as tabs or as a paged list.
 */
public final class ColumnContract {

    public interface Presenter extends BaseContract.Presenter {
    }

    public interface View {
        void setPresenter(Presenter presenter);
        int getColumnId();
        void setTabs(ArrayList<TabItem> tabs);
        void showTabContent();
        void showError();
        void hideLoading();
    }

    /**
     * View2 does not extend View; both take the same Presenter and expose getColumnId, so one
     * presenter type can drive either.
     */
    public interface View2 {
        void setPresenter(Presenter presenter);
        int getColumnId();
        void addColumns(List<ChildColumn> columns);
        void setColumns(List<ChildColumn> columns);
        void showLoading();
        void hideLoading();
        void showEmpty();
        void showError();
        void showNoMore();
    }

    private ColumnContract() {
    }
}
