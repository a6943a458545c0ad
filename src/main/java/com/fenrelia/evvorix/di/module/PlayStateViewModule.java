/*
 * Keeps a Context and a PlayStateView from the constructor; only the view is read back, through
 * getView, which returns the same reference, null included.
 */
package com.fenrelia.evvorix.di.module;

import android.content.Context;
import com.fenrelia.evvorix.mvp.contract.page.PlayStateContract.PlayStateView;

public final class PlayStateViewModule {
	private final Context context;
	private final PlayStateView view;
	public PlayStateViewModule(Context context, PlayStateView view) {
		this.context = context;
		this.view = view;
	}
	
	public final PlayStateView getView() {
		return view;
	}
}
