/*
 * Receives each ShelvePoster emitted by the poster stream and passes its file URL to ImageLoader,
 * together with the stored ImageView and the default program drawable. The holder is kept only to
 * reach a Context when a poster arrives.
 */
package com.fenrelia.evvorix.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseViewHolder
import com.fenrelia.evvorix.R
import com.fenrelia.evvorix.utils.image.ImageLoader
import rx.functions.Action1
import swl.com.requestframe.entity.ShelvePoster

/**
 * 加载海报回调
 */
class PosterLoadCallback : Action1<ShelvePoster> {

    private val holder: BaseViewHolder
    private val view: ImageView

    constructor(helper: BaseViewHolder, imageView: ImageView) {
        this.holder = helper
        this.view = imageView
    }

    override fun call(poster: ShelvePoster) {
        // The context comes from the holder's item view at call time, not at construction.
        val context = holder.convertView.context
        val posterUrl = poster.fileUrl
        ImageLoader.INSTANCE.loadImage(context, posterUrl, view, R.drawable.bg_program_default)

    }
}
