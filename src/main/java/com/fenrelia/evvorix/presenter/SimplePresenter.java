/*
 * Presenter with no behaviour: start and stop do nothing, and it only keeps the activity and view.
 */
package com.fenrelia.evvorix.presenter;

import javax.inject.Inject;

import com.fenrelia.evvorix.activity.BaseActivity;
import com.fenrelia.evvorix.mvp.contract.SimpleContract;

public final class SimplePresenter implements SimpleContract.SimplePresenterContract {

    private final BaseActivity context;

    private final SimpleContract.SimpleView view;

    /**
     * Registers itself with the view as soon as it is constructed.
     */
    @Inject
    public SimplePresenter(BaseActivity context, SimpleContract.SimpleView view) {
        this.context = context;
        this.view = view;
        this.view.setPresenter(this);
    }

    @Override
    public void start() {
    }

    @Override
    public void stop() {
    }
}
