package com.fenrelia.evvorix.di.module;

import com.fenrelia.evvorix.activity.BaseActivity;

/**
 * Binds the screen itself; the screen's component needs nothing else from it.
 */
public final class MainModule {

    private final BaseActivity activity;

    public MainModule(BaseActivity activity) {
        this.activity = activity;
    }

    public final BaseActivity getActivity() {
        return this.activity;
    }
}
