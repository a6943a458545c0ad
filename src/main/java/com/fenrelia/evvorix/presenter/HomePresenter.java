/*
 * Presenter for the PayStatusContract view. It keeps the activity and view and registers itself
 * with the view on construction; start() and stop() do nothing.
 */
package com.fenrelia.evvorix.presenter;

import com.fenrelia.evvorix.activity.BaseActivity;
import com.fenrelia.evvorix.mvp.contract.PayStatusContract;

import org.jetbrains.annotations.NotNull;

import javax.inject.Inject;

public final class HomePresenter implements PayStatusContract.Presenter {

    @NotNull
    private final BaseActivity context;
    @NotNull
    private final PayStatusContract.View view;

    @Inject
    public HomePresenter(@NotNull BaseActivity context, @NotNull PayStatusContract.View view) {
        this.context = context;
        this.view = view;
        this.view.setPresenter(this);
    }

    @Override
    public void start() {}

    @Override
    public void stop() {}
}
