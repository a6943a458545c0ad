/*
 * Dagger factory that constructs a fresh ExchangePresenter on each get(), pulling the activity and
 * exchange view from its two providers at call time.
 */
package com.fenrelia.evvorix.presenter;

import javax.inject.Provider;

import com.fenrelia.evvorix.activity.BaseActivity;
import com.fenrelia.evvorix.mvp.contract.ExchangeContract;

import dagger.internal.Factory;

public final class ExchangePresenterFactory implements Factory<ExchangePresenter> {

	private final Provider<BaseActivity> contextProvider;

	private final Provider<ExchangeContract.ExchangeView> viewProvider;

	/**
	 * The asserts guard against null providers only when the JVM has assertions enabled; otherwise
	 * a null provider fails at get().
	 */
	public ExchangePresenterFactory(Provider<BaseActivity> contextProvider, Provider<ExchangeContract.ExchangeView> viewProvider) {
		assert contextProvider != null;
		this.contextProvider = contextProvider;
		assert viewProvider != null;
		this.viewProvider = viewProvider;
	}

	@Override
	public ExchangePresenter get() {
		return new ExchangePresenter(contextProvider.get(), viewProvider.get());
	}

	/**
	 * Static convenience that just calls the constructor.
	 */
	public static Factory<ExchangePresenter> create(Provider<BaseActivity> contextProvider, Provider<ExchangeContract.ExchangeView> viewProvider) {
		return new ExchangePresenterFactory(contextProvider, viewProvider);
	}
}
