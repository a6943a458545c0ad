/*
 * Screen where the user types an activation code and submits it for redemption through an injected
 * ExchangePresenter. The presenter comes from a lazily built Dagger subcomponent, and
 * getComponentObject() returns that same component. initViews() wires the submit button, enables
 * it based on input length and opens the soft keyboard shortly after setup. onPause() stops the
 * presenter's countdown.
 */
package com.fenrelia.evvorix.mine.activity

import android.content.Context
import android.text.TextUtils
import android.view.inputmethod.InputMethodManager
import com.fenrelia.evvorix.R
import com.fenrelia.evvorix.activity.BaseActivity2
import com.fenrelia.evvorix.base.mvp.contract.BasePresenter
import com.fenrelia.evvorix.di.component.ActivationCodeComponent
import com.fenrelia.evvorix.di.module.ActivationCodeModule
import com.fenrelia.evvorix.mvp.contract.ActivationCodeContract
import com.fenrelia.evvorix.presenter.ExchangePresenter
import com.fenrelia.evvorix.utils.ButtonStateBinder
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.android.synthetic.main.aty_activation_code.*
import rx.Observable
import rx.android.schedulers.AndroidSchedulers

class ActivationCodeAty : BaseActivity2(), ActivationCodeContract.View {

    @set:Inject
    lateinit var presenter: ExchangePresenter

    override fun setPresenter(presenter: ActivationCodeContract.Presenter) {
        // Presenter 由注入提供，这里无需处理
    }

    override fun setPresenter(presenter: Any?) {
    }

    /**
     * Built on first access with a module holding this activity, so inject() and
     * getComponentObject() share one component instance.
     */
    private val componentLazy: ActivationCodeComponent by lazy {
        appComponent.getActivationCodeSubcomponent()
                .module(ActivationCodeModule(this)).build()
    }

    override fun inject() {
        componentLazy.inject(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.aty_activation_code
    }

    override fun initViews() {
        btnSubmit.setOnClickListener {
            // The click handler only checks for non-empty input; the two-character minimum comes
            // from disabling the button in the text observer below.
            if (!TextUtils.isEmpty(atvView.text.toString())) {
                presenter.redeemCode(atvView.text.toString())
            }
        }
        // Enables the button only at two or more characters: "A" gives alpha 0.6 and a disabled
        // button, while "AB" gives alpha 1.0 and an enabled one.
        ButtonStateBinder.observeText(atvView).subscribe { s ->
            if (s.isNotEmpty() && s.length >= 2) {
                btnSubmit.alpha = 1.0f
                btnSubmit.isEnabled = true
            } else {
                btnSubmit.alpha = 0.6f
                btnSubmit.isEnabled = false
            }
        }
        // 延迟弹出键盘
        Observable.timer(200, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .compose(this@ActivationCodeAty.bindToLifecycle<Any>())
                .subscribe {
                    (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS)
                }
    }

    override fun getBasePresenter(): BasePresenter {
        return presenter
    }

    override fun getComponentObject(): Any {
        return componentLazy
    }

    override fun onPause() {
        // Stops the presenter's countdown before the base class pause handling runs.
        presenter.cancelCountdown()
        super.onPause()
    }
}
