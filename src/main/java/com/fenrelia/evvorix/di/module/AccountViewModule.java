/*
 * Holds the AccountView passed at construction and returns that same reference from getView, null
 * included.
 */
package com.fenrelia.evvorix.di.module;

import com.fenrelia.evvorix.mvp.contract.AccountContract.AccountView;

public final class AccountViewModule {
	private final AccountView view;
	public AccountViewModule(AccountView view) {
		this.view = view;
	}
	public final AccountView getView() {
		return view;
	}
}
