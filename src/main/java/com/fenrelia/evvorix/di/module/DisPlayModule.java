package com.fenrelia.evvorix.di.module;

import com.fenrelia.evvorix.mvp.contract.columntab.ColumnTabView;

/**
 * Hands the screen, as the view its presenter talks to, to the component.
 */
public final class DisPlayModule {

    private final ColumnTabView view;

    public DisPlayModule(ColumnTabView view) {
        this.view = view;
    }

    public final ColumnTabView getView() {
        return this.view;
    }
}
