/*
 * Dagger members injector for LoginAty. It keeps a PreferenceStore provider and a LoginPresenter
 * provider. On every injectMembers call it takes one value from each and passes it to the
 * activity: the store first through injectProperties, then the presenter through injectPresenter.
 */
package com.fenrelia.evvorix.mine.activity;

import com.fenrelia.evvorix.presenter.LoginPresenter;
import com.fenrelia.evvorix.utils.PreferenceStore;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginAtyMembersInjector implements MembersInjector<LoginAty> {
    private final Provider<PreferenceStore> utilsProvider;

    private final Provider<LoginPresenter> dataProvider;

    public LoginAtyMembersInjector(
            Provider<PreferenceStore> utilsProvider, Provider<LoginPresenter> dataProvider) {
        // The asserts only check when assertions are enabled; without them a null provider is
        // stored and surfaces later as a failure in injectMembers.
        assert utilsProvider != null;
        this.utilsProvider = utilsProvider;
        assert dataProvider != null;
        this.dataProvider = dataProvider;
    }

    public static MembersInjector<LoginAty> create(
            Provider<PreferenceStore> utilsProvider, Provider<LoginPresenter> dataProvider) {
        return new LoginAtyMembersInjector(utilsProvider, dataProvider);
    }

    @Override
    public void injectMembers(LoginAty instance) {
        // Null targets are rejected before any provider is consulted.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.injectProperties(utilsProvider.get());
        instance.injectPresenter(dataProvider.get());
    }
}
