/*
 * Holds the BindContractView given at construction and hands that same instance to Dagger wherever
 * a BindContractView is injected.
 */
package com.fenrelia.evvorix.di2;

import com.fenrelia.evvorix.mvp.contract.bind.BindContractView;
import dagger.Module;
import dagger.Provides;

@Module
public final class BindContractViewModule {

    private final BindContractView view;

    public BindContractViewModule(BindContractView view) {
        this.view = view;
    }

    @Provides
    public final BindContractView getView() {
        return this.view;
    }
}
