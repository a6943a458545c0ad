/*
 * RxJava error callback that prints each received throwable's stack trace; exposes one shared
 * instance.
 */
package com.fenrelia.evvorix.fragment

import rx.functions.Action1

internal class PrintErrorAction3<T> : Action1<Throwable> {

    override fun call(throwable: Throwable) {
        throwable.printStackTrace()
    }

    companion object {

        val instance = PrintErrorAction3<Any>()
    }
}
