/*
 * Drives the search result screen: paged keyword search against the remote repository, plus
 * reading, saving and clearing local search history through the injected MobileDao. The
 * subscription field holds only the latest search, and both searchByName and loadHistory cancel an
 * unfinished one held there. History work runs on the io scheduler, and setMobileDao must have run
 * before any history method. start() loads history, and stop() cancels whatever search is still
 * pending.
 */
package com.fenrelia.evvorix.presenter;

import android.text.TextUtils;

import com.fenrelia.evvorix.activity.BaseActivity;
import com.fenrelia.evvorix.db.MobileDao;
import com.fenrelia.evvorix.db.SearchHistory;
import com.fenrelia.evvorix.mvp.contract.SearchResultContract;
import com.fenrelia.evvorix.remote.EvvorixRepository;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

import swl.com.requestframe.cyhd.bean.SearchByNameBean;
import swl.com.requestframe.cyhd.response.SearchByNameResult;
import swl.com.requestframe.cyhd.response.SearchItem;
import swl.com.requestframe.cyhd.response.SearchShelveItem;

public final class SearchResultPresenter implements SearchResultContract.SearchResultPresenter {

    private final BaseActivity context;
    private final SearchResultContract.SearchResultView view;
    private  final String TAG = "Search1Presenter";

    /**
     * Items requested per page, and also the divisor that turns the server's total size into a
     * page count.
     */
    private final int pageSize = 20;
    /**
     * Next page to request, counted from 1. It only grows after a page that returned items.
     */
    private int currentPage = 1;
    /**
     * Last page number, computed from the first page's total size. It stays 1 until then.
     */
    private int totalPages = 1;
    /**
     * Only searches are stored here. The history streams are not stored, so stop() cannot cancel
     * them.
     */
    private Subscription subscription;

    public MobileDao mobileDao;

    @Inject
	public SearchResultPresenter(BaseActivity context, SearchResultContract.SearchResultView view) {
		this.context = context;
		this.view = view;
	}

	@Override
	public void showLoading() {
	}

	@Override
	public void hideLoading() {
	}

	/**
	 * 初始化时由Presenter控制加载数据
	 */
	@Override
	public void start() {
		loadHistory();
	}

	@Override
	public void stop() {
		if (subscription != null && !subscription.isUnsubscribed()) {
			subscription.unsubscribe();
		}
	}

    /**
     * Null or empty keywords are ignored. A firstPage call resets paging to page 1 of 1. A later
     * call returns early, hiding loading, once currentPage passes totalPages. Example: a total
     * size of 45 with page size 20 gives 3 pages, so the fourth call stops before any request.
     */
    public void searchByName(String keyWord, boolean firstPage) {
        if (!TextUtils.isEmpty(keyWord)) {
        	if (firstPage){
	        	currentPage = 1;
	        	totalPages = 1;
			}
			if(currentPage > totalPages){
				//当前页面的页码,超过了最大的页码
				com.orhanobut.logger.Logger.i("已经加载完全部数据，不再请求搜索数据");
				view.hideLoading();
				return ;
			}
			// Only one search stays in flight. The older one is cancelled and its load-more
			// indicator cleared before the new one starts.
			if (subscription != null && !subscription.isUnsubscribed()) {
				//旧的请求未取消,则取消旧的请求
				subscription.unsubscribe();
				view.showLoadMore(false);
			}

			view.showLoadMore(true);

            subscription = EvvorixRepository.Companion
                    .getInstance()
                    .searchByName(new SearchByNameBean(
                    		EvvorixRepository.Companion.getUserId(),
							EvvorixRepository.Companion.getAuthToken(),
                    		EvvorixRepository.Companion.getDeviceId(),
							null, keyWord, "1", pageSize, currentPage, null))
                    .compose(context.bindToLifecycle())
                    .subscribe(new Action1<SearchByNameResult>() {
                        @Override
                        public void call(SearchByNameResult result) {
							view.showLoadMore(false);
                            // A response with no data, a zero total or no groups changes nothing
                            // except clearing the load-more indicator.
                            if (result.getData() != null && result.getData().getTotalSize() > 0 && !result.getData().getSearchItemList().isEmpty()) {
								if (firstPage){
									// The page count rounds up: 40 items give 40/20 = 2 pages, and
									// 41 give 41/20 + 1 = 3. It is computed only on the first
									// page, and later pages reuse it.
									totalPages = result.getData().getTotalSize() % pageSize == 0 ? result.getData().getTotalSize() / pageSize : result.getData().getTotalSize() / pageSize + 1;
								}
                                ArrayList<SearchShelveItem> items = new ArrayList<>();
                                // Flattens the item lists of every result group into one list, in
                                // server order.
                                for (SearchItem data : result.getData().getSearchItemList()) {
									for (SearchShelveItem item : data.getItemList()) {
										items.add(item);
									}
                                }
                                if (!items.isEmpty()) {
									// The page advances only when items arrived, so after an empty
									// response the next call asks for the same page again.
									currentPage += 1;
									view.appendResults(items, firstPage);
                                } else {
									if (currentPage == 1){
										view.showLoading();
									}else {
										view.hideLoading();
									}
                                }
                            }
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            // On failure the page counter is left as is, so the same page can be
                            // requested again.
                            com.orhanobut.logger.Logger.e("搜索失败");
                            view.showError(throwable);
							view.showLoadMore(false);
                        }
                    });
        }
    }

