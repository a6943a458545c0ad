/*
 * Declares the VIP-centre presenter and two views. View takes tabs, coupon count, avatar, account
 * icon, nickname, VIP time and hint; View2 extends it with a parallel set of show calls, a
 * read-only currentIndex and reload.
 */
package com.fenrelia.evvorix.mvp.contract

import android.graphics.drawable.Drawable
import com.fenrelia.evvorix.adapter.TabPagerAdapter
import com.fenrelia.evvorix.base.mvp.BaseContract
import java.util.ArrayList

/**
 * The VIP centre with the member's account, coupons and package tabs.
 */
class MineContract private constructor() {

    interface Presenter : BaseContract.Presenter

    interface View {
        fun setPresenter(presenter: Presenter)
        fun setTabs(tabs: ArrayList<TabPagerAdapter.TabItem>)
        fun setCouponCount(count: Int)
        fun setAvatar(url: String)
        fun setAccountIcon(drawable: Drawable)
        fun hideAccountIcon()
        fun setNickName(name: String)
        fun setVipTime(time: String)
        fun showVipHint(hint: String)
        fun hideVipHint()
    }

    /**
     * An implementer of View2 must supply both sets, for example setAvatar and showAvatar, since
     * View2 inherits every View member.
     */
    interface View2 : View {
        val currentIndex: Int
        fun showUserName(userName: String)
        fun showVipDayInfo(info: String)
        fun showCouponCount(count: Int)
        fun showTabs(tabItems: ArrayList<TabPagerAdapter.TabItem>)
        fun showAvatar(userAvatar: String)
        fun showAvatarFlag(drawable: Drawable)
        fun hideAvatarFlag()
        fun showSvipTip(info: String)
        fun hideSvipTip()
        fun reload()
    }
}
