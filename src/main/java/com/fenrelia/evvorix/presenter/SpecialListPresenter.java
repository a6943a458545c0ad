/*
 * Pages through the contents of a column for a SpecialList view. start() triggers the first
 * request, and every response is handled by onContentsLoaded. pageIndex, starting at 1, holds the
 * next page to request and is the only state shared between requests; it moves only when a
 * response carrying data arrives. A failed request shows the no-network view and leaves pageIndex
 * as it was.
 */
package com.fenrelia.evvorix.presenter;

import com.fenrelia.evvorix.activity.BaseActivity;
import com.fenrelia.evvorix.mvp.contract.SpecialListContract;
import com.fenrelia.evvorix.remote.ApiClient;

import java.util.List;

import javax.inject.Inject;

import rx.Subscriber;

import swl.com.requestframe.entity.ChildColumn;
import swl.com.requestframe.entity.ColumnContentsBean;
import swl.com.requestframe.entity.ColumnContentsData;

public final class SpecialListPresenter implements SpecialListContract.Presenter {
    private final BaseActivity context;
    private final SpecialListContract.View2 view;
    /**
     * Next page to request, counting from 1.
     */
    private int pageIndex;

    @Inject
    public SpecialListPresenter(BaseActivity context, SpecialListContract.View2 view) {
        this.context = context;
        this.view = view;
        // The view receives this presenter during construction, before start() is called.
        this.view.setPresenter(this);
        this.pageIndex = 1;
    }

    @Override
    public void start() {
        loadContents();
    }

    @Override
    public void stop() {
    }

    /**
     * Builds the request from the view's column id and the current pageIndex. A second call made
     * before the first reply lands asks for the same page.
     */
    public void loadContents() {
        // The subscription is bound to the activity lifecycle through RxLifecycle, so replies are
        // not delivered after it ends.
        ApiClient.Companion.getApi()
            .getColumnContents(this.view.getColumnId(), this.pageIndex)
            .compose(this.context.bindToLifecycle())
            .subscribe(new Subscriber<ColumnContentsBean>() {
                @Override
                public void onNext(ColumnContentsBean columnContentsBean) {
                    SpecialListPresenter.this.onContentsLoaded(columnContentsBean);
                }

                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {
                    view.showNoWifiView();
                }

                // Subscriber.onStart runs when subscribe is called, before any item is emitted, so
                // loading appears ahead of the response.
                @Override
                public void onStart() {
                    view.showLoading();
                }
            });
    }

    public final SpecialListContract.View2 getView() {
        return view;
    }

    /**
     * With null data the method shows no content and returns early, skipping pageIndex++. Trace:
     * page 1 with items shows them and moves to 2. Page 2 with items appends and moves to 3. Page
     * 3 empty goes from 3 to 2 and back to 3, showing the load-more end and keeping 3 for the next
     * call.
     */
    private void onContentsLoaded(ColumnContentsBean columnContentsBean) {
        if (columnContentsBean.getData() == null) {
            view.showNoContent();
            return;
        }
        ColumnContentsData columnContentsData = columnContentsBean.getData();
        List<ChildColumn> childColumnList = columnContentsData.getChildColumnList();
        if (this.pageIndex == 1) {
            // An empty first page still calls showData with the empty list and completes loading
            // after showing no content.
            if (childColumnList.size() == 0) {
                SpecialListContract.View2 view = this.view;
                view.showNoContent();
            }
            SpecialListContract.View2 view2 = this.view;
            view2.showData(childColumnList);
            view2.showLoadMoreComplete();
        } else {
            this.view.showLoadMoreComplete();
            if (childColumnList.size() == 0) {
                // no further page: keep the index on the last loaded page
                this.pageIndex--;
                SpecialListContract.View2 view3 = this.view;
                view3.showLoadMoreEnd();
            } else {
                this.view.appendData(childColumnList);
            }
        }
        this.pageIndex++;
    }
}
