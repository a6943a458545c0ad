/*
 * Lets the user attach an email address to the current member account. The caller passes the main
 * account type and, optionally, an address to prefill. For phone or email main accounts,
 * onCreate() shows an email-only form; for other types it shows an email-plus-password form. Both
 * forms validate on click and then call requestBind(), which sends an email-type bind request and,
 * on success, opens EmailCheckOverAty flagged as a bind flow.
 */
package com.fenrelia.evvorix.mine.activity

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.fenrelia.evvorix.R
import com.fenrelia.evvorix.activity.BaseActivity
import com.fenrelia.evvorix.bean.MemberInfo
import com.fenrelia.evvorix.remote.PortalRepository
import com.fenrelia.evvorix.utils.ButtonStateBinder
import com.fenrelia.evvorix.utils.CommonUtils
import com.fenrelia.evvorix.utils.LoadingSubscriber
import com.fenrelia.evvorix.utils.ToastUtils
import com.fenrelia.evvorix.utils.startActivityWithExtras
import kotlinx.android.synthetic.main.aty_bind_email.*
import swl.com.requestframe.memberSystem.requestBody.Bind
import swl.com.requestframe.memberSystem.response.BaseResponse

class BindEmailAty : BaseActivity() {

    /**
     * 外部使用此API获取到Extra Key
     */
    companion object {
        /**
         * Other classes can read these keys to build the intent, but only this class can reassign
         * them.
         */
        var typeKey = "type"
            private set
        var valueKey = "value"
            private set
    }

    /**
     * The caller must put a Bind.BindAccount under typeKey, or this cast fails on first access.
     */
    val mainType: Bind.BindAccount by lazy {
        intent.getSerializableExtra(typeKey) as Bind.BindAccount
    }
    val accountValue: String? by lazy {
        intent.getStringExtra(valueKey)
    }

    /**
     * 发送绑定请求到服务器
     * @param email 要绑定的邮箱
     * @param password 密码，主帐号为手机或邮箱时为空
     * @param type 主帐号类型
     */
    fun requestBind(email: String, password: String?, type: Bind.BindAccount) {
        // Uses the logged-in member's uid and ties the request to this activity's lifecycle. Only
        // success is handled here, and it leads to openEmailCheckOver().
        PortalRepository.getIns().memberApi()
                .bind(MemberInfo.userInfo.uid, Bind.BindType.email, email, password,
                        true, null, null, type, null, null, "")
                .compose(this.bindToLifecycle<BaseResponse>())
                .subscribe(object : LoadingSubscriber<BaseResponse>(this@BindEmailAty) {
                    override fun onSuccess(t: BaseResponse) {
                        openEmailCheckOver()
                    }
                })
    }

    /**
     * 主帐号为手机或邮箱时，只需输入邮箱
     */
    fun setupEmailInput() {
        mLayoutPwd.visibility = View.GONE
        // In this form the button depends only on emptiness, so any non-empty text enables it; the
        // email format is checked on click.
        ButtonStateBinder.observeText(mEditEmail).subscribe { s ->
            mButtonCommit.isEnabled = !s.isEmpty()
            mButtonCommit.alpha = if (s.isEmpty()) 0.6f else 1.0f
        }
        mButtonCommit.setOnClickListener {
            val email = mEditEmail.text.toString()
            if (!CommonUtils.isValidEmail(email)) {
                ToastUtils.showToast(R.string.register_mail_input_error)
                return@setOnClickListener
            }
            requestBind(email, null, mainType)
        }
    }

    /**
     * 初始化邮箱和密码验证方式
     */
    fun setupEmailPasswordInput() {
        ButtonStateBinder.bindInputs(mEditEmail, mEditPassword, mButtonCommit)
        mButtonCommit.setOnClickListener {
            val email = mEditEmail.text.toString()
            val password = mEditPassword.text.toString()
            // The email is checked before the password, so if both are invalid only the email
            // toast appears, and no request is sent.
            if (!CommonUtils.isValidEmail(email)) {
                ToastUtils.showToast(R.string.register_mail_input_error)
                return@setOnClickListener
            }
            if (!CommonUtils.isAlphanumericPassword(password)) {
                ToastUtils.showToast(R.string.pwd_input_error)
                return@setOnClickListener
            }
            requestBind(email, password, mainType)
        }
    }

    /**
     * 打开邮箱验证结果页面，并标记为绑定流程
     */
    fun openEmailCheckOver() {
        // This activity is not finished, so it stays below the result page.
        this.startActivityWithExtras(EmailCheckOverAty::class.java) {
            it.putExtra(EmailCheckOverAty.getBindExtraKey(), true)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.aty_bind_email)
        // The form is chosen after setContentView() because both setup methods use the layout's
        // views. Phone and email main accounts skip the password.
        when (mainType) {
            Bind.BindAccount.phone, Bind.BindAccount.email -> {
                setupEmailInput()
            }
            else -> {
                setupEmailPasswordInput()
            }
        }
        // The address is prefilled after the form is set up, so it goes into whichever form was
        // chosen.
        if (!TextUtils.isEmpty(accountValue)) {
            mEditEmail.setText(accountValue)
        }
    }
}
