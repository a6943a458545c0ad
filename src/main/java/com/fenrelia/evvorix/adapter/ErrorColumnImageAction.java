/*
 * Error handler for a column poster request: whatever the Throwable, it finds iv_columnImage in
 * the held row and shows the column placeholder drawable, the same one ColumnInfoAdapter passes to
 * ImageLoader on success.
 */
package com.fenrelia.evvorix.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.fenrelia.evvorix.R;

import rx.functions.Action1;

final class ErrorColumnImageAction implements Action1<Throwable> {
    final BaseViewHolder holder;

    ErrorColumnImageAction( BaseViewHolder baseViewHolder) {

        this.holder = baseViewHolder;
    }

    @Override
    public final void call(Throwable th) {
        View view = this.holder.getView(R.id.iv_columnImage);
        ImageView imageView = (ImageView) view;
        imageView.setImageResource(R.drawable.column_image_placeholder);
    }
}
