package com.fenrelia.evvorix.view.flow

import android.view.View

/**
 * Gives a TagFlowLayout one tag view per item.
 */
abstract class TagAdapter<T>(private val datas: List<T>) {

    fun getCount(): Int = datas.size

    fun getItem(position: Int): T = datas[position]

    abstract fun getView(parent: FlowLayout, position: Int, t: T): View
}
