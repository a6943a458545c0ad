package com.fenrelia.evvorix.mvp.contract;

import com.fenrelia.evvorix.base.mvp.BaseContract;
import com.fenrelia.evvorix.bean.SearchResultItem;
import java.util.ArrayList;
import java.util.List;
import swl.com.requestframe.entity.SearchHotBean;

/**
 * Search with hot words, associations and results.
 */
public final class SearchSuggestContract {

    public interface SearchSuggestPresenter extends BaseContract.Presenter {
    }

    /** The hooks with a default body have nothing to show on SearchAty, the one view. */
    public interface SearchSuggestView {
        /** The view needs nothing from its presenter by default. */
        default void setPresenter(Object presenter) {
        }
        String getSearchText();
        void setHotSearchData(List<SearchHotBean.SearchHotData.Lable> labels);
        default void showHotSearchError() {
        }
        default void hideHotSearchLoading() {
        }
        void showAssociateLinks(List<String> values, String associateKey);
        default void showAssociateError(String associateKey) {
        }
        void setResultVisibility(int visibility);
        void setResultListVisible(boolean visible);
        void showSearchEmpty(String searchKey);
        default void showSearchError(String searchKey) {
        }
        void showSearchResults(ArrayList<SearchResultItem> results, String searchKey);
    }

    private SearchSuggestContract() {
    }
}
