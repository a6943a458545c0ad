/*
 * Validates a phone registration form held by the view and submits it, and also sends and checks
 * SMS verification codes through SmsCodeManager. The view's fields are read fresh on each call:
 * description is the phone number, category the area code, subtitle the code and title the
 * password. submitRegister runs checkPassword before doRegister, and verifyPhoneCode runs
 * checkPhone before checkCodeLength. A failed check shows a toast on the hosting BaseActivity and
 * stops the action.
 */
package com.fenrelia.evvorix.presenter2

import com.fenrelia.evvorix.R
import com.fenrelia.evvorix.activity.BaseActivity
import com.fenrelia.evvorix.bean.MemberInfo
import com.fenrelia.evvorix.fragment.BaseFragment
import com.fenrelia.evvorix.mvp.contract.page.TitleInfoContract
import com.fenrelia.evvorix.remote.PortalRepository
import com.fenrelia.evvorix.sms.SmsCodeManager
import com.fenrelia.evvorix.utils.CommonUtils
import com.fenrelia.evvorix.utils.ToastUtils
import com.fenrelia.evvorix.utils.consume
import com.fenrelia.evvorix.utils.getStringById
import com.fenrelia.evvorix.view.LoadingDialog
import rx.Subscriber
import swl.com.requestframe.memberSystem.response.BaseResponse

class RegisterPresenter : TitleInfoContract.TitleInfoPresenter {
    override fun showLoading() {

    }

    override fun hideLoading() {

    }

    private var fragment: BaseFragment? = null
    private var view: TitleInfoContract.TitleInfoView? = null

    /**
     * Listener for requestSmsCode that only logs whether the code was sent.
     */
    class SmsCodeListener : SmsCodeManager.SmsListener {
        override fun onResult(isSuccess: Boolean) {
            if (isSuccess) {
                consume("get sms code ok!~")
            } else {
                consume("get sms code error!~")
            }
        }
    }


    fun getFragment(): BaseFragment {
        return fragment!!
    }

    fun getView(): TitleInfoContract.TitleInfoView {
        return view!!
    }

    /**
     * The loading dialog appears in onStart and is hidden in onCompleted or onError, so it closes
     * on a success, a server error code or a failed request.
     */
    private fun doRegister() {
        PortalRepository.getInstance().registerByPhone((fragment!!.activity), view!!.description, view!!.title,
                view!!.category, MemberInfo.userInfo.uid, view!!.subtitle, null).compose<BaseResponse>(fragment!!.bindToLifecycle<BaseResponse>()).subscribe(object : Subscriber<BaseResponse>() {
            public override fun onCompleted() {
                LoadingDialog.hidden()
            }

            public override fun onError(e: Throwable) {
                consume("onError:" + e.toString())
                LoadingDialog.hidden()
                ToastUtils.show(R.string.register_fail)
            }

            public override fun onNext(baseResponse: BaseResponse) {
                consume("result:\n" + baseResponse.toString())
                // Return code "0" is success and tells the view to hide loading, and any other
                // code becomes a localized toast.
                if ("0" == baseResponse.returnCode) {
                    ToastUtils.show(R.string.register_success)
                    view!!.hideLoading()
                } else {
                    CommonUtils.showLocalizedToast(fragment!!.activity, baseResponse.returnCode)
                }
            }

            public override fun onStart() {
                LoadingDialog.show(fragment!!.activity!!.fragmentManager)
            }
        })
    }

    override fun submitRegister() {
        if (checkPassword()) {
            doRegister()
        }
    }

    override fun checkPassword(): Boolean {
        if (!CommonUtils.isAlphanumericPassword(view!!.title)) {
            (fragment!!.activity as BaseActivity).showToast(getStringById(R.string.pwd_input_error))
            return false
        }
        return true
    }

    override fun verifyPhoneCode() {
        if (checkPhone() && checkCodeLength()) {
            // The view's showLoading is called only when SmsCodeManager reports success, and a
            // failed verification does nothing here.
            SmsCodeManager.instance.verifyCode((fragment!!.activity as BaseActivity), view!!.description, view!!.category, view!!.subtitle,
                    object : SmsCodeManager.SmsListener {
                        override fun onResult(isSuccess: Boolean) {
                            if (isSuccess) {
                                view!!.showLoading()
                            }
                        }
                    })
        }
    }

    override fun checkCodeLength(): Boolean {
        // Exactly four characters are accepted, so "123" and "12345" are both rejected.
        if (view!!.subtitle.length != 4) {
            (fragment!!.activity as BaseActivity).showToast(getStringById(R.string.register_phone_code_standard))
            return false
        }
        return true
    }

    fun requestSmsCode() {
        consume("code:" + view!!.category + " phone:" + view!!.description)
        // typeOne and titleView are passed straight to SmsCodeManager, which sends the code for
        // the current phone and area code.
        SmsCodeManager.instance.sendCode((fragment!!.activity as BaseActivity), view!!.description, view!!.category,
                SmsCodeManager.instance.typeOne, view!!.titleView, SmsCodeListener())
    }

    override fun checkPhone(): Boolean {
        val phone = view!!.description
        val areaCode = view!!.category
        var phoneHintStringId = -1
        // Checks run in order and the first failure picks the hint: empty, then non-digits, then a
        // number that does not fit the area code.
        if (phone.isEmpty()) {
            phoneHintStringId = R.string.register_phone_hint
        } else if (!CommonUtils.isDigitsOnly(phone)) {
            phoneHintStringId = R.string.register_phone_input_error
        } else if (!CommonUtils.isValidPhoneNumber(areaCode.substring(1, areaCode.length), phone)) {
            phoneHintStringId = R.string.phone_country_mismatch_error
        } else {
            return true
        }
        (fragment!!.activity as BaseActivity).showToast(getStringById(phoneHintStringId))
        return false
    }

}
