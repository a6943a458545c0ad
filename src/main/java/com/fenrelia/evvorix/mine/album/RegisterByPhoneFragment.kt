/*
 * Runs the phone-number registration screen: the text fields are exposed to the injected
 * RegisterPresenter through the TitleInfoView getters, and every button hands its work to that
 * presenter. The Dagger component is built lazily and shared by inject() and getComponentObject(),
 * so the presenter exists only after inject() has run. The country picker returns a name and code
 * through onActivityResult, and these fill the labels the presenter later reads. showLoading swaps
 * the first panel for the second, and hideLoading leaves for LoginAty and finishes the host
 * activity.
 */
package com.fenrelia.evvorix.mine.album

import android.content.Intent
import android.view.View
import android.widget.TextView
import com.fenrelia.evvorix.R
import com.fenrelia.evvorix.activity.SelectNationAty
import com.fenrelia.evvorix.base.view.BaseView
import com.fenrelia.evvorix.di.component.PersonalInfoComponent
import com.fenrelia.evvorix.di.component.PlaceholderComponent
import com.fenrelia.evvorix.di2.BaseFragmentModule
import com.fenrelia.evvorix.di2.RegisterByPhoneModule
import com.fenrelia.evvorix.fragment.BaseMvpFragment
import com.fenrelia.evvorix.mine.activity.LoginAty
import com.fenrelia.evvorix.mvp.contract.page.TitleInfoContract
import com.fenrelia.evvorix.presenter2.RegisterPresenter
import com.fenrelia.evvorix.utils.ButtonStateBinder
import javax.inject.Inject
import kotlinx.android.synthetic.main.frag_register_by_phone.*

class RegisterByPhoneFragment : BaseMvpFragment(), TitleInfoContract.TitleInfoView {

    // Filled only when inject() calls mComponent.inject(this); reading it earlier, from a listener
    // or getPresenter(), throws UninitializedPropertyAccessException.
    @Inject
    lateinit var mPresenter: RegisterPresenter
    // Assigned to registerFragGetCode in initViews, so getTitleView() fails if it is called before
    // initViews has run.
    lateinit var getVerifyCode: TextView
    // Request code sent with the picker intent and matched again in onActivityResult.
    private val requestNationCode = 1000
    companion object {
        /**
         * Held in the companion, so every instance accepts the same picker result code, which
         * getResultCode() exposes.
         */
        private var resultNationCode = 3
        fun getResultCode() = resultNationCode
    }

    // Each getter returns the field's current text with the ends trimmed, so " 12345 " comes back
    // as "12345".
    override fun getDescription() = registerFragPhoneNumber.text.toString().trim()

    override fun getSubtitle() = registerFragVerifyCode.text.toString().trim()

    override fun getTitle() = registerFragPwd.text.toString().trim()

    // This label gets a leading "+" from onActivityResult, so the category string includes that
    // sign.
    override fun getCategory() = registerFragNationCode.text.toString().trim()

    override fun getTitleView(): TextView {
        return getVerifyCode
    }

    //采用Dragger2的注入方式
    val mComponent: PersonalInfoComponent by lazy {
        // Runs on the first access of mComponent; later calls to inject() and getComponentObject()
        // reuse the same component.
        getComponent(PlaceholderComponent::class.java).getPersonalInfoSubcomponent()
                .setExtraModule(BaseFragmentModule(this))
                .module(RegisterByPhoneModule(this))
                .build()
    }

    override fun getLayoutId() = R.layout.frag_register_by_phone

    override fun lazyLoad() {
        if (isUserVisible && !isLoaded) {

        }
    }

    override fun getPresenter(): BaseView {
        return mPresenter
    }

    override fun inject() {
        mComponent.inject(this)
    }

    override fun getComponentObject(): Any {
        return mComponent
    }

    override fun initViews() {
        //初始化控件
        getVerifyCode = registerFragGetCode
        ButtonStateBinder.bind(registerFragPhoneNumber, registerFragVerifyCode, registerFragNext)

        //设置监听器
        registerFragCountry.setOnClickListener {
            val intent = Intent(activity, SelectNationAty::class.java)
            startActivityForResult(intent, requestNationCode)
        }

        registerFragGetCode.setOnClickListener {
            // An SMS code is requested only when the presenter's checkPhone() returns true.
            if (mPresenter.checkPhone()) {
                mPresenter.requestSmsCode()
            }
        }
        registerFragNext.setOnClickListener {
            mPresenter.verifyPhoneCode()
        }
        registerFragSubmit.setOnClickListener {
            mPresenter.submitRegister()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // All three checks must pass, so a different result code or a null intent leaves both
        // labels unchanged.
        if (requestCode == requestNationCode && resultCode == resultNationCode && data != null) {
            registerFragCountry.text = data.getStringExtra("register_nation")
            registerFragNationCode.text = "+" + data.getStringExtra("register_code")
        }
    }

    override fun setPresenter(presenter: TitleInfoContract.TitleInfoPresenter) {

    }

    override fun showLoading() {
        // The first panel is hidden and the second is shown.
        registerFrag1.visibility = View.GONE
        registerFrag2.visibility = View.VISIBLE
    }

    override fun hideLoading() {
        val intent = Intent(context, LoginAty::class.java)
        // FLAG_ACTIVITY_CLEAR_TOP removes any activities above an existing LoginAty in the task
        // instead of stacking a new copy on top of them.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        startActivity(intent)
        activity!!.finish()
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDestroy() {
        // The presenter's hideLoading() runs before the fragment's own teardown in
        // super.onDestroy().
        mPresenter.hideLoading()
        super.onDestroy()
    }

}
