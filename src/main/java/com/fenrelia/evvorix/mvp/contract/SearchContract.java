package com.fenrelia.evvorix.mvp.contract;

import com.fenrelia.evvorix.base.mvp.BaseContract;
import com.fenrelia.evvorix.bean.SearchResultItem;
import java.util.ArrayList;
import java.util.List;
import swl.com.requestframe.entity.SearchHotBean;

/**
 * The search page.
 */
public final class SearchContract {

    public interface Presenter extends BaseContract.Presenter {
    }

    public interface View extends SearchSuggestContract.SearchSuggestView {
        void setPresenter(Presenter presenter);
        void setResultVisibility(int visibility);
        void showSearchEmpty(String searchKey);
        void showSearchPending(String searchKey);
        void showSearchResults(ArrayList<SearchResultItem> showResults, String searchKey);
        void showHotSearchLayout();
        void setHotSearchData(List<SearchHotBean.SearchHotData.Lable> assetList);
        void showAssociateLinks(List<String> names, String associateKey);
        void setResultListVisible(boolean visible);
        void showEmptyTip(String searchKey);
        String getSearchText();
        void onSearchIdle();
    }

    private SearchContract() {
    }
}
