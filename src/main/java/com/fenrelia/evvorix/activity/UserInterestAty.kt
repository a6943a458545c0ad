/*
 * Lets the user pick interest tags from a flow layout and save them, with the selection held by
 * the injected InterestPresenter2. The select listener pushes each new set of positions into the
 * presenter. The click listener reads that set back to warn when a thirteenth tag is tapped, and
 * the save button calls submit. showInterests builds one fixed-size TagView per InterestInfo and
 * hides the empty view, while showError and showNoWifi both switch that view to NO_WIFI.
 */
package com.fenrelia.evvorix.activity

import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.fenrelia.evvorix.R
import com.fenrelia.evvorix.base.mvp.BaseContract
import com.fenrelia.evvorix.di2.UserInterestModule
import com.fenrelia.evvorix.mvp.contract.InterestContract
import com.fenrelia.evvorix.presenter.InterestPresenter2
import com.fenrelia.evvorix.utils.DensityUtils
import com.fenrelia.evvorix.utils.getStringById
import com.fenrelia.evvorix.utils.consume
import com.fenrelia.evvorix.utils.ToastUtils
import com.fenrelia.evvorix.view.EvvorixEmptyView
import com.fenrelia.evvorix.view.TagView
import com.fenrelia.evvorix.view.flow.FlowLayout
import com.fenrelia.evvorix.view.flow.TagAdapter
import com.fenrelia.evvorix.view.flow.TagFlowLayout
import swl.com.requestframe.memberSystem.response.InterestInfo
import javax.inject.Inject

class UserInterestAty : BaseActivity2(), InterestContract.UserInterestView {

    private val mComponent by lazy {
        getAppComponent()
                .userInterestSubcomponent
                .module(UserInterestModule(this))
                .build()
    }

    /**
     * Filled by inject() from mComponent; getBasePresenter and the listeners read it, so they must
     * not run before injection.
     */
    @Inject
    lateinit var mPresenter: InterestPresenter2

    override fun showNoWifi() {
        findViewById<EvvorixEmptyView>(R.id.evvorixEmpty)!!.changeType(EvvorixEmptyView.Type.NO_WIFI)
    }

    /** InterestPresenter2 reports a failed load under this name. */
    override fun showError() = showNoWifi()

    override fun showInterests(interestList: List<InterestInfo>) {
        // Tag width is screen width divided by the column count. Example: on a 1080 px wide
        // screen, a "zh" language gives 4 columns of 270 px, and any other language gives 3
        // columns of 360 px. Height is 60 dp converted to pixels.
        val column = if (pref.language.contains("zh"))
            4
        else
            3
        findViewById<TagFlowLayout>(R.id.userInterestTag)!!.adapter = object : TagAdapter<InterestInfo>(interestList) {
            override fun getView(parent: FlowLayout, position: Int, info: InterestInfo): View {
                val tv = TagView(this@UserInterestAty.getContext())
                tv.layoutParams = LinearLayout.LayoutParams(DensityUtils.getScreenWidth(this@UserInterestAty.getContext()) / column, DensityUtils.dp2px(this@UserInterestAty.getContext(), 60f))
                tv.setColorNormal(this@UserInterestAty.resources.getColor(R.color.color_333333))
                tv.setColorSelect(this@UserInterestAty.resources.getColor(R.color.white))
                // The tag background must be a GradientDrawable for the cast on the next line;
                // another drawable type throws ClassCastException.
                val tagView = tv.findViewById<TextView>(R.id.itemTag)!!
                (tagView.background as GradientDrawable).setColor(this@UserInterestAty.resources.getColor(R.color.color_e3e3e3))
                tv.setText(info.dictValue)
                return tv
            }
        }
        findViewById<TagFlowLayout>(R.id.userInterestTag)!!.setSelectedTags(interestList)
        findViewById<EvvorixEmptyView>(R.id.evvorixEmpty)!!.visibility = View.GONE
    }


    /**
     * Holds its layout and activity as explicit constructor references and writes each selection
     * set into the presenter, which is where the click listener later reads it back.
     */
    private class TagSelectListener(private val layout: TagFlowLayout, private val aty: UserInterestAty) : TagFlowLayout.OnSelectListener {
        override fun onSelected(selectPosSet: Set<Int>) {
            aty.mPresenter.setSelectedTags(selectPosSet)
            layout.consume("choose:" + selectPosSet.toString())
        }
    }

    /**
     * Empty, so setPresenter's cast presenter is discarded and the injected mPresenter is used
     * instead.
     */
    fun attachPresenter(presenter: InterestContract.Presenter) {
    }

    override fun getBasePresenter(): BaseContract.Presenter {
        return mPresenter;
    }

    override fun getComponentObject(): Any {
        return mComponent
    }

    override fun setPresenter(presenter: Any) {
        attachPresenter(presenter as InterestContract.Presenter)
    }

    override fun inject() {
        mComponent.inject(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.aty_user_interest
    }

    override fun initData() {
        // Warns only when exactly 12 tags are already chosen and the tapped position is not one of
        // them. Example: with 12 selected, tapping unselected position 5 shows the toast, while
        // tapping a selected position does not.
        findViewById<TagFlowLayout>(R.id.userInterestTag)!!.setOnTagClickListener { view, position, parent ->
            if (mPresenter.getSelectedTags() != null
                    && mPresenter.getSelectedTags()!!.isNotEmpty()
                    && mPresenter.getSelectedTags()!!.size == 12
                    && !mPresenter.getSelectedTags()!!.contains(position)) {
                ToastUtils.show(getStringById(R.string.most_length_12))
            }
            true
        }
        findViewById<TagFlowLayout>(R.id.userInterestTag)!!.setOnSelectListener(TagSelectListener(findViewById(R.id.userInterestTag)!!, this))
        findViewById<ImageView>(R.id.atyBack)!!.setOnClickListener {
            finish()
        }
        findViewById<TextView>(R.id.userInterestSave)!!.setOnClickListener {
            mPresenter.submit()
        }
    }
}
