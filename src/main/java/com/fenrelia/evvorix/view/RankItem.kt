/*
 * Custom LinearLayout that inflates item_rank into itself in every constructor and exposes that
 * layout's title TextView and RecyclerView to callers.
 */
package com.fenrelia.evvorix.view

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView

import com.fenrelia.evvorix.R

class RankItem : LinearLayout {
    /**
     * Both lookups are lazy and run only on first access, after the constructor has inflated
     * item_rank; the !! throws if the layout lacks the id.
     */
    val title: TextView by lazy {
        findViewById<TextView>(R.id.itemRankTitle)!!
    }
    val recyclerView: RecyclerView by lazy {
        findViewById<RecyclerView>(R.id.itemRankList)!!
    }


    constructor(context: Context) : super(context) {
        LayoutInflater.from(context).inflate(R.layout.item_rank, this)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        LayoutInflater.from(context).inflate(R.layout.item_rank, this)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        LayoutInflater.from(context).inflate(R.layout.item_rank, this)
    }

}
