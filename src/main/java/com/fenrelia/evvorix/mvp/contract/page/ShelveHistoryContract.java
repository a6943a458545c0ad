/*
 * Defines the view and presenter interfaces for a paged watch-history shelf list. The presenter
 * loads a first page and then further pages, while the view shows or appends shelves, resets,
 * reports its current page, and handles loading, empty and refresh-complete states.
 */
package com.fenrelia.evvorix.mvp.contract.page;

import com.fenrelia.evvorix.base.presenter.PresenterAware;
import com.fenrelia.evvorix.base.view.BaseView;

import java.util.List;

import swl.com.requestframe.entity.ShelveAsset;

public final class ShelveHistoryContract {

    public interface ShelveHistoryView extends PresenterAware<ShelveHistoryPresenter>{

        void showShelves(List<? extends ShelveAsset> movies);

        void appendShelves(List<? extends ShelveAsset> list);

        void hideLoading();

        void showLoading();

        void showEmpty();

        int getCurrentPage();

        void onRefreshComplete();

        void resetList();

    }

    public interface ShelveHistoryPresenter extends BaseView{
        /**
         * loadFirstPage starts a fresh listing; loadNextPage continues from it, so the first call
         * precedes the second.
         */
        void loadFirstPage();

        void loadNextPage();
    }
}
