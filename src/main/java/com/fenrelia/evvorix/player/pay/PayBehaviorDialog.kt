/*
 * Shows a payment prompt for one program, offering either a membership or a single purchase, with
 * texts for watching or for downloading. Call showPayDialog rather than show, because it stores
 * the activity and program that the click listeners in onCreate read later. The first show
 * inflates the layout before any text is set. The pay button hands off to PaymentDialog and closes
 * this one, while the open button leaves it visible.
 */
package com.fenrelia.evvorix.player.pay

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.View
import com.fenrelia.evvorix.R
import com.fenrelia.evvorix.app.App
import com.fenrelia.evvorix.bean.MemberInfo
import com.fenrelia.evvorix.utils.DurationFormatter
import com.fenrelia.evvorix.utils.getStringById
import com.fenrelia.evvorix.view.dialog.BaseDialog
import com.zhy.autolayout.utils.AutoUtils
import kotlinx.android.synthetic.main.dialog_pay_behavior.*
import swl.com.requestframe.entity.ItemAssetSimpleProgram

class PayBehaviorDialog(context: Context) : BaseDialog(context) {
    /**
     * Only showPayDialog sets this; it is null until the first call and is read by both the open
     * and pay listeners.
     */
    var program: ItemAssetSimpleProgram? = null
        private set
    var activity: Activity? = null
        private set

    /**
     * Shows the dialog offering membership or a single payment; [isCache] selects the
     * download texts instead of the watch texts.
     */
    @SuppressLint("StringFormatMatches")
    fun showPayDialog(activity: Activity, data: ItemAssetSimpleProgram, isCache: Boolean) {
        // The first show runs onCreate, which calls setContentView, so the synthetic views exist
        // only after this call and the text assignments must come after it.
        super.show()
        this.activity = activity
        this.program = data
        mTextNotify.visibility = View.GONE
        // A vipType other than "2" or "3" leaves the info and open texts from an earlier call or
        // from the layout; only the pay text is rewritten on every call.
        if (isCache) {
            if (data.vipType == "2") {
                mTextPayInfo.text = App.instance.getString(R.string.open_or_pay_to_cache, data.packagePrice, getStringById(R.string.package_package), data.currencySymbol)
                mTextOpen.text = App.instance.getString(R.string.open_vip_cache_free, getStringById(R.string.package_package))
            } else if (data.vipType == "3") {
                mTextPayInfo.text = App.instance.getString(R.string.open_or_pay_to_cache, data.packagePrice, getStringById(R.string.package_package))
                mTextOpen.text = App.instance.getString(R.string.open_vip_cache_free, getStringById(R.string.package_package))
            }

            mTextPay.text = App.instance.getString(R.string.pay_for_cache_short, data.packagePrice, data.currencySymbol)
        } else {
            if (data.vipType == "2") {
                mTextPayInfo.text = App.instance.getString(R.string.open_or_pay_to_watch, getStringById(R.string.package_package), data.packagePrice,
                        data.currencySymbol)
                mTextOpen.text = App.instance.getString(R.string.open_vip_watch_free, getStringById(R.string.package_package))
            } else if (data.vipType == "3") {
                mTextPayInfo.text = App.instance.getString(R.string.open_or_pay_to_watch, getStringById(R.string.package_package), data.packagePrice,
                        data.currencySymbol)
                mTextOpen.text = App.instance.getString(R.string.open_vip_watch_free, getStringById(R.string.package_package))
            }

            // chargeCycle is converted to an Int and formatted with its charge unit into a period
            // that fills the pay_for_watch template.
            val duration = DurationFormatter.INSTANCE.formatDuration(context, data.chargeUnit, data.chargeCycle.toInt())
            mTextPay.text = App.instance.getString(R.string.pay_for_watch, data.packagePrice, duration, data.currencySymbol)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_pay_behavior)

        val window = window!!
        val params = window.attributes
        // The width is scaled by AutoUtils from a design width of 600, so it follows the screen
        // size.
        params.width = AutoUtils.getPercentWidthSize(600)
        window.attributes = params

        mTextOpen.setOnClickListener {
            program?.let {
                // vipType "2" uses the default membership entry; every other type, including "3",
                // passes true. This listener does not close the dialog.
                if (it.vipType == "2") {
                    MemberInfo.toVip(context)
                } else {
                    MemberInfo.toVip(context, true)
                }
            }
        }
        mTextPay.setOnClickListener {
            // This relies on showPayDialog having set activity and program, so a dialog opened
            // through a plain show() throws here.
            PaymentDialog(context).showForProgram(activity!!, program!!)
            cancel()
        }
        mTextCancel.setOnClickListener { cancel() }
    }
}
