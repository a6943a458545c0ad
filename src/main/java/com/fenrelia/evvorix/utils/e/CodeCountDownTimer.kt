package com.fenrelia.evvorix.utils.e

import android.os.CountDownTimer
import android.widget.TextView
import com.fenrelia.evvorix.R
import com.fenrelia.evvorix.utils.getStringById

/**
 * The "send code" countdown: the text view shows the seconds left and cannot be tapped until the
 * time is up, then offers to send again.
 */
class CodeCountDownTimer(millisInFuture: Long, countDownInterval: Long, private val textView: TextView) :
        CountDownTimer(millisInFuture, countDownInterval) {

    override fun onTick(millisUntilFinished: Long) {
        textView.isClickable = false
        textView.isEnabled = false
        textView.text = "${millisUntilFinished / 1000}s"
    }

    override fun onFinish() {
        textView.isClickable = true
        textView.isEnabled = true
        textView.text = getStringById(R.string.get_code)
    }
}
