/*
 * Shows the phone login form, with a country picker, number and password, and forwards sign-in,
 * forgot password and register to the hosting LoginAty. The activity sets the chosen country
 * through setNationCode and setNationName, and sign-in joins that code with the number into one
 * account string.
 */
package com.fenrelia.evvorix.mine.view

import android.content.Context
import android.view.LayoutInflater
import android.view.inputmethod.EditorInfo
import com.fenrelia.evvorix.R
import com.fenrelia.evvorix.mine.activity.LoginAty
import com.fenrelia.evvorix.utils.ButtonStateBinder
import com.zhy.autolayout.AutoRelativeLayout
import kotlinx.android.synthetic.main.layout_login_by_phone.view.*

/**
 * 电话登录控件
 */
class LoginByPhoneView : AutoRelativeLayout {
    // Needs a LoginAty as context, because each listener casts to it.
    constructor(context: Context) : super(context){
        LayoutInflater.from(context).inflate(R.layout.layout_login_by_phone,this)
        setBackgroundColor(resources.getColor(R.color.color_f5f5f5))

        mEditPwd.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                mButtonCommit.performClick()
            }
            // Returning true consumes every editor action, not only done.
            true
        }

        mTextNation.setOnClickListener {
            (context as LoginAty).openSelectNation()
        }

        // 绑定按钮状态禁用/启用效果
        ButtonStateBinder.bindEnabledState(mEditNumber, mEditPwd, mButtonCommit)


        textForgetPassword.setOnClickListener {
            (context as LoginAty).openFindPwd()
        }

        textSignUp.setOnClickListener {
            (context as LoginAty).openRegister()
        }

        mButtonCommit.setOnClickListener {
            // Strips the label's first character and puts the result before the number, so "+44"
            // and "7000" give the account "447000".
            val nationCode = mTextNationCode.text.subSequence(1, mTextNationCode.text.length).toString()
            val number = mEditNumber.text.toString()
            val pwd = mEditPwd.text.toString()
            (context as LoginAty).loginWithAccount(nationCode + number, pwd)
        }
        // 第三方登录按钮,点击暂无处理
        loginAtyWcButton.setOnClickListener {

        }
        loginAtyFbButton.setOnClickListener {

        }
        loginAtyTwImg.setOnClickListener {

        }
    }

    /**选中国家区域码*/
    fun setNationCode(code:String){
        // Expected to include the leading character that sign-in removes.
        mTextNationCode.text = code
    }

    /**选中国家区域名称*/
    fun setNationName(name:String){
        mTextNation.text = name
    }
}
