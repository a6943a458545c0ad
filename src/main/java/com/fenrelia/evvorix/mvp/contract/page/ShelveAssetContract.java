/*
 * Defines the view and presenter interfaces for a paged shelf asset list. Unlike the sibling
 * contracts, the view does not extend PresenterAware and gets its presenter through
 * attachPresenter. It shows, appends or resets shelves, reports its current page, and switches
 * loading, refreshing and empty states.
 */
package com.fenrelia.evvorix.mvp.contract.page;

import com.fenrelia.evvorix.base.presenter.PresenterAware;
import com.fenrelia.evvorix.base.view.BaseView;

import java.util.List;

import swl.com.requestframe.entity.ShelveAsset;

public final class ShelveAssetContract {

    public interface ShelveAssetView {
        /**
         * The default ignores its argument, so a typed presenter reaches the view only through
         * attachPresenter unless an implementation overrides this.
         */
        default void setPresenter(Object presenter) {
        }

        void attachPresenter(ShelveAssetPresenter presenter);

        void hideLoading();

        void showShelves(List<? extends ShelveAsset> movies);

        void showLoading();

        void showRefreshing();

        void appendShelves(List<? extends ShelveAsset> list);

        void resetList();

        int getCurrentPage();

        void showEmpty();

    }

    public interface ShelveAssetPresenter extends BaseView{
    }
}
