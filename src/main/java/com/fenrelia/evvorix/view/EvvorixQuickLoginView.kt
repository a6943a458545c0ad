/*
 * A vertical strip of login options, shown inside a BaseActivity. Tapping phone or email starts
 * LoginAty, with email also setting the extra under LoginAty.getEmailLoginKey() to true. Tapping
 * register starts RegisterAty. The WeChat, Facebook and Twitter handlers and the
 * LoginContract.View2 callbacks have empty bodies.
 */
package com.fenrelia.evvorix.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.fenrelia.evvorix.R
import com.fenrelia.evvorix.activity.BaseActivity
import com.fenrelia.evvorix.mine.activity.LoginAty
import com.fenrelia.evvorix.mine.activity.RegisterAty
import com.fenrelia.evvorix.mvp.contract.LoginContract
import com.fenrelia.evvorix.presenter.LoginPresenter
import com.fenrelia.evvorix.utils.startActivityByClass
import com.fenrelia.evvorix.utils.startActivityWithExtras
import com.zhy.autolayout.AutoLinearLayout
import kotlinx.android.synthetic.main.layout_quick_login_view.view.*

class EvvorixQuickLoginView(context: Context, attrs: AttributeSet) : AutoLinearLayout(context, attrs), LoginContract.View2 {
    override val TAG: String get() = "quick login view"

    // The presenter is built on first access, and creating it throws ClassCastException if the
    // context is not a BaseActivity.
    private val loginPresenter by lazy { LoginPresenter(context as BaseActivity, this) }

    override fun setPresenter(presenter: Any) {

    }


    init {
        // Inflating with attachToRoot true adds the layout's children straight into this layout.
        LayoutInflater.from(context).inflate(R.layout.layout_quick_login_view, this, true)
        orientation = LinearLayout.VERTICAL
        mImageWechat.setOnClickListener {//微信

        }
        mImageFacebook.setOnClickListener {//脸书

        }
        mImageTwitter.setOnClickListener {//推特

        }
        mImagePhone.setOnClickListener {//手机号登录
            (context as BaseActivity).startActivityByClass(LoginAty::class.java)
        }
        mImageEmail.setOnClickListener {//邮箱登录
            (context as BaseActivity).startActivityWithExtras(LoginAty::class.java, { it.putExtra(LoginAty.getEmailLoginKey(), true) })
        }

        mTextRegister.setOnClickListener {
            (context as BaseActivity).startActivityByClass(RegisterAty::class.java)
        }
    }

    //登录成功
    override fun loginSuccess() {

    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
    }


}
