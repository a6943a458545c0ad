/*
 * Verifies an SMS code sent to a number supplied by the caller, then opens FindEditPwdAty with
 * that number and country code. onCreate reads both values from the intent, sends a code at once
 * and lets mTextCountDown resend it. The commit button checks the code's length and asks
 * SmsCodeManager to verify it before moving on.
 */
package com.fenrelia.evvorix.mine.activity

import android.os.Bundle
import android.text.Editable
import com.fenrelia.evvorix.R
import com.fenrelia.evvorix.activity.BaseActivity
import com.fenrelia.evvorix.sms.SmsCodeManager
import com.fenrelia.evvorix.utils.ButtonStateBinder
import com.fenrelia.evvorix.utils.ToastUtils
import com.fenrelia.evvorix.utils.consume
import com.fenrelia.evvorix.utils.startActivityWithExtras
import kotlinx.android.synthetic.main.aty_check_code.*
import rx.functions.Action1

class CheckCodeAty : BaseActivity() {

    companion object {
        private val nationCodeExtraKey = "nation_code"
        private val phoneNumberExtraKey = "phone_number"
    }

    var nationCode: String = " "
        private set
    var phoneNumber: String = " "
        private set


    fun sendCode() {
        val type = SmsCodeManager.instance.typeThree
        SmsCodeManager.instance.sendCode(this, phoneNumber, nationCode, type, mTextCountDown, SendCodeCallback())
    }


    /**
     * 获取验证码的回调
     */
    class SendCodeCallback internal constructor() : SmsCodeManager.SmsListener {
        override fun onResult(isSuccess: Boolean) {
            this.consume(if (isSuccess) "get sms code ok!~" else "get sms code error!~")
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.aty_check_code)

        // Both extras are required; if either is missing, !! throws and onCreate fails.
        nationCode = intent.getStringExtra(nationCodeExtraKey)!!
        phoneNumber = intent.getStringExtra(phoneNumberExtraKey)!!

        mTextCountDown.setOnClickListener { sendCode() }
        // A code goes out as soon as the screen opens; tapping mTextCountDown sends another one to
        // the same number.
        sendCode()

        mButtonCommit.setOnClickListener {
            // Exactly 4 characters are needed, even though the button is enabled for any non-empty
            // input.
            if (null == mEditCode.text  ||  4 != mEditCode.text.length) {
                ToastUtils.showToast(R.string.register_phone_code_standard)
                return@setOnClickListener
            }

            val input = mEditCode.text.toString().trim()

            // Only a successful check navigates. This screen is not finished, so it stays
            // underneath, and a failed check does nothing here.
            SmsCodeManager.instance.verifyCode(this, phoneNumber, nationCode, input, object : SmsCodeManager.SmsListener {
               override fun onResult(isSuccess: Boolean) {
                   if (isSuccess) {
                       this@CheckCodeAty.startActivityWithExtras(FindEditPwdAty::class.java) {
                           it.putExtra(FindEditPwdAty.getPhoneNumberKey(), phoneNumber)
                           it.putExtra(FindEditPwdAty.getAreaCodeKey(), nationCode)
                       }
                   }
               }
            })
        }

        // When the field has text, the commit button is enabled and fully opaque; when it is
        // empty, the button is disabled and drawn at 0.6 alpha.
        val editCodeChanges = ButtonStateBinder.textChanges(mEditCode)
        editCodeChanges.subscribe(Action1<Editable> {
            if (it.length > 0) {
                mButtonCommit.setEnabled(true)
                mButtonCommit.setAlpha(1.0f)
            }else {
                mButtonCommit.setEnabled(false)
                mButtonCommit.setAlpha(0.6f)
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
    }

}
