/*
 * Lets the user type a coupon code and submit it through the injected AddCouponPresenter.
 * initViews wires the submit button, keeps it dimmed and disabled until the text has at least two
 * characters, and toggles the soft keyboard 200 ms after setup. onPause cancels the presenter's
 * countdown before the base class pauses.
 */
package com.fenrelia.evvorix.activity

import android.content.Context
import android.text.Editable
import android.text.TextUtils
import android.view.inputmethod.InputMethodManager
import com.fenrelia.evvorix.R
import com.fenrelia.evvorix.base.view.BaseView
import com.fenrelia.evvorix.di.component.AddCouponComponent
import com.fenrelia.evvorix.di.module.AddCouponModule
import com.fenrelia.evvorix.mvp.contract.CouponContract
import com.fenrelia.evvorix.presenter.AddCouponPresenter
import com.fenrelia.evvorix.utils.ButtonStateBinder
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.android.synthetic.main.aty_add_coupon.*
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.functions.Action1

class AddCouponAty : BaseActivity2(), CouponContract.CouponView {

    /**
     * Built on first access, from injectDependencies or getComponentObject, with this activity
     * handed to the module.
     */
    val mComponent: AddCouponComponent by lazy {
        getAppComponent().addCouponSubcomponent.module(AddCouponModule(this)).build()
    }

    override fun getLayoutId(): Int {
        return R.layout.aty_add_coupon
    }

    override fun injectDependencies() {
        mComponent.inject(this)
    }

    override fun setPresenter(presenter: CouponContract.CouponPresenterContract) {}

    @Inject
    lateinit var mPresenter: AddCouponPresenter

    override fun getMvpPresenter(): Any {
        return mPresenter
    }

    override fun getComponentObject(): Any {
        return mComponent
    }

    override fun initViews() {
        btnSubmit.setOnClickListener {
            // Blank text is never sent, even if the button is reached while it should be disabled.
            if (!TextUtils.isEmpty(atvView.text.toString())) {
                mPresenter.addCoupon(atvView.text.toString())
            }
        }

        // The submit button is enabled only once at least two characters are entered
        ButtonStateBinder
                .textChanges(atvView)
                .subscribe(object : Action1<Editable> {
                    override fun call(t: Editable?) {
                        // Lengths 0 and 1 leave the button disabled at alpha 0.6; typing "AB"
                        // enables it at full alpha.
                        if (t?.length==0||t?.length!!<2) {
                            btnSubmit.alpha = 0.6f
                            btnSubmit.isEnabled = false
                        } else {
                            btnSubmit.alpha = 1f
                            btnSubmit.isEnabled = true
                        }
                    }
                })

        // The delay runs on the main thread, and bindToLifecycle ties the subscription to the
        // activity's lifecycle so the keyboard call follows it.
        Observable.timer(200, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .compose(bindToLifecycle<Long>())
                .subscribe(object : Action1<Long> {
                    override fun call(t: Long?) {
                        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS)
                    }
                })
    }

    override fun onPause() {
        // Cancelled on every pause, before super.onPause runs.
        mPresenter.cancelCountdown()
        super.onPause()
    }

}
