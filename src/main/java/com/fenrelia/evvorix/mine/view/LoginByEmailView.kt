/*
 * Shows the email-and-password login form and forwards its actions to the hosting LoginAty.
 * Sign-in, forgot password and register all call back into that activity, and the keyboard's done
 * key on the password field triggers the same sign-in click.
 */
package com.fenrelia.evvorix.mine.view

import android.content.Context
import android.view.LayoutInflater
import android.view.inputmethod.EditorInfo
import com.fenrelia.evvorix.R
import com.fenrelia.evvorix.mine.activity.LoginAty
import com.fenrelia.evvorix.utils.ButtonStateBinder
import com.zhy.autolayout.AutoRelativeLayout
import kotlinx.android.synthetic.main.layout_login_by_email.view.*

/**
 * 邮箱登录控件
 */
class LoginByEmailView : AutoRelativeLayout {
    // The context must be a LoginAty, since each listener casts to it and the cast throws
    // otherwise.
    constructor(context: Context) : super(context){

        LayoutInflater.from(context).inflate(R.layout.layout_login_by_email,this)
        setBackgroundColor(resources.getColor(R.color.color_f5f5f5))


        mEditPwd.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                mButtonCommit.performClick()
            }
            // Consumes every editor action on the password field, not only done.
            true
        }

        // 绑定按钮状态禁用/启用效果
        ButtonStateBinder.bindEnabledState(mEditEmail, mEditPwd, mButtonCommit)

        textForgetPassword.setOnClickListener {
            (context as LoginAty).openFindPwd()
        }

        textSignUp.setOnClickListener {
            (context as LoginAty).openRegister()
        }

        // Sends the raw field text as typed; no checks are made here before the call.
        mButtonCommit.setOnClickListener {
            val account = mEditEmail.text.toString()
            val pwd = mEditPwd.text.toString()
            (context as LoginAty).loginWithAccount(account, pwd)
        }
        // 第三方登录按钮,点击暂无处理
        loginAtyWcButton.setOnClickListener {

        }
        loginAtyFbButton.setOnClickListener {

        }
        loginAtyTwImg.setOnClickListener {

        }
    }
}
