package com.fenrelia.evvorix.base.context

import android.content.Context
import com.fenrelia.evvorix.base.BaseAPP

/**
 * 上下文Holder
 */

class AppContextHolder(private val context: Context) {

    fun getApp(): BaseAPP {
        // Throws ClassCastException if the application object is not a BaseAPP.
        return context.applicationContext as BaseAPP
    }

    fun getContext(): Context {
        return context
    }
}
