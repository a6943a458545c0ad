/*
 * Presenter for the search placeholder screen that only links itself to its view. The constructor
 * registers it through setPresenter, and start and stop do nothing.
 */
package com.fenrelia.evvorix.presenter;

import javax.inject.Inject;

import com.fenrelia.evvorix.activity.BaseActivity;
import com.fenrelia.evvorix.mvp.contract.SearchPlaceholderContract;

public final class SearchPlaceholderPresenter implements SearchPlaceholderContract.SearchPlaceholderPresenter {
    private final BaseActivity context;
    private final SearchPlaceholderContract.SearchPlaceholderView view;

    @Inject
    public SearchPlaceholderPresenter(BaseActivity context, SearchPlaceholderContract.SearchPlaceholderView view) {
        this.context = context;
        this.view = view;

        // Registration happens during construction, so the view holds this presenter as soon as
        // injection builds it.
        view.setPresenter(this);
    }

    @Override
    public void start() {
    }

    @Override
    public void stop() {}

}
