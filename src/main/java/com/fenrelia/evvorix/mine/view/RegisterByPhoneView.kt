/*
 * Phone registration form in two steps: request an SMS code for a phone number, then verify that
 * code and move on to EnterPwdAty. Sending and submitting both read the nation code from its label
 * after stripping the first character, then validate locally before calling SmsCodeManager. A
 * successful verification forwards the phone, area code, check code and the host's from-login
 * flag, then finishes the host. The nation picker is opened through the host, so the context must
 * be a RegisterAty that is also a BaseActivity; setNationCode and setNationName write the picked
 * values back into the labels.
 */
package com.fenrelia.evvorix.mine.view

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.inputmethod.EditorInfo
import com.fenrelia.evvorix.R
import com.fenrelia.evvorix.activity.BaseActivity
import com.fenrelia.evvorix.mine.activity.EnterPwdAty
import com.fenrelia.evvorix.mine.activity.RegisterAty
import com.fenrelia.evvorix.sms.SmsCodeManager
import com.fenrelia.evvorix.utils.ButtonStateBinder
import com.fenrelia.evvorix.utils.CommonUtils
import com.fenrelia.evvorix.utils.consume
import com.fenrelia.evvorix.utils.getStringById
import com.fenrelia.evvorix.utils.startActivityWithExtras
import com.fenrelia.evvorix.utils.ToastUtils
import com.zhy.autolayout.AutoRelativeLayout
import kotlinx.android.synthetic.main.layout_register_by_phone.view.*

/**
 * @packaage com.fenrelia.evvorix.mine.view
 *
 */
class RegisterByPhoneView(context: Context) : AutoRelativeLayout(context) {

    /**
     * 初始化
     */
    init {
        LayoutInflater.from(context).inflate(R.layout.layout_register_by_phone, this)
        setBackgroundColor(resources.getColor(R.color.color_f5f5f5))
        // Done on the code field triggers the same path as the commit button; returning true
        // consumes every editor action, not only Done.
        mEditCode.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                mButtonCommit.performClick()
            }
            true
        }
        // Nation selection is delegated to the host activity, which makes the RegisterAty cast a
        // precondition of this view.
        mTextNation.setOnClickListener {
            (context as RegisterAty).openSelectNation()
        }
        mTextSend.setOnClickListener {
            // Drops the label's first character, for example "+86" becomes "86"; the label must
            // hold at least one character or subSequence throws.
            val nationCode = mTextNationCode.text.subSequence(1, mTextNationCode.text.length).toString()
            val phone = mEditNumber.text.toString()

            // The send path checks only emptiness and the nation match; the digits-only rule is
            // applied only on submit.
            if (TextUtils.isEmpty(phone)) {
                ToastUtils.showShortResId(R.string.forget_phone_account_hint)
                return@setOnClickListener
            }

            if (!CommonUtils.isValidPhoneNumber(nationCode, phone)) {
                ToastUtils.showShortResId(R.string.phone_country_mismatch_error)
                return@setOnClickListener
            }

            sendSmsCode(nationCode, phone)
        }
        mButtonCommit.setOnClickListener {
            val phone = mEditNumber.text.toString()
            val nationCode = mTextNationCode.text
                    .subSequence(1, mTextNationCode.text.length).toString()
            val code = mEditCode.text.toString()
            // All validation and toasts for submit are handled inside registerIfValid.
            registerIfValid(phone, nationCode, code)
        }
        // The underline below the number field takes the theme color while that field has focus
        // and the grey color otherwise.
        mEditNumber.setOnFocusChangeListener { v, hasFocus ->
            line3.setBackgroundColor(resources.getColor(if (hasFocus) R.color.evvorix_theme_color else R.color.color_e3e3e3))
        }
        ButtonStateBinder.bind(mEditNumber, mEditCode, mButtonCommit)
    }

    /**
     * 注册
     */
    private fun registerIfValid(phone: String, nationCode: String, code: String) {
        // Because && short-circuits, a bad phone shows only the phone toast; the code is checked
        // only when the phone passes, and verification runs only when both pass.
        if (isValidPhone(phone, nationCode) && isValidCheckCode(code)) {
            SmsCodeManager.instance.verifyCode(context as BaseActivity, phone, nationCode, code, object : SmsCodeManager.SmsListener {
                override fun onResult(result: Boolean) {
                    // When the result is false, this listener does nothing and the form stays
                    // open.
                    if (result) {
                        (context as BaseActivity).startActivityWithExtras(EnterPwdAty::class.java
                        ) {
                            it.putExtra("phone", phone)
                            it.putExtra("areaCode", nationCode)
                            it.putExtra("checkCode", code)
                            // Copies the from-login flag from the host's own intent, defaulting to
                            // false when it is absent.
                            it.putExtra(RegisterAty.getFromLoginKey(), (context as BaseActivity).intent.getBooleanExtra(RegisterAty.getFromLoginKey(), false))
                        }
                        (context as BaseActivity).finish()
                    }
                }
            })
        }
    }

    // Only the length is checked, so exactly 4 characters of any kind pass, e.g. "12a4".
    private fun isValidCheckCode(code: String) = if (code.length != 4) {
        ToastUtils.showShortText(getStringById(R.string.register_phone_code_standard))
        false
    } else {
        true
    }

    /**
     * 效验手机号是否合法
     */
    private fun isValidPhone(phone: String, nationCode: String) = when {
        // Conditions are tested in order, and the first failure shows its toast and returns false.
        phone.isEmpty() -> {
            ToastUtils.showShortText(getStringById(R.string.register_phone_hint))
            false
        }
        !CommonUtils.isDigitsOnly(phone) -> {
            ToastUtils.showShortText(getStringById(R.string.register_phone_input_error))
            false
        }
        !CommonUtils.isValidPhoneNumber(nationCode, phone) -> {
            ToastUtils.showShortText(getStringById(R.string.phone_country_mismatch_error))
            false
        }
        else -> true
    }

    /**
     * 发送验证码
     */
    private fun sendSmsCode(nationCode: String, phone: String) {
        // Passes mTextSend and typeOne to the manager together with the phone and nation code.
        SmsCodeManager.instance.sendCode(context as BaseActivity, phone, nationCode, SmsCodeManager.instance.typeOne, mTextSend, object : SmsCodeManager.SmsListener {
            override fun onResult(result: Boolean) {
                // The result only goes to consume as a text message; this view shows nothing
                // further.
                this.consume(if (result) "get sms code ok!~" else "get sms code error!~")
            }
        })
    }

    /**
     * 设置国家码
     */
    fun setNationCode(str: String) {
        // The value is stored as given, and later reads drop its first character.
        mTextNationCode.text = str
    }

    /**
     * 设置国家名称
     */
    fun setNationName(str: String) {
        mTextNation.text = str
    }
}
