/*
 * Holds the LoginView passed at construction; getView returns that reference, null included.
 */
package com.fenrelia.evvorix.di.module;

import com.fenrelia.evvorix.mvp.contract.LoginContract.LoginView;

public final class LoginViewModule {
	private final LoginView view;
	public LoginViewModule(LoginView view) {
		this.view = view;
	}
	public final LoginView getView() {
		return view;
	}
}
