/*
 * Pages through a column's contents for a ColumnContract view. start() issues the first request,
 * and each response goes to onContentsLoaded, which fills, extends or closes the list and then
 * moves pageIndex on. The page number lives only in pageIndex, which starts at 1 and changes only
 * when a response with data arrives, so the next loadContents call continues from the last
 * successful one.
 */
package com.fenrelia.evvorix.presenter;

import com.fenrelia.evvorix.activity.BaseActivity;
import com.fenrelia.evvorix.mvp.contract.ColumnContract;
import com.fenrelia.evvorix.remote.ApiClient;

import java.util.List;

import javax.inject.Inject;

import rx.Subscriber;

import swl.com.requestframe.entity.ChildColumn;
import swl.com.requestframe.entity.ColumnContentsBean;
import swl.com.requestframe.entity.ColumnContentsData;

public final class ColumnPagePresenter implements ColumnContract.Presenter {
    private final BaseActivity context;
    private final ColumnContract.View2 view;
    /**
     * 1-based number of the next page to request.
     */
    private int pageIndex;

    @Inject
    public ColumnPagePresenter(BaseActivity context, ColumnContract.View2 view) {
        this.context = context;
        this.view = view;
        // Registers with the view during construction, so the view already holds this presenter
        // before start() runs.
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
     * pageIndex is read when the request is built but advanced only when a reply is handled, so
     * calling this again before a reply arrives asks for the same page twice. An error leaves
     * pageIndex untouched, so a retry requests the same page.
     */
    public void loadContents() {
        // bindToLifecycle ties the subscription to the activity's lifecycle, so replies stop being
        // delivered once RxLifecycle ends it.
        ApiClient.Companion.getApi()
            .getColumnContents(view.getColumnId(), pageIndex)
            .compose(this.context.bindToLifecycle())
            .subscribe(new Subscriber<ColumnContentsBean>() {
                @Override
                public void onNext(ColumnContentsBean columnContentsBean) {
                    ColumnPagePresenter.this.onContentsLoaded(columnContentsBean);
                }

                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {
                    view.showError();
                }

                @Override
                public void onStart() {
                    view.showLoading();
                }
            });
    }

    public final ColumnContract.View2 getView() {
        return view;
    }

    /**
     * Null data shows the empty state and returns before pageIndex++, so the index does not move.
     * Trace: page 1 with items sets the list and moves the index from 1 to 2. Page 2 with items
     * appends and moves 2 to 3. Page 3 empty drops to 2 and then back to 3, so the next call asks
     * for page 3 again.
     */
    private void onContentsLoaded(ColumnContentsBean columnContentsBean) {
        if (columnContentsBean.getData() == null) {
            view.showEmpty();
            return;
        }
        ColumnContentsData columnContentsData = columnContentsBean.getData();
        List<ChildColumn> childColumnList = columnContentsData.getChildColumnList();
        if (pageIndex == 1) {
            // An empty first page shows the empty state but still passes the empty list to
            // setColumns and hides loading.
            if (childColumnList.size() == 0) {
                ColumnContract.View2 view = this.view;
                view.showEmpty();
            }
            ColumnContract.View2 view2 = this.view;
            view2.setColumns(childColumnList);
            view2.hideLoading();
        } else {
            this.view.hideLoading();
            if (childColumnList.size() == 0) {
                // no further page: keep the index on the last loaded page
                this.pageIndex--;
                ColumnContract.View2 view3 = this.view;
                view3.showNoMore();
            } else {
                this.view.addColumns(childColumnList);
            }
        }
        pageIndex++;
    }
}
