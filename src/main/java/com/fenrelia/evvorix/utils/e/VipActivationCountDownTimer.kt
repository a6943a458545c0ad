/*
 * Shows a long, centred VIP activation Toast as soon as it is constructed, with the message chosen
 * by vipType and formatted with activationDays. The CountDownTimer base, once started, ends it
 * through onFinish: this hides the toast, sets isFinished and calls the listener.
 */
package com.fenrelia.evvorix.utils.e

import android.content.Context
import android.content.res.Resources
import android.os.CountDownTimer
import android.view.Gravity
import android.widget.TextView
import android.widget.Toast
import com.fenrelia.evvorix.R
import com.fenrelia.evvorix.app.App
import com.fenrelia.evvorix.utils.consume

/**
 * vip激活提示Toast
 */
class VipActivationCountDownTimer(millisInFuture: Long, countDownInterval: Long, vipType: String, activationDays: Int, context: Context, private val mTimerLister: VipFinishListener) : CountDownTimer(millisInFuture, countDownInterval) {
    private var isFinished: Boolean = false
    private var toast: Toast? = null

    init {
        showActivationToast(context, vipType, activationDays)
    }

    private fun showActivationToast(context: Context, vipType: String, activationDays: Int) {
        val title: String
        // Only the exact lowercase "vip" selects activation_success. Every other value, including
        // other casings, gets activation_success2. Both strings come from the App instance rather
        // than the context that was passed in.
        title = if ("vip" == vipType) {
            App.getInstance().getString(R.string.activation_success, activationDays)
        } else {
            App.getInstance().getString(R.string.activation_success2, activationDays)
        }
        toast = Toast.makeText(context, title, Toast.LENGTH_LONG)
        toast!!.setGravity(Gravity.CENTER, 0, 0)
        // 居中显示
        try {
            // If centring the platform message view fails, the exception text goes to consume and
            // the toast is still shown.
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

    /**
     * Cancelling this way skips onFinish, so the listener is never called and isFinished stays
     * false.
     */
    fun cancelTimer() {
        toast?.cancel()
        cancel()
    }


    interface VipFinishListener {

        fun onTimerFinished()
    }
}
