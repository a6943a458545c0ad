/*
 * Used as an RxJava error callback, it casts the held view to ImageView and shows the column
 * placeholder drawable whenever the stream fails.
 */
package com.fenrelia.evvorix.fragment

import android.view.View
import android.widget.ImageView
import com.fenrelia.evvorix.R
import rx.functions.Action1

class PosterErrorAction(private val view: View?) : Action1<Throwable> {
    override fun call(t: Throwable?) {
        onError(t)
    }

    fun onError(t: Throwable?) {
        (view as ImageView).setImageResource(R.drawable.column_image_placeholder)
    }

}
