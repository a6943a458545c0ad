/*
 * Final step of binding a phone number. The user sets a password, which is sent in a phone-type
 * bind request together with the phone, check code, nation and main account type received in the
 * intent. On success the screen shows a toast, returns to UserCenterAty and closes itself.
 */
package com.fenrelia.evvorix.mine.activity

import android.content.Intent
import android.os.Bundle
import com.fenrelia.evvorix.R
import com.fenrelia.evvorix.activity.BaseActivity
import com.fenrelia.evvorix.bean.MemberInfo
import com.fenrelia.evvorix.remote.PortalRepository
import com.fenrelia.evvorix.utils.ButtonStateBinder
import com.fenrelia.evvorix.utils.CommonUtils
import com.fenrelia.evvorix.utils.LoadingSubscriber
import com.fenrelia.evvorix.utils.ToastUtils
import com.fenrelia.evvorix.utils.startActivityWithExtras
import kotlinx.android.synthetic.main.aty_bind_input_pwd.*
import swl.com.requestframe.memberSystem.requestBody.Bind
import swl.com.requestframe.memberSystem.response.BaseResponse

class BindInputPwdAty : BaseActivity() {

    /**
     * 外部使用此API获取到Extra Key
     */
    companion object {
        var mainTypeKey = "main_type"
            private set
        var phoneKey = "phone"
            private set
        var checkCodeKey = "check_code"
            private set
        var nationKey = "nation"
            private set
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.aty_bind_input_pwd)
        // The extras are read once here. The main type extra must be present for the cast to
        // succeed, while the string extras are passed on even when null.
        val mainType = intent.getSerializableExtra(mainTypeKey) as Bind.BindAccount
        val phone = intent.getStringExtra(phoneKey)
        val checkCode = intent.getStringExtra(checkCodeKey)
        val nation = intent.getStringExtra(nationKey)
        ButtonStateBinder.bindPasswordButton(mEditPwd,mButtonBind)
        mButtonBind.setOnClickListener {
            val pwd = mEditPwd.text.toString()
            // A password that fails the alphanumeric check shows a toast and sends nothing.
            if (!CommonUtils.isAlphanumericPassword(pwd)) {
                ToastUtils.showToast(R.string.pwd_input_error)
                return@setOnClickListener
            }
            // The check code from the intent is passed as the last argument, and nation is passed
            // after the phone number and password.
            PortalRepository.getIns().memberApi()
                    .bind(MemberInfo.userInfo.uid,Bind.BindType.phone,phone,pwd,true,nation,
                            null,mainType,null,null,checkCode)
                    .compose(bindToLifecycle<BaseResponse>())
                    .subscribe(object : LoadingSubscriber<BaseResponse>(this@BindInputPwdAty){
                        override fun onSuccess(response: BaseResponse) {
                            // 提示绑定成功，回到用户中心
                            ToastUtils.showToast(R.string.bind_success)
                            // FLAG_ACTIVITY_CLEAR_TOP removes any activities above an existing
                            // UserCenterAty in the task, and finish() closes this activity as
                            // well.
                            this@BindInputPwdAty.startActivityWithExtras(UserCenterAty::class.java){
                                it.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                                it
                            }
                            finish()
                        }
                    })
        }
    }
}
