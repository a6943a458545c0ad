/*
 * Shows the app's version name with a "V" prefix when started. The name comes from VersionHelper
 * for the injected activity, and stop() does nothing.
 */
package com.fenrelia.evvorix.presenter;

import com.fenrelia.evvorix.activity.BaseActivity;
import com.fenrelia.evvorix.app.VersionHelper;
import com.fenrelia.evvorix.mvp.contract.VersionContract;

import org.jetbrains.annotations.NotNull;

import javax.inject.Inject;

public final class VersionPresenter implements VersionContract.Presenter {

    @NotNull
    private final BaseActivity context;
    @NotNull
    private final VersionContract.VersionView view;

    @Inject
    public VersionPresenter(@NotNull BaseActivity context, @NotNull VersionContract.VersionView view) {
        this.context = context;
        this.view = view;
        this.view.setPresenter(this);
    }

    @Override
    public void start() {
        // The text is rebuilt on every start(); for example, a version name "a.b" is shown as
        // "Va.b".
        this.view.showVersion("V" + VersionHelper.INSTANCE.getVersionName(this.context));
    }

    @Override
    public void stop() {}
}
