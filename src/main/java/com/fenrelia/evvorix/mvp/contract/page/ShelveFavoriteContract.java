/*
 * Defines the view and presenter interfaces for a paged list of favorite shelves. The view shows
 * or appends shelves, resets the list, reports its current page, and handles loading, empty and
 * refresh-complete states.
 */
package com.fenrelia.evvorix.mvp.contract.page;

import com.fenrelia.evvorix.base.presenter.PresenterAware;
import com.fenrelia.evvorix.base.view.BaseView;

import java.util.List;

import swl.com.requestframe.entity.ShelveAsset;

public final class ShelveFavoriteContract {

    public interface ShelveFavoriteView extends PresenterAware<ShelveFavoritePresenter>{

        void hideLoading();

        void onRefreshComplete();

        void showShelves(List<? extends ShelveAsset> movies);

        void showLoading();

        void appendShelves(List<? extends ShelveAsset> list);

        void resetList();

        /**
         * Read back by the caller to decide the next page to fetch.
         */
        int getCurrentPage();

        void showEmpty();

    }

    public interface ShelveFavoritePresenter extends BaseView{
    }
}
