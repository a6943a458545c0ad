/*
 * Email registration form that inflates its own layout and, on commit, checks the email and then
 * the password locally before sending a registerByEmail request with the current member uid and
 * the typed code. The request is tied to the host activity's DESTROY event and runs through a
 * LoadingSubscriber. On success it opens EmailCheckOverAty and finishes the host. The host context
 * must be a BaseActivity, because it is cast for both lifecycle binding and navigation.
 */
package com.fenrelia.evvorix.mine.view

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import com.fenrelia.evvorix.R
import com.fenrelia.evvorix.activity.BaseActivity
import com.fenrelia.evvorix.bean.MemberInfo
import com.fenrelia.evvorix.mine.activity.EmailCheckOverAty
import com.fenrelia.evvorix.remote.PortalRepository
import com.fenrelia.evvorix.utils.ButtonStateBinder
import com.fenrelia.evvorix.utils.CommonUtils
import com.fenrelia.evvorix.utils.LoadingSubscriber
import com.fenrelia.evvorix.utils.startActivityWithExtras
import com.fenrelia.evvorix.utils.ToastUtils
import com.trello.rxlifecycle.android.ActivityEvent
import com.zhy.autolayout.AutoRelativeLayout
import kotlinx.android.synthetic.main.layout_register_by_email.view.*
import swl.com.requestframe.memberSystem.response.BaseResponse

/**
 * @desc    邮箱注册
 * @packaage com.fenrelia.evvorix.mine.view
 *
 */
class RegisterByEmailView(context: Context) : AutoRelativeLayout(context) {

    /**
     * 初始化
     */
    init {
        LayoutInflater.from(context).inflate(R.layout.layout_register_by_email, this)
        setBackgroundColor(resources.getColor(R.color.color_f5f5f5))
        // Links the commit button's state to the email and password inputs; the code field is only
        // read at click time.
        ButtonStateBinder.bind(mEditEmail, mEditPwd, mButtonCommit)
        mButtonCommit.setOnClickListener {
            val email = mEditEmail.text.toString()
            val pwd = mEditPwd.text.toString()
            val emailCode = mEditCode.text.toString()
            // Checks run email first, then password; only the first failure shows a toast, and no
            // request is sent in either case.
            if (!CommonUtils.isValidEmail(email)) {
                ToastUtils.showShortResId(R.string.register_mail_input_error)
            } else if (!CommonUtils.isAlphanumericPassword(pwd)) {
                ToastUtils.showShortResId(R.string.pwd_input_error)
            } else {
                // The email code goes to the request exactly as typed, with no local check, so it
                // may be empty.
                PortalRepository.api.registerByEmail(context,
                        email,
                        pwd,
                        MemberInfo.userInfo.uid,
                        emailCode)
                        .compose((context as BaseActivity).bindUntilEvent(ActivityEvent.DESTROY))
                        .subscribe(object : LoadingSubscriber<BaseResponse>(context as Activity) {

                            // Navigates first and then finishes the host, so the registration form
                            // is removed from the back stack.
                            override fun onSuccess(t: BaseResponse) {
                                (context as BaseActivity).startActivityWithExtras(EmailCheckOverAty::class.java
                                ) {
                                    // Marks the opened screen with the key from
                                    // EmailCheckOverAty.getRegisterExtraKey() set to true.
                                    it.putExtra(EmailCheckOverAty.getRegisterExtraKey(), true)
                                }
                                (context as Activity).finish()
                            }
                        })
            }
        }
    }
}
