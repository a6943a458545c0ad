package com.fenrelia.evvorix.di.module;

import com.fenrelia.evvorix.mvp.contract.page.ShelveFavoriteContract;

/**
 * Hands the screen, as the view its presenter talks to, to the component.
 */
public final class MalaysiaFragmentModule {

    private final ShelveFavoriteContract.ShelveFavoriteView view;

    public MalaysiaFragmentModule(ShelveFavoriteContract.ShelveFavoriteView view) {
        this.view = view;
    }

    public final ShelveFavoriteContract.ShelveFavoriteView getView() {
        return this.view;
    }
}
