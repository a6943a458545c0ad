/*
 * Handles a failed poster load by printing the stack trace and showing the default program
 * drawable.
 */
package com.fenrelia.evvorix.adapter

import android.widget.ImageView
import com.fenrelia.evvorix.R
import rx.functions.Action1

class PosterErrorCallback(private val view: ImageView) : Action1<Throwable> {
    override fun call(throwable: Throwable) {
        throwable.printStackTrace()
        view.setImageResource(R.drawable.bg_program_default)
    }
}
