/*
 * Fills a UserInfoFragment's presenter field. The constructor or create stores a
 * MsgCenterPresenter Provider, and each injectMembers call takes a value from it and hands it to
 * injectPresenter, which rejects null. A null fragment is refused with NullPointerException.
 */
package com.fenrelia.evvorix.fragment;

import com.fenrelia.evvorix.mvp.presenter.page.MsgCenterPresenter;

import javax.inject.Provider;

public final class UserInfoFragment_MembersInjector implements dagger.MembersInjector<UserInfoFragment> {
    public static dagger.MembersInjector<UserInfoFragment> create(Provider<MsgCenterPresenter> presenterProvider) {
        return new UserInfoFragment_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(UserInfoFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            ((UserInfoFragment) instance).injectPresenter(this.presenterProvider.get());
        }
    }

    private final Provider<MsgCenterPresenter> presenterProvider;

    
    public UserInfoFragment_MembersInjector(Provider<MsgCenterPresenter> presenter) {
        // The assert is checked only when assertions are enabled; otherwise a null Provider fails
        // on its first get.
        assert  presenter != null ;

        this.presenterProvider = presenter;

    }
}
