/*
 * Bottom popup for choosing a sex. It inflates pop_select_sex, spans the full width, and is
 * focusable and dismissible by an outside touch. It dims the host window to 0.6 alpha when
 * constructed and restores 1 when dismissed. The current choice is shown in the theme color by
 * comparing the given sex with the localized woman string, and any other value highlights male.
 * All three options call the caller's listener, which has to tell them apart; the popup does not
 * dismiss itself on those clicks.
 */
package com.fenrelia.evvorix.mine.view

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import com.fenrelia.evvorix.R
import com.fenrelia.evvorix.utils.getStringById

/**
 * @desc 弹出选择性别PopupWindow
 * @packaage com.fenrelia.evvorix.mine.view
 *
 */
class SexSelectPopup(private val activity: Activity, sex: String, listener: View.OnClickListener) : PopupWindow() {

    private var selectMale: TextView
    private var selectFemale: TextView
    private var selectcancle: TextView

    fun onOpen() {

    }

    fun onClose() {

    }

    /**
     * Every dismissal, including an outside touch, goes through here, so the host window is always
     * brought back to full opacity.
     */
    override fun dismiss() {
        super.dismiss()
        setWindowAlpha(1f)
    }

    /**
     * 设置窗口的透明度
     */
    private fun setWindowAlpha(alpha: Float) {
        // Window attributes are read, changed and set back, because the window applies an alpha
        // change only through the setter.
        val lp = this.activity.window.attributes
        lp.alpha = alpha
        this.activity.window.attributes = lp
    }

    init {
        val menuView = LayoutInflater.from(this.activity).inflate(R.layout.pop_select_sex, null)
        selectMale = menuView.findViewById<View>(R.id.male) as TextView
        selectFemale = menuView.findViewById<View>(R.id.female) as TextView
        selectcancle = menuView.findViewById<View>(R.id.cancel) as TextView
        setContentView(menuView)
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT)
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
        setFocusable(true)
        setAnimationStyle(R.style.SharePopupAnimation)
        setOutsideTouchable(true)
        // Dimming happens in the constructor rather than when the popup is shown, and only dismiss
        // undoes it.
        setWindowAlpha(0.6f)
        // Only an exact match with the woman string highlights female; an empty or unknown value
        // falls to the male branch.
        if (getStringById(R.string.user_center_sex_woman) == sex) {
            selectMale.setTextColor(this.activity.getResources().getColor(R.color.title_color))
            selectFemale.setTextColor(this.activity.getResources().getColor(R.color.evvorix_theme_color))
        } else {
            selectMale.setTextColor(this.activity.getResources().getColor(R.color.evvorix_theme_color))
            selectFemale.setTextColor(this.activity.getResources().getColor(R.color.title_color))
        }
        selectMale.setOnClickListener(listener)
        selectFemale.setOnClickListener(listener)
        selectcancle.setOnClickListener(listener)
    }
}