    /**
     * 保存搜索记录
     */
    public void saveHistory(final SearchShelveItem item) {
        // Writes one history row holding the item's content id, name and type on the io scheduler.
        // Both result actions only log, so the view is not told.
        Observable.create(new Observable.OnSubscribe<SearchShelveItem>() {

            @Override
            public void call(Subscriber<? super SearchShelveItem> subscriber) {
                SearchHistory history = new SearchHistory();
                history.setContentId(item.getContentId());
                history.setName(item.getName());
                history.setType(item.getType());
                mobileDao.addSearchHistory(history);
                subscriber.onNext(item);
            }
        })
                .compose(context.bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .subscribe(AddHistorySuccessAction.INSTANCE, AddHistoryErrorAction.INSTANCE);
    }

    /**
     * Deletes every history row off the main thread, then shows the empty view on the main thread.
     * Failures are only logged.
     */
    public void clearHistory() {
        Observable.create(new Observable.OnSubscribe<String>(){

            @Override
            public void call(Subscriber<? super String> subscriber) {
                mobileDao.deleteAllSearchHistory();
                subscriber.onNext("");
            }
        })
                .compose(context.bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String s) {
                        com.orhanobut.logger.Logger.d("删除搜索历史记录成功！", new Object[0]);
                        view.showEmptyView();
                    }
                }, DeleteHistoryErrorAction.INSTANCE);
    }

    /**
     * Cancels a pending search first, then reads all history rows on the io scheduler and hands
     * them to the view on the main thread.
     */
    public void loadHistory() {
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
        Observable.create(new Observable.OnSubscribe<ArrayList<SearchShelveItem>>() {
            @Override
            public void call(Subscriber<? super ArrayList<SearchShelveItem>> subscriber) {
                List<SearchHistory> historyList = mobileDao.queryAllSearchHistory();
                if (!historyList.isEmpty()) {
                    ArrayList<SearchShelveItem> items = new ArrayList<>();
                    for (SearchHistory item : historyList) {
                        // Each row becomes a shelve item carrying only its type, content id and
                        // name. The other text arguments are empty strings, and "history" is
                        // passed as the ninth argument.
                        items.add(new SearchShelveItem(item.getType(), item.getContentId(), item.getName(),
                                "", "", "", "", "", "history",null));
                    }
                    subscriber.onNext(items);
                } else {
                    subscriber.onNext(new ArrayList<SearchShelveItem>());
                }

            }
        })
                .compose(context.bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ArrayList<SearchShelveItem>>() {
                    @Override
                    public void call(ArrayList<SearchShelveItem> items) {
                        // An empty history shows the empty view instead of an empty list.
                        if (!items.isEmpty()) {
                            view.showResults(items);
                        } else {
                            com.orhanobut.logger.Logger.d("无搜索历史记录，不展示", new Object[0]);
                            view.showEmptyView();
                        }
                    }
                }, QueryHistoryErrorAction.INSTANCE);
    }

    /**
     * The members injector calls this right after construction. The history methods depend on the
     * DAO being set here.
     */
    @Inject
    public final void setMobileDao(MobileDao mobileDao) {
        this.mobileDao = mobileDao;
    }

    public final MobileDao getMobileDao() {
        return mobileDao;
    }

    public final SearchResultContract.SearchResultView getView() {
        return view;
    }
}
