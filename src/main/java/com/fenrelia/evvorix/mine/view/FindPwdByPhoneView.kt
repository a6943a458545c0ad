/*
 * Collects a country code and phone number for password recovery, checks them, and asks
 * SmsCodeManager to send a code before opening FindEditPwdAty. The host FindPwdAty picks the
 * country and pushes it back through setNationCode and setNationName. The commit button reads
 * those labels plus the typed number, and the keyboard's done key reuses the same click path.
 */
package com.fenrelia.evvorix.mine.view

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.inputmethod.EditorInfo
import android.widget.LinearLayout
import com.fenrelia.evvorix.R
import com.fenrelia.evvorix.activity.BaseActivity
import com.fenrelia.evvorix.mine.activity.FindEditPwdAty
import com.fenrelia.evvorix.mine.activity.FindPwdAty
import com.fenrelia.evvorix.sms.SmsCodeManager
import com.fenrelia.evvorix.utils.ButtonStateBinder
import com.fenrelia.evvorix.utils.CommonUtils
import com.fenrelia.evvorix.utils.startActivityWithExtras
import com.fenrelia.evvorix.utils.ToastUtils
import com.zhy.autolayout.AutoLinearLayout
import kotlinx.android.synthetic.main.layout_find_pwd_by_phone.view.*

/**
 * FindPwdAty 中通过手机号找回密码的控件
 */
class FindPwdByPhoneView : AutoLinearLayout {
    // Must be built with a context that is a FindPwdAty, which is also cast to BaseActivity on
    // commit; any other context makes those casts throw.
    constructor(context: Context) : super(context) {
        LayoutInflater.from(context).inflate(R.layout.layout_find_pwd_by_phone, this)
        orientation = LinearLayout.VERTICAL
        setBackgroundColor(resources.getColor(R.color.color_f5f5f5))
        mTextArea.setOnClickListener {
            (context as FindPwdAty).selectNation()
        }

        // 初始化控件监听
        setupInputListeners()

        // Checks run in order: empty number first, then whether the number fits the chosen code;
        // only when both pass is an SMS requested.
        mButtonCommit.setOnClickListener {
            if (TextUtils.isEmpty(mEditPhone.text)) {
                ToastUtils.showToast(R.string.forget_phone_account_hint)
                return@setOnClickListener
            }

            // Drops the first character of the code label, so "+44" yields "44"; the label needs
            // at least that one leading character.
            val nationCode = mTextNationCode.text.subSequence(1, mTextNationCode.text.length).toString()
            val phone = mEditPhone.text.toString()

            if (!CommonUtils.isValidPhoneNumber(nationCode, phone)) {
                ToastUtils.showToast(R.string.phone_country_mismatch_error)
                return@setOnClickListener
            }
            checkAccountAndProceed()

        }
    }


    /**
     * 初始化控件监听
     */
    fun setupInputListeners() {
        // 绑定按钮状态禁用/启用效果
        ButtonStateBinder.bindEnabledState(mEditPhone, mButtonCommit)

        // 设置软键盘提交键的点击事件
        mEditPhone.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                // Routes the done key through the commit listener so the same checks apply.
                mButtonCommit.performClick()
            }
            // Returns true for every action, so the field consumes all editor actions, not only
            // done.
            true
        }
    }


    // 发送短信验证码,成功后跳转到修改密码页面
    private fun checkAccountAndProceed() {
        // Re-reads both fields at send time, with the same one-character strip as the commit
        // check.
        val areaCode = mTextNationCode.text.subSequence(1, mTextNationCode.text.length).toString()
        val phone = mEditPhone.text.toString()
        val activity = context as BaseActivity
        SmsCodeManager.instance.sendCodeSilently(activity, phone, areaCode, SmsCodeManager.instance.typeThree,
            object : SmsCodeManager.SmsListener {
                override fun onResult(result: Boolean) {
                    // On a false result nothing happens here and the user stays on this screen.
                    if (result) {
                        activity.startActivityWithExtras(FindEditPwdAty::class.java) { intent ->
                            intent.putExtra(FindEditPwdAty.getAreaCodeKey(), areaCode)
                            intent.putExtra(FindEditPwdAty.getPhoneNumberKey(), phone)
                        }
                    }
                }
            })
    }

    /**选中国家区域码*/
    fun setNationCode(code: String) {
        // The stored text keeps its leading character, which commit later strips.
        mTextNationCode.text = code
    }

    /**选中国家区域名称*/
    fun setNationName(name: String) {
        mTextArea.text = name
    }
}
