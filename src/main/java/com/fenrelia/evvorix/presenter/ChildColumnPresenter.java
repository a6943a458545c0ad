/*
 * Builds the tab list for a column screen. showLoading queries the child columns for the view's
 * column id, unwraps and flattens the response, and turns each ChildColumn into a TabItem holding
 * a RankFragment that carries the column id in its arguments. The tabs collect in the shared
 * columns list, which is cleared at the start of each run and copied when handed to the view. A
 * query that completes with no tabs sends the view to showLoading, and an error only ends the
 * refresh.
 */
package com.fenrelia.evvorix.presenter;

import android.os.Bundle;

import com.fenrelia.evvorix.activity.BaseActivity;
import com.fenrelia.evvorix.adapter.TabPagerAdapter;
import com.fenrelia.evvorix.constants.AppConstants;
import com.fenrelia.evvorix.fragment.RankFragment;
import com.fenrelia.evvorix.mvp.contract.DownloadListContract;
import com.fenrelia.evvorix.remote.PortalRepository;

import java.util.ArrayList;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;

import swl.com.requestframe.entity.ChildColumn;

public final class ChildColumnPresenter implements DownloadListContract.DownloadListPresenter {

    private final BaseActivity context;
    /**
     * Each showLoading run clears this list before collecting the tabs again.
     */
    private final ArrayList<TabPagerAdapter.TabItem> columns;
    private final DownloadListContract.DownloadListView view;

    @Inject
    public ChildColumnPresenter(BaseActivity context, DownloadListContract.DownloadListView view) {
        this.context = context;
        this.view = view;
        view.setPresenter(this);
        this.columns = new ArrayList<>();
    }

    @Override
    public void showLoading() {
        // This method starts the column query keyed by the view's column id. The response
        // list is flattened, so each ChildColumn arrives through onNext.
        getColumns().clear();
        PortalRepository.getInstance().queryChildColumns(this.view.getColumnId()).compose((Observable.Transformer) this.context.bindToLifecycle()).map((Func1) ChildColumnListMapper.INSTANCE).flatMap((Func1) ChildColumnFlattener.INSTANCE).subscribe(new Subscriber() {

            @Override
            public void onError(Throwable e) {
                // An error ends the refresh without calling showList, so the view keeps whatever
                // it showed before.
                view.onRefreshComplete();
            }

            @Override
            public void onStart() {
                // onStart runs before any column arrives, so the view shows its empty state while
                // the query is in flight.
                view.showEmpty();
            }

            public void addColumn(ChildColumn childColumn) {
                RankFragment fragment = new RankFragment();
                Bundle bundle = new Bundle();
                // The column id goes into the fragment arguments under the column-id key RankFragment
                // reads.
                bundle.putInt(AppConstants.INSTANCE.getColumnIdKey(), childColumn.getId());
                fragment.setArguments(bundle);

                getColumns().add(new TabPagerAdapter.TabItem(childColumn.getName(), fragment, childColumn.getAlias()));
            }

            @Override
            public void onNext(Object value) {
                addColumn((ChildColumn) value);
            }

            @Override
            public void onCompleted() {
                // A completed query with zero columns calls view.showLoading rather than showing
                // an empty tab list.
                if (getColumns().isEmpty()) {
                    view.showLoading();
                } else {
                    // A copy is passed so that the next showLoading run, which clears columns,
                    // does not empty the list the view holds.
                    view.showList(new ArrayList<>(getColumns()));
                }
            }
        });
    }

    @Override
    public void hideLoading() {
    }

    public final BaseActivity getContext() {
        return context;
    }

    public final ArrayList<TabPagerAdapter.TabItem> getColumns() {
        return columns;
    }

    public final DownloadListContract.DownloadListView getView() {
        return view;
    }
}
