/*
 * Pages through a column's specials from PortalRepository with a single counter. Each load reads
 * the column id from the view and uses the current page, and the response handler picks first-page
 * display, append or end from that same counter. Errors leave the counter unchanged, so the next
 * loadMore asks again for the page that failed.
 */
package com.fenrelia.evvorix.mvp.presenter;

import com.fenrelia.evvorix.activity.BaseActivity;
import com.fenrelia.evvorix.base.view.BaseView;
import com.fenrelia.evvorix.mvp.contract.SpecialContract;
import com.fenrelia.evvorix.remote.PortalRepository;
import com.fenrelia.evvorix.utils.NetworkUtils;
import com.fenrelia.evvorix.utils.SchedulerTransformers;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscriber;
import swl.com.requestframe.entity.ChildColumn;
import swl.com.requestframe.entity.ColumnContentsBean;

/**
 * Loads the specials of the view's column page by page: start() loads the first page, loadMore()
 * the next one.
 */
public final class SpecialPresenter implements SpecialContract.Presenter, BaseView {
    private final BaseActivity context;
    private final SpecialContract.View view;
    /** 1-based page to request next; it advances only after a page that carries specials. */
    private int pageIndex = 1;

    @Inject
    public SpecialPresenter(BaseActivity context, SpecialContract.View view) {
        this.context = context;
        this.view = view;
        view.setPresenter(this);
    }

    @Override
    public void start() {
        // Resetting here makes the next response count as a first page, so the list is replaced,
        // not appended to.
        pageIndex = 1;
        view.showLoading();
        load();
    }

    /**
     * No loading indicator here; the outcome is reported through showLoadMoreComplete or
     * showLoadMoreEnd.
     */
    public void loadMore() {
        load();
    }

    private void load() {
        PortalRepository.Companion.getInstance().getColumnContents(view.getColumnId4(), pageIndex)
                .compose(SchedulerTransformers.ioTransformer())
                .compose((Observable.Transformer) context.bindToLifecycle())
                .subscribe(new Subscriber<ColumnContentsBean>() {
                    @Override
                    public void onNext(ColumnContentsBean bean) {
                        List<ChildColumn> specials = bean.getData() == null ? null : bean.getData().getChildColumnList();
                        // pageIndex is read when the response arrives, not when the request was
                        // sent.
                        if (pageIndex == 1) {
                            if (specials == null || specials.isEmpty()) {
                                view.showNoContent();
                                return;
                            }
                            view.showData(specials);
                        } else if (specials == null || specials.isEmpty()) {
                            view.showLoadMoreEnd();
                            return;
                        } else {
                            view.appendData(specials);
                            view.showLoadMoreComplete();
                        }
                        pageIndex++;
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On the first page, an available network means the list is shown as
                        // empty, otherwise as offline.
                        if (pageIndex == 1) {
                            if (NetworkUtils.isNetworkAvailable(context)) {
                                view.showNoContent();
                            } else {
                                view.showNoWifiView();
                            }
                        } else {
                            // A failed later page only closes the load-more state.
                            view.showLoadMoreComplete();
                        }
                    }
                });
    }
}
