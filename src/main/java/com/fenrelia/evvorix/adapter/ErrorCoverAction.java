/*
 * Error handler for SpecialDescAdapter's poster request; it ignores the Throwable and sets
 * img_cover in the held row to the default program background, the same drawable the loader uses
 * as placeholder.
 */
package com.fenrelia.evvorix.adapter;

import com.chad.library.adapter.base.BaseViewHolder;
import com.fenrelia.evvorix.R;

import rx.functions.Action1;

final class ErrorCoverAction implements Action1<Throwable> {
    final BaseViewHolder holder;

    ErrorCoverAction( BaseViewHolder baseViewHolder) {

        this.holder = baseViewHolder;
    }

    @Override
    public final void call(Throwable th) {
        this.holder.setImageResource(R.id.img_cover, R.drawable.bg_program_default);
    }
}
