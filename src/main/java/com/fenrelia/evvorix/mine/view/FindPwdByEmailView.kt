/*
 * Builds a vertical layout that asks the member API to send a password-reset email. The keyboard's
 * Done action and the commit button both go through the same checks, and only a non-empty,
 * well-formed address reaches sendResetEmail. The request lives only as long as the host activity,
 * and when it succeeds EmailCheckOverAty opens. The Activity passed in must be a BaseActivity,
 * because sendResetEmail casts it.
 */
package com.fenrelia.evvorix.mine.view

import android.app.Activity
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.inputmethod.EditorInfo
import android.widget.LinearLayout
import com.fenrelia.evvorix.R
import com.fenrelia.evvorix.activity.BaseActivity
import com.fenrelia.evvorix.remote.ApiClient
import com.fenrelia.evvorix.mine.activity.EmailCheckOverAty
import com.fenrelia.evvorix.utils.ButtonStateBinder
import com.fenrelia.evvorix.utils.CommonUtils
import com.fenrelia.evvorix.utils.LoadingSubscriber
import com.fenrelia.evvorix.utils.startActivityByClass
import com.fenrelia.evvorix.utils.ToastUtils
import com.trello.rxlifecycle.android.ActivityEvent
import com.zhy.autolayout.AutoLinearLayout
import kotlinx.android.synthetic.main.layout_find_pwd_by_email.view.*
import swl.com.requestframe.memberSystem.response.BaseResponse

class FindPwdByEmailView(context: Activity) : AutoLinearLayout(context) {
    private val activity: Activity = context

    init {
        LayoutInflater.from(activity).inflate(R.layout.layout_find_pwd_by_email, this)
        orientation = LinearLayout.VERTICAL
        setBackgroundColor(resources.getColor(R.color.color_f5f5f5))

        ButtonStateBinder.bind(mEditEmail, mButtonCommit)
        // Done calls performClick so the key and the button share one validation path; the
        // listener returns true for every action, which consumes it.
        mEditEmail.setOnEditorActionListener { _, actionId, _ ->
            //监听回车键
            if (actionId == EditorInfo.IME_ACTION_DONE) mButtonCommit.performClick()
            true
        }
        mButtonCommit.setOnClickListener {
            // An empty field gets its own hint toast before the format check, so blank input never
            // reaches isValidEmail.
            if (TextUtils.isEmpty(mEditEmail.text)) {
                ToastUtils.show(R.string.forget_mail_account_hint)
                return@setOnClickListener
            }
            if (!CommonUtils.isValidEmail(mEditEmail.text.toString())) {
                ToastUtils.show(R.string.register_mail_input_error)
                return@setOnClickListener
            } else {
                sendResetEmail()
            }
        }
    }

    fun getActivityContext(): Activity = activity

    fun sendResetEmail() {
        ApiClient.getInstance().getMemberModel().resetByEmail(mEditEmail.text.toString())
                .compose((activity as BaseActivity).bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(object : LoadingSubscriber<BaseResponse>(activity) {
                    override fun onSuccess(t: BaseResponse) {
                        (getActivityContext() as BaseActivity).startActivityByClass(EmailCheckOverAty::class.java)
                    }
                })
    }
}
