package com.fenrelia.evvorix.base.context

import android.content.Context
import com.fenrelia.evvorix.base.BaseApplication

/**
 * 上下文Holder
 */

class AppContextHolder(private val context: Context) {

    fun getApp(): BaseApplication {
        // Throws ClassCastException if the application object is not a BaseApplication.
        return context.applicationContext as BaseApplication
    }

    fun getContext(): Context {
        return context
    }
}
