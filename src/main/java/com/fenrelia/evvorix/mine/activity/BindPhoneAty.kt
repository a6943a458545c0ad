/*
 * Binds a phone number to the signed-in member after the user verifies an SMS code. onCreate fills
 * a default country and lets the user pick another through SelectNationAty, whose result is
 * handled in onActivityResult. The code button checks the number, saves it in nationCode and
 * phoneNumber and sends a code. The next button verifies the entered code and hands it to
 * submitBind, which either binds at once and returns to UserCenterAty or forwards everything to
 * BindInputPwdAty.
 */
package com.fenrelia.evvorix.mine.activity

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.inputmethod.EditorInfo
import com.fenrelia.evvorix.R
import com.fenrelia.evvorix.activity.BaseActivity
import com.fenrelia.evvorix.activity.SelectNationAty
import com.fenrelia.evvorix.bean.MemberInfo
import com.fenrelia.evvorix.remote.PortalRepository
import com.fenrelia.evvorix.sms.SmsCodeManager
import com.fenrelia.evvorix.utils.ButtonStateBinder
import com.fenrelia.evvorix.utils.CommonUtils
import com.fenrelia.evvorix.utils.LoadingSubscriber
import com.fenrelia.evvorix.utils.ToastUtils
import com.fenrelia.evvorix.utils.consume
import com.fenrelia.evvorix.utils.startActivityWithExtras
import kotlinx.android.synthetic.main.aty_bind_phone.*
import rx.functions.Action1
import swl.com.requestframe.memberSystem.requestBody.Bind
import swl.com.requestframe.memberSystem.response.BaseResponse

class BindPhoneAty:BaseActivity() {

    companion object {
        val typeExtraKey = "type"
    }

    /**
     * Only the code button fills these two fields. If the phone field is edited after a code is
     * sent, verification and binding still use the old values until a new code is requested.
     */
    var nationCode: String = " "
    var phoneNumber: String = " "

    /**
     * For phone or email, the bind request is sent here with Bind.BindType.phone and the verified
     * code. Any other account type goes on to BindInputPwdAty with the same country, number and
     * code.
     */
    private fun submitBind(account: Bind.BindAccount, smsCode: String) {
        if (account == Bind.BindAccount.phone || account == Bind.BindAccount.email) {
            PortalRepository.getApiClient().memberService
                    .bindAccount(MemberInfo.userInfo.uid,
                            Bind.BindType.phone,
                            phoneNumber,
                            null,
                            false,
                            nationCode,
                            null, account, null, null, smsCode)
                    .compose(bindToLifecycle())
                    .subscribe(object : LoadingSubscriber<BaseResponse>(this@BindPhoneAty) {
                        // On success the member sees a toast and is taken back to the user center.
                        override fun onSuccess(t: BaseResponse) {
                            ToastUtils.showToast(R.string.bind_success)
                            navigateToUserCenter()
                        }

                    })
        } else {
            // other account types still need the password before binding
            this.startActivityWithExtras(BindInputPwdAty::class.java) {
                it.putExtra(BindInputPwdAty.mainTypeKey, account)
                it.putExtra(BindInputPwdAty.nationKey, nationCode)
                it.putExtra(BindInputPwdAty.phoneKey, phoneNumber)
                it.putExtra(BindInputPwdAty.checkCodeKey, smsCode)
            }
        }
    }

    /**
     * Sends the code request; mTextCode and a SendCodeCallback are handed to SmsCodeManager along
     * with the number.
     */
    fun sendSmsCode(nationCode: String,
                    phone: String) {
        val type = SmsCodeManager.instance.typeTwo
        SmsCodeManager.instance.sendCode(this, phone, nationCode, type, mTextCode, SendCodeCallback())
    }


