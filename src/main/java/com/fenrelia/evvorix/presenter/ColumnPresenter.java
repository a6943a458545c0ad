/*
 * Fetches the child columns of the view's current column and turns them into tabs, each backed by
 * a MalaysiaFragment. start() calls loadColumns(), which asks PortalRepository for the column
 * contents, ties the request to the activity lifecycle and passes each result to handleColumns().
 * That method builds the tab list, hands it to the view and reveals the tab content. A failed
 * request only calls showError().
 */
package com.fenrelia.evvorix.presenter;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.fenrelia.evvorix.activity.BaseActivity;
import com.fenrelia.evvorix.adapter.TabItem;
import com.fenrelia.evvorix.fragment.MalaysiaFragment;
import com.fenrelia.evvorix.remote.PortalRepository;
import com.fenrelia.evvorix.mvp.contract.ColumnContract;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Observer;

import swl.com.requestframe.entity.ChildColumn;
import swl.com.requestframe.entity.ColumnContentsBean;

public final class ColumnPresenter implements ColumnContract.Presenter {

    @NotNull
    private final BaseActivity context;
    @NotNull
    private final ColumnContract.View view;

    /**
     * Registers this presenter with the view during construction, so the view can call back into
     * it as soon as injection returns.
     */
    @Inject
    public ColumnPresenter(@NotNull BaseActivity context, @NotNull ColumnContract.View view) {
        this.context = context;
        this.view = view;
        this.view.setPresenter(this);
    }

    /**
     * Stores the special flag and column id in the fragment's arguments under MalaysiaFragment's
     * keys, so each tab's fragment can read which column it shows. The same fragment instance is
     * returned.
     */
    private final Fragment showColumnFragment(MalaysiaFragment fragment, String specialFlag, int columnId) {
        Bundle bundle = new Bundle();
        bundle.putString(MalaysiaFragment.Companion.getSpecialFlagKey(), specialFlag);
        bundle.putInt(MalaysiaFragment.Companion.getColumnIdKey(), columnId);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * The request is composed with bindToLifecycle() so its callbacks follow the activity
     * lifecycle. The observer is raw, which is why onNext receives an Object and casts it.
     */
    private final void loadColumns() {
        PortalRepository
                .Companion.getInstance()
                .getMainColumnContents(this.view.getColumnId())
                .compose(this.context.bindToLifecycle())
                .subscribe(new Observer() {
                    @Override
                    public void onCompleted() {}

                    @Override
                    public void onError(@NotNull Throwable e) {
                        // Only showError() runs on failure; hideLoading() is reached only through
                        // onNext.
                        ColumnPresenter.this.getView().showError();
                    }

                    public void handleColumns(@NotNull ColumnContentsBean columnContentsBean) {
                        List<ChildColumn> childColumnList = columnContentsBean.getData().getChildColumnList();
                        // An empty child list adds no tabs and leaves the view's tabs as they
                        // were, but still falls through to hideLoading().
                        if (!childColumnList.isEmpty()) {
                            ArrayList<TabItem> tabs = new ArrayList<>();
                            for (ChildColumn item : columnContentsBean.getData().getChildColumnList()) {
                                String childTitle = item.getName();
                                // Example: children with ids 5 and 9 give two tabs in list order,
                                // each with its own new MalaysiaFragment whose arguments carry 5
                                // and 9 respectively.
                                Fragment fragment = ColumnPresenter.this.showColumnFragment(new MalaysiaFragment(), item.getSpecialFlag(), item.getId());
                                tabs.add(new TabItem(childTitle, fragment, item.getAlias()));
                            }

                            // setTabs() runs before showTabContent(), so the content is revealed
                            // with the tabs already in place.
                            ColumnPresenter.this.getView().setTabs(tabs);
                            ColumnPresenter.this.getView().showTabContent();
                        }

                        ColumnPresenter.this.getView().hideLoading();
                    }

                    @Override
                    public void onNext(Object columnContentsBean) {
                        // The cast assumes every emitted item is a ColumnContentsBean.
                        this.handleColumns((ColumnContentsBean) columnContentsBean);
                    }
                });
    }

    /**
     * Each call issues a fresh column request.
     */
    @Override
    public void start() {
        this.loadColumns();
    }

    @Override
    public void stop() {}

    @NotNull
    public final ColumnContract.View getView() {
        return this.view;
    }
}
