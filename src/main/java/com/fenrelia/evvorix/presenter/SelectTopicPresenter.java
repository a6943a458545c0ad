/*
 * Presenter for the topic-selection view that only registers itself with the view on construction.
 * Its start and stop do nothing.
 */
package com.fenrelia.evvorix.presenter;

import com.fenrelia.evvorix.activity.BaseActivity;
import com.fenrelia.evvorix.mvp.contract.SelectTopicContract;

import javax.inject.Inject;

public final class SelectTopicPresenter implements SelectTopicContract.Presenter {
    private final BaseActivity context;
    private final SelectTopicContract.View2 view;

    @Inject
    public SelectTopicPresenter(BaseActivity context, SelectTopicContract.View2 view) {
        this.context = context;
        this.view = view;
        // Gives the view its presenter reference as soon as the presenter is built.
        this.view.setPresenter(this);
    }

    @Override
    public void start() {
    }

    @Override
    public void stop() {
    }
}
