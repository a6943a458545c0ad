/*
 * Defines the view and presenter interfaces for search results made of SearchShelveItem entries.
 * The view can replace or extend the shown results, toggle a load-more control, and switch between
 * loading, empty and error states.
 */
package com.fenrelia.evvorix.mvp.contract;

import com.fenrelia.evvorix.base.presenter.PresenterAware;
import com.fenrelia.evvorix.base.view.BaseView;

import java.util.ArrayList;

import swl.com.requestframe.cyhd.response.SearchShelveItem;

public final class SearchResultContract {

    public interface SearchResultView extends PresenterAware<SearchResultPresenter>{
        void showResults(ArrayList<SearchShelveItem> mClassList);

        /**
         * Unlike showResults, this call carries a refresh flag, so one method serves both added
         * pages and a reload.
         */
        void appendResults(ArrayList<SearchShelveItem> mClassList, boolean refresh);

        void showError(Throwable throwable);

        /**
         * The flag tells the view whether more results remain to be fetched.
         */
        void showLoadMore(boolean hasMoreResults);

        void showLoading();

        void showEmptyView();

        void hideLoading();

    }

    public interface SearchResultPresenter extends BaseView{

    }
}
