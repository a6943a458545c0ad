/*
 * Groups a presenter marker with the view SpecialPresenter drives: a first page is shown, later
 * pages appended, and end, empty or offline states reported.
 */
package com.fenrelia.evvorix.mvp.contract;

import com.fenrelia.evvorix.base.mvp.BaseContract;
import java.util.List;
import swl.com.requestframe.entity.ChildColumn;

/**
 * The specials list.
 */
public final class SpecialContract {

    public interface Presenter extends BaseContract.Presenter {
    }

    public interface View {
        /** The view needs nothing from its presenter by default. */
        default void setPresenter(Object target) {
        }
        void attachPresenter(Presenter presenter);
        /**
         * SpecialPresenter reads this on every load, so each page request uses the current column
         * id.
         */
        int getColumnId4();
        void showData(List<ChildColumn> datas);
        void appendData(List<ChildColumn> datas);
        void showLoading();
        void showLoadMoreComplete();
        void showLoadMoreEnd();
        void showNoContent();
        void showNoWifiView();
    }

    private SpecialContract() {
    }
}
