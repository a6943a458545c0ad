/*
 * Defines the view and presenter interfaces for a paged shelf detail list. The view shows or
 * appends shelves, resets the list, reports its current page, and shows loading, empty and
 * refresh-complete states.
 */
package com.fenrelia.evvorix.mvp.contract.page;

import com.fenrelia.evvorix.base.presenter.PresenterAware;
import com.fenrelia.evvorix.base.view.BaseView;

import java.util.List;

import swl.com.requestframe.entity.ShelveAsset;

public final class ShelveDetailContract {

    public interface ShelveDetailView extends PresenterAware<ShelveDetailPresenter>{
        void showShelves(List<? extends ShelveAsset> movies);

        void showLoading();

        void appendShelves(List<? extends ShelveAsset> list);

        void showEmpty();

        void hideLoading();

        void resetList();

        /**
         * The page number lets the caller decide which page to request next.
         */
        int getCurrentPage();

        void onRefreshComplete();

    }

    public interface ShelveDetailPresenter extends BaseView{
    }
}
