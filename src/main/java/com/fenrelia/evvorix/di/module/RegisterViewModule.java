/*
 * Holds the RegisterView passed at construction; getView returns that same reference, null
 * included.
 */
package com.fenrelia.evvorix.di.module;

import com.fenrelia.evvorix.mvp.contract.RegisterContract.RegisterView;

public final class RegisterViewModule {
	private final RegisterView view;
	public RegisterViewModule(RegisterView view) {
		this.view = view;
	}
	public final RegisterView getView() {
		return view;
	}
}
