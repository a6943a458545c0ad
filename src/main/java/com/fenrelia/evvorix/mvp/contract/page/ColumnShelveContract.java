/*
 * Defines the view and presenter interfaces for a column screen made of shelves. The view shows
 * shelves together with their child columns, a title, error, empty and refresh-complete states,
 * and can reset its list. The presenter loads column contents and recommendations, returns the
 * recommend list and background ids, and reacts to an advert click.
 */
package com.fenrelia.evvorix.mvp.contract.page;

import com.fenrelia.evvorix.base.presenter.PresenterAware;
import com.fenrelia.evvorix.base.view.BaseView;

import java.util.List;

import swl.com.requestframe.cyhd.response.ChildColumnList;
import swl.com.requestframe.cyhd.response.Recommend;
import swl.com.requestframe.entity.ShelveAsset;

public final class ColumnShelveContract {

    public interface ColumnShelveView extends PresenterAware<ColumnShelvePresenter>{
        /**
         * A singleton key holder with a private constructor; its constants are private to this
         * class.
         */
        public final static class ColumnKeys{
            static final ColumnKeys INSTANCE =new ColumnKeys();

            private static final String PROGRAM_TYPE_KEY = "programType";
            private static final String CONTENT_ID_KEY = "contentId";
            private static final String BRASILTV_VOD_VALUE = "brasiltvvod";

            private ColumnKeys() {
            }
        }

        void showError(String message);

        /**
         * Shelves and child columns arrive in one call so the view can lay out both from the same
         * load.
         */
        void showShelves(List<? extends ShelveAsset> shelves, ChildColumnList childColumns);

        void showTitle(String title);

        void hideLoading();

        void showEmpty();

        void onRefreshComplete();

        void resetList();

    }

    public interface ColumnShelvePresenter extends BaseView{
        /**
         * Returns an int array of ids; its length and order are set by the implementation.
         */
        int[] getBackgroundIds();

        void loadColumnContents();

        List<Recommend> getRecommendList();

        void loadRecommends();

        void onAdvertClick();
    }
}
