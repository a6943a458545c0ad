/*
 * RxJava error callback that shows the column placeholder drawable in the held ImageView, ignoring
 * the throwable.
 */
package com.fenrelia.evvorix.activity

import android.widget.ImageView
import com.fenrelia.evvorix.R
import rx.functions.Action1

class ErrorPlaceholderAction(private val imageView: ImageView) : Action1<Throwable?> {
    override fun call(throwable: Throwable?) {
        imageView.setImageResource(R.drawable.column_image_placeholder)
    }
}
