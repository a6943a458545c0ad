/*
 * Kotlin no-argument callback that, when invoked, finishes the given context if it is an Activity
 * and returns Unit; any other context is left as it is.
 */
package com.fenrelia.evvorix.remote;

import android.app.Activity;
import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ActivityFinisher extends Lambda implements Function0 {
	final Context context;

	ActivityFinisher(Context context) {
		super(0);
		this.context = context;
	}

	public final void finishActivity() {
		if (this.context instanceof Activity) {
			((Activity) this.context).finish();
		}

	}

	public Object invoke() {
		this.finishActivity();
		return Unit.INSTANCE;
	}
}
