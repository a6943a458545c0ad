/*
 * Custom view that shows six membership perks, each with an icon and a text, as either the VIP set
 * or the SVIP set. The set is chosen once in the constructor from an XML attribute. Because the
 * only constructor takes an AttributeSet, the view is meant to be inflated from layout XML.
 * Tapping the activation-code row opens ActivationCodeAty for a result, which requires the host
 * context to be a BaseActivity.
 */
package com.fenrelia.evvorix.mine.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.fenrelia.evvorix.R
import com.fenrelia.evvorix.activity.BaseActivity
import com.fenrelia.evvorix.constants.AppConstants
import com.fenrelia.evvorix.mine.activity.ActivationCodeAty
import com.fenrelia.evvorix.utils.startActivityForResult
import com.zhy.autolayout.AutoLinearLayout
import kotlinx.android.synthetic.main.layout_member_right.view.*

/**
 * Description:VIP/SVIP权益自定义View
 */
class MemberRightView : AutoLinearLayout {

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        orientation = LinearLayout.VERTICAL
        LayoutInflater.from(context).inflate(R.layout.layout_member_right, this)
        val typedArray = context.theme.obtainStyledAttributes(attrs, R.styleable.MemberRightView, 0, 0)
        // Reads index 0 of the MemberRightView styleable; when the attribute is absent the default
        // 1 applies, which selects the SVIP branch.
        val type = typedArray.getInt(0, 1)
        // The typed array is recycled right after the one read it is needed for, before the
        // branch.
        typedArray.recycle()
        // Only the value 0 gives the VIP set; any other value, such as 1 or 2, falls through to
        // SVIP.
        if (type == 0) {
            mImgTip1.setImageResource(R.drawable.invite_icon_hot)
            mImgTip2.setImageResource(R.drawable.invite_icon_concessions)
            mImgTip3.setImageResource(R.drawable.invite_icon_nowthis)
            mImgTip4.setImageResource(R.drawable.invite_icon_interact)
            mImgTip5.setImageResource(R.drawable.invite_icon_speed)
            mImgTip6.setImageResource(R.drawable.invite_icon_skip)
            mTextTip1.setText(R.string.vip_tip1)
            mTextTip2.setText(R.string.vip_tip2)
            mTextTip3.setText(R.string.vip_tip3)
            mTextTip4.setText(R.string.vip_tip4)
            mTextTip5.setText(R.string.vip_tip5)
            mTextTip6.setText(R.string.vip_tip6)
        } else {
            // The SVIP set reuses several VIP icons in a different order and adds the sharing icon
            // in the first slot.
            mImgTip1.setImageResource(R.drawable.invite_icon_sharing)
            mImgTip2.setImageResource(R.drawable.invite_icon_speed)
            mImgTip3.setImageResource(R.drawable.invite_icon_hot)
            mImgTip4.setImageResource(R.drawable.invite_icon_interact)
            mImgTip5.setImageResource(R.drawable.invite_icon_nowthis)
            mImgTip6.setImageResource(R.drawable.invite_icon_skip)
            mTextTip1.setText(R.string.svip_tip1)
            mTextTip2.setText(R.string.svip_tip2)
            mTextTip3.setText(R.string.svip_tip3)
            mTextTip4.setText(R.string.svip_tip4)
            mTextTip5.setText(R.string.svip_tip5)
            mTextTip6.setText(R.string.svip_tip6)
        }
        // The cast throws ClassCastException if the view is hosted outside a BaseActivity; the
        // lambda returns the intent unchanged and adds no extras.
        mLayoutActiveCode.setOnClickListener { (context as BaseActivity).startActivityForResult(ActivationCodeAty::class.java, AppConstants.INSTANCE.minWidth) { intent -> intent } }
    }
}
