/*
 * Drives the search suggestion screen: it loads hot search words at start, fetches associate
 * suggestions as the user types, runs full searches and saves keywords to local history. A
 * starting search sets skipNextAssociate, so the very next associate call is dropped once.
 * currentKey holds the last key sent to search, so a repeat is skipped until an error clears it.
 * Results of either request are shown only while their key still matches the view's search text,
 * which drops late answers for older text.
 */
package com.fenrelia.evvorix.presenter;

import android.text.TextUtils;
import android.view.View;

import com.fenrelia.evvorix.activity.BaseActivity;
import com.fenrelia.evvorix.bean.SearchResultItem;
import com.fenrelia.evvorix.mvp.contract.SearchSuggestContract;
import com.fenrelia.evvorix.remote.PortalRepository;
import com.fenrelia.evvorix.utils.CommonUtils;
import com.fenrelia.evvorix.utils.NavigationUtils;
import com.fenrelia.evvorix.utils.SearchHistory2;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Subscriber;
import rx.Subscription;
import rx.functions.Action0;
import rx.schedulers.Schedulers;

import swl.com.requestframe.entity.AssociateBean;
import swl.com.requestframe.entity.SearchByNameBean;
import swl.com.requestframe.entity.SearchHotBean;
import swl.com.requestframe.entity.SearchItem;
import swl.com.requestframe.subscriber.ErrorSubscriber;

public final class SearchSuggestPresenter implements SearchSuggestContract.SearchSuggestPresenter {
    private final BaseActivity context;
    private final SearchSuggestContract.SearchSuggestView view;

    private Subscription associateSubscription;
    /**
     * Last key passed to search. It starts empty, so any non-empty first key is sent.
     */
    private String currentKey = "";
    /**
     * One-shot flag. When it is true, the next associate call clears it and returns without making
     * a request.
     */
    private boolean skipNextAssociate;
    private final int pageSize = 20;

    @Inject
    public SearchSuggestPresenter(BaseActivity context, SearchSuggestContract.SearchSuggestView view) {
        this.context = context;
        this.view = view;

        view.setPresenter(this);
    }

    /**
     * 初始化时直接加载热搜数据
     */
    @Override
    public void start() {
        loadHotSearch();
    }

    @Override
    public void stop() {
    }

    public void saveKeyword(final String searchKey) {
        // Stores the keyword on a computation worker, so the store call runs off the calling
        // thread.
        Schedulers.computation().createWorker().schedule(new Action0() {
            @Override
            public void call() {
                SearchHistory2.addSearchKey(getContext(), searchKey);
            }
        });
    }

    public String getCurrentKey() {
        return currentKey;
    }

    public void setCurrentKey(String key) {
        currentKey = key;
    }

    public void search(final String searchKey) {
        // searchKey must not be null. A key equal to the current one returns at once.
        if (searchKey.equals(getCurrentKey())) {
            return;
        }
        setCurrentKey(searchKey);
        // A pending associate request is cancelled before the search starts, so its callback no
        // longer runs.
        if (associateSubscription != null && !associateSubscription.isUnsubscribed()) {
            associateSubscription.unsubscribe();
        }

        PortalRepository.Companion.getInstance().searchByName(searchKey)
                .compose(context.<SearchByNameBean>bindToLifecycle())
                .subscribe(new Subscriber<SearchByNameBean>() {

                    @Override
                    public void onStart() {
                        // The flag is set when the subscriber starts, before any result arrives,
                        // so the next associate call after this point is skipped.
                        setSkipNextAssociate(true);
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed key is not kept, so searching it again sends the request again.
                        setCurrentKey("");
                        view.showSearchError(searchKey);
                    }

                    @Override
                    public void onNext(SearchByNameBean searchByNameBean) {
                        handleSearchResult(searchByNameBean, searchKey);
                    }
                });
    }

