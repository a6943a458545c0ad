/*
 * Shows the available portals as radio buttons and lets the user switch the active one. onCreate
 * fetches the portal list through PortalRepository, bound to the activity lifecycle, and
 * addPortalItem turns each entry into a button followed by a 1 dp divider inside rgInfo. Clicking
 * a button saves its portal code in the app preferences and, one second later, restarts MainAty in
 * a fresh task.
 */
package com.fenrelia.evvorix.activity

import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.RadioGroup
import com.fenrelia.evvorix.R
import com.fenrelia.evvorix.app.App
import com.fenrelia.evvorix.remote.PortalRepository
import com.fenrelia.evvorix.utils.CommonUtils
import com.fenrelia.evvorix.utils.DensityUtils
import com.fenrelia.evvorix.utils.LoadingSubscriber
import com.fenrelia.evvorix.view.DivisionLineView
import kotlinx.android.synthetic.main.aty_setting_code.*
import swl.com.requestframe.memberSystem.response.PortalListData

class SettingCodeAty : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.aty_setting_code)
        //资源图片
        val multiRes = resources.getDrawable(R.drawable.icon_muti_select)
        // Bounds are set here because setCompoundDrawables, used below to mark the current portal,
        // draws the drawable at its own bounds and would show nothing without them.
        multiRes.setBounds(0, 0, multiRes.minimumWidth, multiRes.minimumHeight)
        PortalRepository.getInstance().getPortalList()
                .compose(bindToLifecycle())
                .subscribe(object : LoadingSubscriber<PortalListData>(this) {

                    override fun onSuccess(data: PortalListData) {
                        // Each portal yields one button and one divider, in response order; an
                        // empty list leaves rgInfo empty.
                        data.data.portalList.forEach {
                            addPortalItem(it, multiRes)
                        }
                    }

                    override fun onCompleted() {
                        super.onCompleted()
                    }

                })
    }

    private fun addPortalItem(it: PortalListData.PortalInfo, multiRes: Drawable) {
        val lp = RadioGroup.LayoutParams(RadioGroup.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(this@SettingCodeAty, 44f))
        lp.weight = 1f

        val radioButton = RadioButton(this@SettingCodeAty).apply {
            buttonDrawable = null
            gravity = Gravity.CENTER_VERTICAL
            setTextColor(resources.getColor(R.drawable.btn_lang_text_selector))
            layoutParams = lp
            // The name is shown when the network is reachable and the alias otherwise; the tag
            // keeps the code that the click handler writes to preferences.
            text = if (CommonUtils.isNetworkAvailable()) it.portalName else it.portalAlias
            tag = it.portalCode
            setOnClickListener {
                val prefStore = App.getInstance().getPref()
                prefStore.portal = this.tag as String
                // The restart waits 1000 ms after the preference write, and CLEAR_TASK with
                // NEW_TASK drops the existing back stack, this screen included.
                postDelayed({
                    val intent = Intent(this@SettingCodeAty, MainAty::class.java)
                    intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                    startActivity(intent)
                }, 1000)
            }
        }
        rgInfo.addView(radioButton)
        val divisonLineView = DivisionLineView(this@SettingCodeAty).apply {
            layoutParams = RadioGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(this@SettingCodeAty, 1f))
        }
        rgInfo.addView(divisonLineView)
        // 标记当前的Portal
        if (it.portalCode == PortalRepository.getInstance().getPortalCode()) {
            radioButton.isSelected = true
            radioButton.setCompoundDrawables(null, null, multiRes, null)
        }
    }
}
