/*
 * Rx error callback for poster loading that ignores the error and shows default_drawable in the
 * captured image view.
 */
package com.fenrelia.evvorix.adapter;

import android.widget.ImageView;

import com.fenrelia.evvorix.R;

import rx.functions.Action1;

final class PosterErrorAction<T> implements Action1 {
    final ImageView view;

    PosterErrorAction(ImageView imageView) {
        this.view = imageView;
    }

    public final void showPlaceholder(Throwable th) {
        view.setImageResource(R.drawable.default_drawable);
    }

	@Override
	public void call(Object t) {
		// The cast expects a Throwable, which is what an Rx error callback receives.
		showPlaceholder((Throwable) t);
	}
}
