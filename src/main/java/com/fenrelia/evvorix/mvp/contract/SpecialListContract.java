/*
 * View2 declares every callback of the specials list and View extends it without adding members;
 * the callbacks cover the column id, first and appended pages, paging end, and empty or offline
 * states.
 */
package com.fenrelia.evvorix.mvp.contract;

import com.fenrelia.evvorix.base.mvp.BaseContract;
import java.util.List;
import swl.com.requestframe.entity.ChildColumn;

/**
 * A paged list of specials.
 */
public final class SpecialListContract {

    public interface Presenter extends BaseContract.Presenter {
    }

    public interface View2 {
        void setPresenter(Presenter presenter);
        int getColumnId();
        void showData(List<? extends ChildColumn> datas);
        void appendData(List<? extends ChildColumn> datas);
        void showLoading();
        void showLoadMoreComplete();
        void showLoadMoreEnd();
        void showNoContent();
        void showNoWifiView();
    }

    public interface View extends View2 {
    }

    private SpecialListContract() {
    }
}
