package com.fenrelia.evvorix.di.module;

import com.fenrelia.evvorix.mvp.contract.page.ColumnShelveContract;

/**
 * Hands the screen, as the view its presenter talks to, to the component.
 */
public final class VodFragmentModule {

    private final ColumnShelveContract.ColumnShelveView view;

    public VodFragmentModule(ColumnShelveContract.ColumnShelveView view) {
        this.view = view;
    }

    public final ColumnShelveContract.ColumnShelveView getView() {
        return this.view;
    }
}
