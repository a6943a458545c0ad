/*
 * Dagger factory whose get() builds a new ColumnTabPresenter from the activity and channel view
 * supplied by its providers, fetching both again on each call.
 */
package com.fenrelia.evvorix.presenter;

import javax.inject.Provider;

import com.fenrelia.evvorix.activity.BaseActivity;
import com.fenrelia.evvorix.mvp.contract.ChannelContract;

import dagger.internal.Factory;

public final class VipDialogPresenterFactory implements Factory<ColumnTabPresenter> {

	private final Provider<BaseActivity> contextProvider;

	private final Provider<ChannelContract.ChannelView> viewProvider;

	/**
	 * Null providers are caught here only when JVM assertions are on.
	 */
	public VipDialogPresenterFactory(Provider<BaseActivity> contextProvider, Provider<ChannelContract.ChannelView> viewProvider) {
		assert contextProvider != null;
		this.contextProvider = contextProvider;
		assert viewProvider != null;
		this.viewProvider = viewProvider;
	}

	@Override
	public ColumnTabPresenter get() {
		return new ColumnTabPresenter(contextProvider.get(), viewProvider.get());
	}

	/**
	 * Static entry that just calls the constructor.
	 */
	public static Factory<ColumnTabPresenter> create(Provider<BaseActivity> contextProvider, Provider<ChannelContract.ChannelView> viewProvider) {
		return new VipDialogPresenterFactory(contextProvider, viewProvider);
	}
}
