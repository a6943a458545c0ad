/*
 * Lets the user edit a nickname and returns it to the caller as an activity result. The required
 * "nick" extra fills the field, with the cursor placed at the end. Commit checks the text with
 * CommonUtils.isValidNickname; on failure it shows a toast and stays open, otherwise it returns
 * RESULT_OK with the text under "nick". The title bar's back action and the system back key both
 * return RESULT_CANCELED. The keyboard is opened 200 ms after creation.
 */
package com.fenrelia.evvorix.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.inputmethod.InputMethodManager
import com.fenrelia.evvorix.R
import com.fenrelia.evvorix.utils.ButtonStateBinder
import com.fenrelia.evvorix.utils.CommonUtils
import com.fenrelia.evvorix.utils.ToastUtils
import kotlinx.android.synthetic.main.aty_enter_nick.*
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit

class EditNickNameAty : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.aty_enter_nick)
        // The !! throws if the caller sends no "nick" extra; an empty string leaves the field
        // blank.
        val nick = intent.getStringExtra("nick")!!
        if (nick.isNotEmpty()) {
            mEditNick.setText(nick)
            mEditNick.setSelection(nick.length)
        }
        titleBar.setOnBackListener({ cancelEdit() })
        mButtonCommit.setOnClickListener {
            if (CommonUtils.isValidNickname(mEditNick.text.toString()).not()) {
                ToastUtils.showToast(R.string.user_center_name_error)
            } else {
                val data = Intent()
                data.putExtra("nick", mEditNick.text.toString())
                setResult(Activity.RESULT_OK, data)
                finish()
            }
        }
        ButtonStateBinder.bind(mEditNick, mButtonCommit)

        // bindToLifecycle drops the timer if the activity's lifecycle ends before it fires.
        Observable.timer(200, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .compose(this.bindToLifecycle())
                .subscribe {
                    //强制开启输入法
                    val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                    // This toggles rather than shows, so a keyboard that is already open would
                    // close.
                    imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS)
                }
    }

    private fun cancelEdit() {
        setResult(Activity.RESULT_CANCELED)
        finish()
    }

    /**
     * Replaces the default back handling so the caller always gets RESULT_CANCELED.
     */
    override fun onBackPressed() {
        cancelEdit()
    }
}
