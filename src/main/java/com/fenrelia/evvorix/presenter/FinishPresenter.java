/*
 * Presenter whose only action is close(), which finishes the injected activity; its start(),
 * stop() and onPause() do nothing.
 */
package com.fenrelia.evvorix.presenter;

import com.fenrelia.evvorix.activity.BaseActivity;
import com.fenrelia.evvorix.mvp.contract.FinishContract;

import javax.inject.Inject;

public final class FinishPresenter implements FinishContract.Presenter {

    private final BaseActivity context;
    private final FinishContract.StartAdPagerView view;

    @Inject
    public FinishPresenter(BaseActivity context, FinishContract.StartAdPagerView view) {
        this.context = context;
        this.view = view;

        // The view holds this presenter as soon as the presenter is constructed.
        this.view.setPresenter(this);
    }

    @Override
    public void start() {

    }

    public void onPause() {

    }

    public void close() {
        context.finish();
    }

    @Override
    public void stop() {

    }
}
