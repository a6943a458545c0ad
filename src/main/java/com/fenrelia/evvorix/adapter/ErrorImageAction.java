/*
 * Error handler that ignores the Throwable and puts the default drawable into the ImageView it was
 * built with, matching ImageLoadAction's placeholder.
 */
package com.fenrelia.evvorix.adapter;

import android.widget.ImageView;

import com.fenrelia.evvorix.R;

import rx.functions.Action1;

final class ErrorImageAction implements Action1<Throwable> {
    final ImageView imageView;

    ErrorImageAction( ImageView imageView) {

        this.imageView = imageView;
    }

    @Override
    public final void call(Throwable th) {
        this.imageView.setImageResource(R.drawable.default_drawable);
    }
}
