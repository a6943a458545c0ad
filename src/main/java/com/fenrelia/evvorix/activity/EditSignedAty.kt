/*
 * Lets the user edit a signature and returns it under the "signed" extra as an activity result.
 * The required "signed" extra fills the field. The title view's setting action saves with
 * RESULT_OK, and back cancels. updateSettingState runs once at start and again on every text
 * change, keeping the character counter current and enabling the save action only when the text is
 * not empty.
 */
package com.fenrelia.evvorix.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.inputmethod.InputMethodManager
import com.fenrelia.evvorix.R
import com.fenrelia.evvorix.utils.ButtonStateBinder
import kotlinx.android.synthetic.main.aty_enter_signed.*
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit

class EditSignedAty : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.aty_enter_signed)

        val signed = intent.getStringExtra("signed")!!
        if (signed.isNotEmpty()) {
            mEditSigned.setText(signed)
            mEditSigned.setSelection(signed.length)
        }
        titleView.setOnBackClickListener({ cancelEditing() })
        titleView.setSettingClickListener {
            val data = Intent()
            data.putExtra("signed", mEditSigned.text.toString())
            setResult(Activity.RESULT_OK, data)
            finish()
        }
        // A tap anywhere in the container is forwarded to the text field.
        mEditContainer.setOnClickListener { mEditSigned.performClick() }
        // Returns true only for an Enter key event, marking it as handled; a null event from an
        // IME action button returns false.
        mEditSigned.setOnEditorActionListener { _, _, event -> event?.keyCode == KeyEvent.KEYCODE_ENTER }

        updateSettingState()
        ButtonStateBinder.textChanges(mEditSigned).subscribe { updateSettingState() }

        //强制开启输入法
        Observable.timer(200, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .compose(this.bindToLifecycle()).subscribe {
            val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS)
        }
    }

    private fun updateSettingState() {
        val textNum = mEditSigned.length() //获取当前所有文本的数量
        // 50 appears only in the counter label; this code does not limit the text length.
        val max = 50 //设置能容纳的最大值
        // For example, 12 characters display as "12/50".
        mTextTextNum.text = "$textNum/$max"

        // Empty text greys the save action and makes it unclickable, so an empty signature cannot
        // be saved.
        if (mEditSigned.text.isEmpty()) {
            titleView.setSettingColor(R.color.color_ff999999)
            titleView.settingView.isClickable = false
        } else {
            titleView.setSettingColor(R.color.color_ff333333)
            titleView.settingView.isClickable = true
        }
    }

    private fun cancelEditing() {
        setResult(Activity.RESULT_CANCELED)
        finish()
    }

    /**
     * Back always returns RESULT_CANCELED, even after edits.
     */
    override fun onBackPressed() {
        cancelEditing()
    }
}
