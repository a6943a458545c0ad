/*
 * Defines the view and presenter interfaces for a bookmarks screen. The view shows bookmark shelf
 * items, a single BookMarkBean, or history module items, plus loading, empty, error and
 * refresh-complete states. The presenter exposes loadShelfPage to start loading, and a nested
 * helper calls showError with an optional blank code.
 */
package com.fenrelia.evvorix.mvp.contract.page;

import com.fenrelia.evvorix.adapter.HomeModuleItem;
import com.fenrelia.evvorix.adapter.ShelveAssetItem;
import com.fenrelia.evvorix.base.presenter.PresenterAware;
import com.fenrelia.evvorix.base.view.BaseView;

import java.util.List;

import swl.com.requestframe.entity.BookMarkBean;

public final class BookmarkContract {

    public interface BookmarkView extends PresenterAware<BookmarkPresenter>{

        public final static class ViewDefaults {
            public ViewDefaults() {
            }

            /**
             * Calls showError on the given view; a non-null etc throws
             * UnsupportedOperationException, and bit 0 of i picks whether the code is kept.
             */
            public static void showError(BookmarkView view, String code, int i, Object etc) {
                if(etc != null) {
                    throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: onError");
                }
                // For i = 1 the code becomes "", for i = 2 (bit 0 clear) the given code passes
                // through unchanged.
                code = (i & 1) != 0 ? "" : code;
                view.showError(code);
            }
        }

        void showEmpty();

        void showError(String code);

        void onRefreshComplete();

        void showBookmarks(List<ShelveAssetItem> bookmarkItems);

        void showBookmark(BookMarkBean result);

        void showHistory(List<HomeModuleItem> collection);

        void showLoading();

        void hideLoading();
    }

    public interface BookmarkPresenter extends BaseView{
        /**
         * The one action this presenter declares beyond BaseView.
         */
        void loadShelfPage();
    }
}
