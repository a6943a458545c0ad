/*
 * Supplies the TitleInfoView given at construction to the component, so anything it injects
 * receives that same view instance.
 */
package com.fenrelia.evvorix.di2;

import com.fenrelia.evvorix.mvp.contract.page.TitleInfoContract.TitleInfoView;
import dagger.Module;
import dagger.Provides;

@Module
public final class RegisterByPhoneModule {

    private final TitleInfoView view;

    public RegisterByPhoneModule(TitleInfoView view) {
        this.view = view;
    }

    @Provides
    public final TitleInfoView getView() {
        return this.view;
    }
}
