/*
 * Presenter for the MsgDescContract view. It keeps the activity and view and registers itself with
 * the view on construction; start() and stop() do nothing.
 */
package com.fenrelia.evvorix.presenter;

import com.fenrelia.evvorix.activity.BaseActivity;
import com.fenrelia.evvorix.mvp.contract.MsgDescContract;

import org.jetbrains.annotations.NotNull;

import javax.inject.Inject;

public final class SettingsPresenter implements MsgDescContract.Presenter {

    @NotNull
    private final BaseActivity context;
    @NotNull
    private final MsgDescContract.View view;

    @Inject
    public SettingsPresenter(@NotNull BaseActivity context, @NotNull MsgDescContract.View view) {
        this.context = context;
        this.view = view;
        this.view.setPresenter(this);
    }

    @Override
    public void start() {}

    @Override
    public void stop() {}
}
