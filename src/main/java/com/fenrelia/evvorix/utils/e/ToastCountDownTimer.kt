/*
 * Shows a long, centred Toast as soon as it is constructed, before start() is ever called. The
 * CountDownTimer base then decides when it ends. On a natural finish, onFinish hides the toast,
 * sets isFinished and notifies the listener. cancelTimer hides the toast and stops the timer
 * without notifying the listener, and leaves isFinished false.
 */
package com.fenrelia.evvorix.utils.e

import android.content.Context
import android.content.res.Resources
import android.os.CountDownTimer
import android.view.Gravity
import android.widget.TextView
import android.widget.Toast
import com.fenrelia.evvorix.utils.consume

/**
 * Toast提醒Timer
 */
class ToastCountDownTimer(millisInFuture: Long, countDownInterval: Long, title: String, context: Context, private val mTimerLister: ToastFinishListener) : CountDownTimer(millisInFuture, countDownInterval) {
    private var isFinished: Boolean = false
    private var toast: Toast? = null

    init {
        showToast(context, title)
    }

    private fun showToast(context: Context, title: String) {
        toast = Toast.makeText(context, title, Toast.LENGTH_LONG)
        toast!!.setGravity(Gravity.CENTER, 0, 0)
        // 居中显示
        try {
            // This looks up the platform's own message id to centre the text inside the default
            // toast layout. Any failure, such as a null toast view, is passed to consume, and the
            // toast is still shown.
            val v = Resources.getSystem()
                    .getIdentifier("message", "id", "android")
            // Get the Message TextView
            val message = toast!!.view!!.findViewById<TextView>(v)
            (message as TextView).gravity = Gravity.CENTER
        } catch (e: Exception) {
            consume(e.toString())
        }

        toast?.show()
    }

    override fun onTick(millisUntilFinished: Long) {

    }

    override fun onFinish() {
        this.isFinished = true
        toast?.cancel()
        mTimerLister.onTimerFinished()
    }

    fun isFinished(): Boolean {
        return isFinished
    }

    fun cancelTimer() {
        toast?.cancel()
        cancel()
    }


    interface ToastFinishListener {

        fun onTimerFinished()
    }
}
