/*
 * Minimal presenter that keeps the injected activity and policy view and registers itself on the
 * view when built; its start() and stop() do nothing.
 */
package com.fenrelia.evvorix.presenter;

import com.fenrelia.evvorix.activity.BaseActivity;
import com.fenrelia.evvorix.mvp.contract.PlaceholderContract;

import javax.inject.Inject;

public final class PlaceholderPresenter implements PlaceholderContract.Presenter {
    private final BaseActivity context;
    private final PlaceholderContract.UserPolicyView view;

    @Inject
    public PlaceholderPresenter(BaseActivity context, PlaceholderContract.UserPolicyView view) {
        this.context = context;
        this.view = view;

        // The view is given this presenter during construction.
        this.view.setPresenter(this);
    }

    @Override
    public void start() {

    }

    @Override
    public void stop() {

    }
}
