/*
 * A loading dialog that shows a frame animation with an optional message. The animation starts as
 * soon as the dialog is built, not when it is shown. Its window is marked not focusable, so key
 * events go to the window behind it.
 */
package com.fenrelia.evvorix.view

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import com.fenrelia.evvorix.R

/**
 * 加载中Dialog
 */

class LiveLoadingDialog : Dialog {

    /**
     * A theme id of 0 lets Dialog use its default theme.
     */
    constructor(context: Context) : this(context, 0)

    constructor(context: Context, themeResId: Int) : super(context, themeResId) {
        setContentView(LayoutInflater.from(context).inflate(R.layout.dialog_live_loading_view, null))
        val loading_img = findViewById<ImageView>(R.id.loading_img)!!
        loading_img.setImageResource(R.drawable.loading_frame)
        // 通过ImageView对象拿到显示的AnimationDrawable
        val frameAnimation = loading_img.drawable as AnimationDrawable
        frameAnimation.start()
        window!!.setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
    }

    /**
     * Takes a string resource id; the overload below takes literal text.
     */
    fun setLoadingMsg(msgId: Int) {
        val loading_tv = findViewById<TextView>(R.id.loading_tv)!!
        loading_tv.setText(msgId)
    }

    fun setLoadingMsg(msg: String) {
        val loading_tv = findViewById<TextView>(R.id.loading_tv)!!
        loading_tv.text = msg
    }

    /**
     * Nothing here makes the message visible again, so later setLoadingMsg calls stay hidden.
     */
    fun setMsgGone() {
        val loading_tv = findViewById<TextView>(R.id.loading_tv)!!
        loading_tv.visibility = View.GONE
    }

}
