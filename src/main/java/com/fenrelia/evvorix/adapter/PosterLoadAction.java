/*
 * Rx success callback for poster loading. For each ShelvePoster it receives, it loads the poster's
 * file URL into the captured image view with the ImageLoader singleton. The context comes from the
 * holder's item view.
 */
package com.fenrelia.evvorix.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.fenrelia.evvorix.R;
import com.fenrelia.evvorix.utils.image.ImageLoader;

import rx.functions.Action1;

import swl.com.requestframe.entity.ShelvePoster;

final class PosterLoadAction<T> implements Action1 {
    final BaseViewHolder helper;
    final ImageView view;

    PosterLoadAction(BaseViewHolder baseViewHolder, ImageView imageView) {
        this.helper = baseViewHolder;
        this.view = imageView;
    }

    public final void loadPoster(ShelvePoster shelvePoster) {
        View convertView = this.helper.getConvertView();
        Context context = convertView.getContext();
        // Passes default_drawable as the resource argument along with the URL and the target view.
        ImageLoader.INSTANCE.loadImage(context, shelvePoster.getFileUrl(), view, R.drawable.default_drawable);
    }

	@Override
	public void call(Object t) {
		// Each emitted value is cast to ShelvePoster; any other type throws ClassCastException.
		loadPoster((ShelvePoster) t);
	}
}
