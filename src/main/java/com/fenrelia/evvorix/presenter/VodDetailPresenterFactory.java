/*
 * Dagger factory that produces a VodDetailPresenter in two steps: it constructs the presenter with
 * the activity and SpecialPlayView from their providers, then runs the members injector on the new
 * object. Every get() call repeats both steps.
 */
package com.fenrelia.evvorix.presenter;

import com.fenrelia.evvorix.activity.BaseActivity;
import com.fenrelia.evvorix.mvp.contract.SpecialPlayContract;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class VodDetailPresenterFactory implements Factory<VodDetailPresenter> {
    /**
     * Completes each constructed presenter by injecting its remaining dependency.
     */
    private final MembersInjector<VodDetailPresenter> membersInjector;

    private final Provider<BaseActivity> contextProvider;

    private final Provider<SpecialPlayContract.SpecialPlayView> viewProvider;

    /**
     * The null checks here are asserts, active only when the JVM enables assertions.
     */
    public VodDetailPresenterFactory(MembersInjector<VodDetailPresenter> membersInjector, Provider<BaseActivity> contextProvider, Provider<SpecialPlayContract.SpecialPlayView> viewProvider) {
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
        assert viewProvider != null;
        this.viewProvider = viewProvider;
    }

    public static Factory<VodDetailPresenter> create(MembersInjector<VodDetailPresenter> membersInjector, Provider<BaseActivity> contextProvider, Provider<SpecialPlayContract.SpecialPlayView> viewProvider) {
        return new VodDetailPresenterFactory(membersInjector, contextProvider, viewProvider);
    }

    @Override
    public VodDetailPresenter get() {
        // MembersInjectors.injectMembers runs the injector on the instance and returns it. The
        // constructor therefore sees no VodDao, since it is set only after construction.
        return MembersInjectors.injectMembers(membersInjector, new VodDetailPresenter(contextProvider.get(), viewProvider.get()));
    }
}