    /**
     * ClearTopFlagAction adds FLAG_ACTIVITY_CLEAR_TOP, so an existing UserCenterAty in the task is
     * brought forward with the screens above it finished; finish() then closes this screen as
     * well.
     */
    fun navigateToUserCenter() {
        this.startActivityWithExtras(UserCenterAty::class.java, ClearTopFlagAction)
        finish()
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request 2 from the nation picker, returning RESULT_NATION with data, updates the
        // labels. Other results keep the current country.
        if (requestCode == 2 && resultCode == SelectNationAty.RESULT_NATION && data != null) {
            mTextNation.text = data.getStringExtra("register_nation")
            mTextNationCode.text = "+" + data.getStringExtra("register_code")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.aty_bind_phone)

        // Done on the code field acts like tapping next. The listener returns true for every
        // action, so each keyboard action counts as handled.
        mEditCode.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                mButtonNext.performClick()
            }
            true
        }

        mEditPhone.setOnFocusChangeListener { _, hasFocus ->
            line1.setBackgroundColor(
                    resources.getColor(if (hasFocus) R.color.evvorix_theme_color else R.color.color_e3e3e3))
        }

        // Fills the country labels from the countryCodes result; a failure only prints a stack
        // trace, leaving the labels unchanged.
        PortalRepository.getApiClient().countryCodes
                .compose(bindToLifecycle())
                .subscribe({ countryCodeData ->
                    mTextNation.text = countryCodeData.getChineseName()
                    mTextNationCode.text = countryCodeData.getCountryCode()
                }, PrintErrorAction)

        mTextNation.setOnClickListener {
            val intent = Intent(this, SelectNationAty::class.java)
            startActivityForResult(intent, 2)
        }

        mTextCode.setOnClickListener {
            // Drops the first character of the code label, the "+" that onActivityResult prepends,
            // so "+44" becomes "44".
            val code = mTextNationCode.text.subSequence(1, mTextNationCode.text.length).toString()
            val number = mEditPhone.text.toString()
            if (TextUtils.isEmpty(number)) {
                ToastUtils.showToast(R.string.forget_phone_account_hint)
                return@setOnClickListener
            }
            // Nothing is stored or sent unless CommonUtils accepts the number for the chosen
            // country.
            if (!CommonUtils.isValidPhoneNumber(code, number)) {
                ToastUtils.showToast(R.string.phone_country_mismatch_error)
                return@setOnClickListener
            }
            nationCode = code
            phoneNumber = number
            sendSmsCode(code, number)
        }


        ButtonStateBinder.bindButtonState(mEditPhone, mEditCode, mButtonNext)

        mButtonNext.setOnClickListener {
            // The length is checked before trimming, so " 123" passes with 4 characters and is
            // verified as "123".
            if (null == mEditCode.text || 4 != mEditCode.text.length) {
                ToastUtils.showToast(R.string.register_phone_code_standard)
                return@setOnClickListener
            }
            val code = mEditCode.text.toString().trim()
            SmsCodeManager.instance.verifyCode(this, phoneNumber, nationCode, code, object : SmsCodeManager.SmsListener {
                override fun onResult(isSuccess: Boolean) {
                    if (isSuccess) {
                        // The launching intent must carry a Bind.BindAccount under typeExtraKey,
                        // otherwise this cast fails; a failed verification does nothing.
                        val account = this@BindPhoneAty.intent.getSerializableExtra(typeExtraKey) as Bind.BindAccount
                        submitBind(account, code)
                    }
                }
            })
        }

    }

    override fun onDestroy() {
        super.onDestroy()
    }

    private object PrintErrorAction : Action1<Throwable> {
        override fun call(throwable: Throwable) {
            throwable.printStackTrace()
        }
    }

    /**
     * Passed to startActivityWithExtras to add the clear-top flag to the intent it builds.
     */
    private object ClearTopFlagAction: (Intent) -> Intent{
        override fun invoke(intent: Intent): Intent {
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            return intent
        }
    }


    /**
     * Passes a fixed success or failure text to consume.
     */
    class SendCodeCallback internal constructor() : SmsCodeManager.SmsListener {
        override fun onResult(isSuccess: Boolean) {
            this.consume(if (isSuccess) "get sms code ok!~" else "get sms code error!~")
        }
    }

}
