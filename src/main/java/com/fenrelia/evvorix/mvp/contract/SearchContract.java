/*
 * Declares the search page's presenter and a view extending
 * SearchSuggestContract.SearchSuggestView, with pending, hot-search, empty-tip and idle states.
 */
package com.fenrelia.evvorix.mvp.contract;

import com.fenrelia.evvorix.base.mvp.BaseContract;

/**
 * The search page.
 */
public final class SearchContract {

    public interface Presenter extends BaseContract.Presenter {
    }

    public interface View extends SearchSuggestContract.SearchSuggestView {
        void setPresenter(Presenter presenter);
        void showSearchPending(String searchKey);
        void showHotSearchLayout();
        /**
         * Redeclares setResultListVisible from SearchSuggestView with the same signature, so it
         * adds nothing.
         */
        void setResultListVisible(boolean visible);
        void showEmptyTip(String searchKey);
        void onSearchIdle();
    }

    private SearchContract() {
    }
}