    /**
     * Each call starts a new request and stores its subscription. Answers for text that has since
     * changed are dropped in handleAssociateResult.
     */
    public void associate(final String associateKey) {
        if (skipNextAssociate) {
            skipNextAssociate = false;
            return;
        }
        associateSubscription = PortalRepository.Companion.getInstance().searchAssociate(associateKey)
                .compose(context.<AssociateBean>bindToLifecycle())
                .map(AssociateDataExtractor.INSTANCE)
                .subscribe(new Subscriber<AssociateBean.AssociateData>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        view.showAssociateError(associateKey);
                    }

                    @Override
                    public void onNext(AssociateBean.AssociateData searchAssociateBean) {
                        handleAssociateResult(searchAssociateBean, associateKey);
                    }
                });
    }

    public final void setSkipNextAssociate(boolean skipNextAssociate) {
        this.skipNextAssociate = skipNextAssociate;
    }

    private void handleAssociateResult(AssociateBean.AssociateData data, String associateKey) {
        NavigationUtils.consume(this, "SearchInfoSuccess");
        // Uses the name list when the network check passes, and the alias list otherwise.
        List<String> values = CommonUtils.isNetworkAvailable() ? data.getName() : data.getAlias();
        // Answers for text the user has since changed are ignored.
        if (associateKey.equals(view.getSearchText())) {
            // A null or empty list hides the result area and shows the empty state for the key.
            if (values != null && values.size() > 0) {
                view.showAssociateLinks(values, associateKey);
                view.setResultVisibility(View.VISIBLE);
                view.setResultListVisible(false);
            } else {
                view.setResultVisibility(View.GONE);
                view.showSearchEmpty(associateKey);
            }
        }
    }

    private void handleSearchResult(SearchByNameBean searchByNameBean, String searchKey) {
        SearchItemTransformer transformer = SearchItemTransformer.INSTANCE;
        // Drops results whose key no longer matches the view's text.
        if (!searchKey.equals(view.getSearchText())) {
            return;
        }
        if (searchByNameBean.getData() == null) {
            view.showSearchEmpty(searchKey);
            return;
        }
        List<SearchItem> searchItemList = searchByNameBean.getData().getSearchItemList();
        ArrayList<SearchResultItem> searchResultItems = new ArrayList<>();
        List<SearchResultItem> news = new ArrayList<>();
        // Items from "news" groups are collected separately and appended after all other groups.
        // For groups movie, news and tv, the order becomes movie items, then tv items, then news
        // items.
        for (SearchItem data : searchItemList) {
            if (TextUtils.equals(data.getProgramType(), "news")) {
                news.addAll(transformer.transformItems(data.getItemList()));
            } else {
                searchResultItems.addAll(transformer.transformItems(data.getItemList()));
            }
        }
        searchResultItems.addAll(news);
        // If nothing is left after merging, the result area is hidden, the same as in the empty
        // associate case.
        if (searchResultItems.isEmpty()) {
            view.setResultVisibility(View.GONE);
            view.showSearchEmpty(searchKey);
        } else {
            view.showSearchResults(searchResultItems, searchKey);
        }
    }

    /**
     * 获取热搜词
     */
    private void loadHotSearch() {
        // An error code shows the hot-search error, data sets the label list, and the loading
        // indicator is hidden only on completion.
        PortalRepository.Companion.getInstance().getSearchHot()
                .compose(context.<SearchHotBean>bindToLifecycle())
                .subscribe(new ErrorSubscriber<SearchHotBean>() {

                    @Override
                    public void onErrorCode(String code) {
                        view.showHotSearchError();
                    }

                    @Override
                    public void onNext(SearchHotBean searchHotBean) {
                        view.setHotSearchData(searchHotBean.getData().getLableList());
                    }

                    @Override
                    public void onCompleted() {
                        view.hideHotSearchLoading();
                    }
                });
    }

    public final BaseActivity getContext() {
        return context;
    }

    public final SearchSuggestContract.SearchSuggestView getView() {
        return view;
    }
}
