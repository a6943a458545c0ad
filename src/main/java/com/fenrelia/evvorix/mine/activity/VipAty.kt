/*
 * Shows the VIP page: a header with avatar, account flag, nickname, VIP time, hint text and coupon
 * count, above a tabbed pager. The MinePresenter, injected through VipComponent in attachView,
 * pushes data in through the set-style view methods, each of which forwards to a show or hide
 * method that updates one view. Data also flows back to the presenter: a page selection reports
 * the new index through onTabChanged, and a coupon tap starts CouponAty for a result that is later
 * forwarded through onActivityResult.
 */
package com.fenrelia.evvorix.mine.activity

import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.support.v4.view.ViewPager
import android.view.View
import android.widget.RelativeLayout
import com.fenrelia.evvorix.R
import com.fenrelia.evvorix.activity.BaseActivity2
import com.fenrelia.evvorix.activity.CouponAty
import com.fenrelia.evvorix.adapter.TabPagerAdapter
import com.fenrelia.evvorix.app.App
import com.fenrelia.evvorix.base.mvp.contract.BasePresenter
import com.fenrelia.evvorix.base.statusbar.StatusBarUtil
import com.fenrelia.evvorix.constants.AppConstants
import com.fenrelia.evvorix.di.component.VipComponent
import com.fenrelia.evvorix.di.module.VipModule
import com.fenrelia.evvorix.mvp.contract.MineContract
import com.fenrelia.evvorix.presenter.MinePresenter
import com.fenrelia.evvorix.utils.startActivityForResult
import com.fenrelia.evvorix.utils.image.ImageLoader
import kotlinx.android.synthetic.main.aty_vip.*
import java.io.Serializable
import javax.inject.Inject

/**
 * VIP主页

 */
class VipAty : BaseActivity2(), MineContract.View2 {

    @set:Inject
    lateinit var mPresenter: MinePresenter

    /**
     * All three getters read the same private backing field, so they always return equal values.
     * Nothing in this file assigns that field.
     */
    companion object {
        private var cachedValue = ""

        val cachedValueEntry:String get() = cachedValue

        // The package-price requests read the same value as the package type and the user code.
        val packageType: String get() = cachedValue
        val userCode: String get() = cachedValue

    }
    /**
     * Tracks the selected pager page. It is updated in onPageSelected before the presenter is
     * told.
     */
    override var currentIndex = 0

    private lateinit var mTabAdapter: TabPagerAdapter

    val mComponent: VipComponent by lazy {
        appComponent.getVipSubcomponent()
                .module(VipModule(this))
                .build()
    }

    /**
     * Read once from the launching intent, defaulting to false when the extra is missing. When
     * true, showTabs opens the pager on its second page.
     */
    val isVVIP by lazy {
        intent.getBooleanExtra("isvvip", false)
    }

    override fun getBasePresenter(): BasePresenter {
        return mPresenter
    }

    override fun getLayoutId(): Int {
        return R.layout.aty_vip
    }

    override fun getComponentObject(): Any {
        return mComponent
    }

    override fun setPresenter(presenter: MineContract.Presenter) {
    }

    // The presenter names the header and tab updates below; each is shown by its show/hide form.
    override fun setTabs(tabs: ArrayList<TabPagerAdapter.TabItem>) = showTabs(tabs)

    override fun setCouponCount(count: Int) = showCouponCount(count)

    override fun setAvatar(url: String) = showAvatar(url)

    override fun setAccountIcon(drawable: Drawable) = showAvatarFlag(drawable)

    override fun hideAccountIcon() = hideAvatarFlag()

    override fun setNickName(name: String) = showUserName(name)

    override fun setVipTime(time: String) = showVipDayInfo(time)

    override fun showVipHint(hint: String) = showSvipTip(hint)

    override fun hideVipHint() = hideSvipTip()

    override fun attachView() {
        mComponent.inject(this)
    }

    override fun initViews() {
        atyBack.setOnClickListener { finish() }
        vipAtyViewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            // Stores the index before notifying the presenter, so the presenter sees the new value
            // if it reads currentIndex.
            override fun onPageSelected(position: Int) {
                currentIndex = position
                mPresenter.onTabChanged(position)
            }

            override fun onPageScrollStateChanged(state: Int) {

            }
        })
        // On KitKat and later, the top bar is pushed down by the status-bar height. On earlier
        // versions its margins are left unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            val layoutParams = vipAtyTop.layoutParams as RelativeLayout.LayoutParams
            layoutParams.setMargins(0, barHeight, 0, 0)
        }
        vipAtyCoupon.setOnClickListener {
            // Taps are ignored until the presenter has a coupon list. The list travels to
            // CouponAty as a Serializable extra under the shared request code, and the result
            // comes back through onActivityResult.
            if (mPresenter.coupons != null) {
                this.startActivityForResult(CouponAty::class.java, requestCode = AppConstants.INSTANCE.requestCode) {
                    intent ->
                    intent.putExtra(AppConstants.INSTANCE.couponListKey, mPresenter.coupons as Serializable?)
                    intent
                }
            }
        }
    }

    /**
     * The status-bar height is measured once, on first use, and then reused.
     */
    private val barHeight by lazy {
        StatusBarUtil.getStatusBarHeight(activityContext)
    }

    override fun showUserName(userName: String) {
        vipAtyUserName.text = userName
    }

    override fun showVipDayInfo(info: String) {
        vipAtyVipDayInfo.text = info
    }

    override fun showCouponCount(count: Int) {
        // The count is filled into the R.string.coupon format string.
        vipAtyCouponText.text = App.getInstance().getString(R.string.coupon, count)
    }

    override fun showTabs(tabItems: ArrayList<TabPagerAdapter.TabItem>) {
        // Each call builds a new adapter, replacing any earlier pages, and then re-binds the tab
        // strip to the pager.
        mTabAdapter = TabPagerAdapter(tabItems, supportFragmentManager)
        vipAtyViewPager.adapter = mTabAdapter
        vipOnlyTabLayout.setViewPager(vipAtyViewPager)
        mTabAdapter.notifyDataSetChanged()
        // A VVIP entry jumps straight to the second tab without the scroll animation.
        if (isVVIP) {
            vipAtyViewPager.setCurrentItem(1, false)
        }
    }

    override fun showAvatar(userAvatar: String) {
        ImageLoader.INSTANCE.loadCircleAvatar(activityContext, userAvatar, vipAtyAvatar)
    }

    override fun showAvatarFlag(drawable: Drawable) {
        vipAtyAvatarFlag.visibility = View.VISIBLE
        vipAtyAvatarFlag.setImageDrawable(drawable)
    }

    override fun hideAvatarFlag() {
        vipAtyAvatarFlag.visibility = View.GONE
    }

    override fun hideSvipTip() {
        vipAtySvipTip.visibility = View.GONE
    }

    override fun reload() {
        reloadContent()
    }

    override fun showSvipTip(info: String) {
        vipAtySvipTip.visibility = View.VISIBLE
        vipAtySvipTip.text = info
    }

    /**
     * The base class handles the result first. Every result is then passed unchanged to the
     * presenter.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        mPresenter.onActivityResult(requestCode, resultCode, intent)
    }

    override fun onSaveInstanceState(outState: Bundle) {

    }

}
