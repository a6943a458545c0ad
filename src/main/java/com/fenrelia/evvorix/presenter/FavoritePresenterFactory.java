/*
 * Dagger factory that builds a FavoritePresenter in two steps. The constructor receives the
 * activity and the SpecialDescView from their providers, then the members injector fills the
 * remaining dependencies on the new instance. Each get() call yields a separate presenter.
 */
package com.fenrelia.evvorix.presenter;

import com.fenrelia.evvorix.activity.BaseActivity;
import com.fenrelia.evvorix.mvp.contract.SpecialDescContract;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class FavoritePresenterFactory implements Factory<FavoritePresenter> {
    /**
     * Runs the setter injection on each presenter this factory constructs.
     */
    private final MembersInjector<FavoritePresenter> membersInjector;

    private final Provider<BaseActivity> contextProvider;

    private final Provider<SpecialDescContract.SpecialDescView> viewProvider;

    public FavoritePresenterFactory(MembersInjector<FavoritePresenter> membersInjector, Provider<BaseActivity> contextProvider, Provider<SpecialDescContract.SpecialDescView> viewProvider) {
        // These asserts only run when the JVM has assertions enabled. Otherwise null providers are
        // stored unchecked and fail later, in get().
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
        assert viewProvider != null;
        this.viewProvider = viewProvider;
    }

    /**
     * Same as calling the constructor, but returns the result typed as the Factory interface.
     */
    public static Factory<FavoritePresenter> create(MembersInjector<FavoritePresenter> membersInjector, Provider<BaseActivity> contextProvider, Provider<SpecialDescContract.SpecialDescView> viewProvider) {
        return new FavoritePresenterFactory(membersInjector, contextProvider, viewProvider);
    }

    @Override
    public FavoritePresenter get() {
        // Injection runs after the constructor, so the constructor cannot use the VodDao;
        // setMVodDao has been called before get() returns.
        return MembersInjectors.injectMembers(membersInjector, new FavoritePresenter(contextProvider.get(), viewProvider.get()));
    }
}
