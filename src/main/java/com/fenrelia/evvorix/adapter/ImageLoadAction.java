/*
 * Success handler for a shelve poster request: for each emitted ShelvePoster it loads the poster's
 * file URL into the ImageView it holds, with the default drawable as placeholder.
 */
package com.fenrelia.evvorix.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import kotlin.jvm.internal.Intrinsics;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenrelia.evvorix.R;
import com.fenrelia.evvorix.utils.image.ImageLoader;

import rx.functions.Action1;

import swl.com.requestframe.entity.ShelvePoster;

final class ImageLoadAction implements Action1<ShelvePoster> {
    final BaseViewHolder holder;
    final ImageView imageView;

    ImageLoadAction(BaseViewHolder baseViewHolder, ImageView imageView) {
        this.holder = baseViewHolder;
        this.imageView = imageView;
    }

    @Override
    public final void call(ShelvePoster shelvePoster) {
        // The context comes from the row's root view rather than from an adapter field, so this
        // action needs only the view holder and the target view.
        View view = this.holder.convertView;
        Intrinsics.checkExpressionValueIsNotNull(view, "helper.convertView");
        Context context = view.getContext();
        Intrinsics.checkExpressionValueIsNotNull(context, "helper.convertView.context");
        Intrinsics.checkExpressionValueIsNotNull(shelvePoster, "poster");
        ImageLoader.INSTANCE.loadImage(context, shelvePoster.getFileUrl(), this.imageView, R.drawable.default_drawable);
    }
}
