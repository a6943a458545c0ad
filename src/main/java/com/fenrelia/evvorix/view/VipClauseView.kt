/*
 * Lays out its own clause content vertically and centered, and turns the policy text into an
 * underlined link. Tapping the link opens UserPolicyAty with the type key set to "vip_policy".
 */
package com.fenrelia.evvorix.view

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.fenrelia.evvorix.R
import com.fenrelia.evvorix.activity.BaseActivity
import com.fenrelia.evvorix.activity.UserPolicyAty
import com.fenrelia.evvorix.utils.startActivityWithExtras
import kotlinx.android.synthetic.main.layout_vip_clause_view.view.*

class VipClauseView(context: Context?, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_vip_clause_view, this, true)
        orientation = LinearLayout.VERTICAL
        gravity = Gravity.CENTER
        mTextPolicy.paintFlags = Paint.UNDERLINE_TEXT_FLAG//下划线
        mTextPolicy.paint.isAntiAlias = true//抗锯齿
        // The context is cast to BaseActivity, so this view must be inflated with a BaseActivity
        // context, or the click throws ClassCastException.
        mTextPolicy.setOnClickListener {
            (context as BaseActivity).startActivityWithExtras(UserPolicyAty::class.java, {
                it.putExtra(UserPolicyAty.getTypeKey(), "vip_policy")
            })
        }
    }
}
