/*
 * Holds the AlbumEditView given at construction and hands that same instance to Dagger wherever an
 * AlbumEditView is injected.
 */
package com.fenrelia.evvorix.di2;

import com.fenrelia.evvorix.mvp.contract.page.AlbumEditContract.AlbumEditView;
import dagger.Module;
import dagger.Provides;

@Module
public final class AlbumEditViewModule {

    private final AlbumEditView view;

    public AlbumEditViewModule(AlbumEditView view) {
        this.view = view;
    }

    @Provides
    public final AlbumEditView getView() {
        return this.view;
    }
}
