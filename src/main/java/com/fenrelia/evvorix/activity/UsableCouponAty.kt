/*
 * Lists the coupons the user can apply, reading the coupon list, preselected position and package
 * code from the launching intent in initData and building a CouponAdapter with a footer that posts
 * a CouponEvent carrying -1 and null and then closes the screen. The injected CouponPresenter2
 * gets the raw list through updateCouponCount, and the contract methods setCanUseNum, showCoupons
 * and showNoWifi redraw the screen from its results. Both initData and showCoupons switch between
 * the list scroll view and the empty panel, which links to the coupon web page and to
 * HistoryCouponAty. inject must run before initData or getBasePresenter, because mPresenter is
 * lateinit.
 */
package com.fenrelia.evvorix.activity

import android.graphics.Paint
import android.graphics.Rect
import android.os.Bundle
import android.support.v4.widget.NestedScrollView
import android.support.v7.widget.LinearLayoutManager
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.fenrelia.evvorix.R
import com.fenrelia.evvorix.adapter.CouponAdapter
import com.fenrelia.evvorix.app.App
import com.fenrelia.evvorix.base.mvp.BaseContract
import com.fenrelia.evvorix.bean.event.CouponEvent
import com.fenrelia.evvorix.constants.AppConstants
import com.fenrelia.evvorix.di2.UsableCouponModule
import com.fenrelia.evvorix.mvp.contract.CouponContract
import com.fenrelia.evvorix.presenter.CouponPresenter2
import com.fenrelia.evvorix.utils.getStringById
import com.fenrelia.evvorix.utils.startActivityByClass
import com.fenrelia.evvorix.utils.startWebView
import com.fenrelia.evvorix.view.EvvorixEmptyView
import com.fenrelia.evvorix.view.EvvorixRecyclerView
import com.fenrelia.evvorix.view.TitleView
import com.zhy.autolayout.AutoLinearLayout
import org.greenrobot.eventbus.EventBus
import swl.com.requestframe.memberSystem.response.GetCouponResponse
import java.util.ArrayList
import javax.inject.Inject

class UsableCouponAty : BaseActivity2(), CouponContract.UsableCouponView {
    /**
     * Read from the intent on first use; the !! throws if the extra is absent. The value is passed
     * to the adapter and into every CouponEvent the footer posts.
     */
    private val enterActivity by lazy {
        intent.getStringExtra(AppConstants.INSTANCE.enterActivityKey)!!
    }
    @Inject
    lateinit var mPresenter: CouponPresenter2

    private var adapter: CouponAdapter? = null

    /**
     * Kept empty, so the presenter object passed to setPresenter is cast and then dropped; the
     * injected mPresenter is the one used.
     */
    fun attachPresenter(presenter: CouponContract.Presenter) {}

    /**
     * Stays empty until initData copies the intent's package code in, so getPackageCode returns ""
     * before that point.
     */
    private var packageCode: String = ""
    override fun setCanUseNum(num: Int) {
        findViewById<TextView>(R.id.canUseNum)!!.text = App.instance.getString(R.string.coupon_can_use, num)
    }

    fun setPackageCode(code: String) {
        packageCode = code
    }

    override fun getPackageCode(): String {
        return packageCode
    }

    /**
     * A non-empty list builds the adapter on the first call with selection -1 and only swaps in
     * the data on later calls. An empty list shows the NO_COUPON panel instead of the list.
     */
    override fun showCoupons(couponList: List<CouponAdapter.CouponItem>) {
        if (couponList.isNotEmpty()) {
            if (adapter == null) {
                adapter = CouponAdapter(this, enterActivity, -1, couponList)
                // The RecyclerView is passed as parent only for layout params; attachToRoot is
                // false because the adapter attaches the view as a footer.
                val foot = LayoutInflater.from(this).inflate(R.layout.coupon_footer, findViewById<EvvorixRecyclerView>(R.id.atyCouponList), false)
                foot.setOnClickListener {
                    EventBus.getDefault().post(CouponEvent(enterActivity, -1, null))
                    this@UsableCouponAty.finish()
                }
                val atyCouponFoot = foot.findViewById<TextView>(com.fenrelia.evvorix.R.id.atyCouponFoot)
                atyCouponFoot!!.text = getStringById(R.string.no_coupon)
                val ps = foot.findViewById<TextView>(com.fenrelia.evvorix.R.id.atyCouponFoot)!!.paint
                ps.flags = ps.flags or Paint.UNDERLINE_TEXT_FLAG //下划线
                adapter?.addFooterView(foot)
                adapter?.bindToRecyclerView(findViewById(R.id.atyCouponList))
            } else {
                adapter?.setNewData(couponList)
            }
            // Runs in both the create and refresh paths, so a refreshed list never keeps the old
            // highlighted row.
            adapter?.selectedPosition = -1
            findViewById<AutoLinearLayout>(R.id.atyCouponEmpty)!!.visibility = View.GONE
            findViewById<NestedScrollView>(R.id.couponAtyScroll)!!.visibility = View.VISIBLE
        } else {
            // In the empty state atyCouponFoot is looked up on the activity layout, not on a
            // footer, and opens the coupon history.
            findViewById<ImageView>(R.id.couponAtyTip1)!!.setOnClickListener {
                this@UsableCouponAty.startWebView(AppConstants.INSTANCE.couponUrl, false, true)
            }
            findViewById<AutoLinearLayout>(R.id.atyCouponEmpty)!!.visibility = View.VISIBLE
            findViewById<NestedScrollView>(R.id.couponAtyScroll)!!.visibility = View.GONE
            findViewById<EvvorixEmptyView>(R.id.empty)!!.changeType(EvvorixEmptyView.Type.NO_COUPON)
            findViewById<TextView>(R.id.atyCouponFoot)!!.setOnClickListener {
                this@UsableCouponAty.startActivityByClass(HistoryCouponAty::class.java)
            }
        }
    }


    /**
     * Built on first access from either getComponentObject or inject, and bound to this activity
     * through UsableCouponModule.
     */
    private val mComponent by lazy {
        getAppComponent().usableCouponSubcomponent
                .module(UsableCouponModule(this))
                .build()
    }

    override fun getComponentObject(): Any {
        return mComponent
    }

    override fun setPresenter(presenter: Any) {
        attachPresenter(presenter as CouponContract.Presenter)
    }

    override fun getBasePresenter(): BaseContract.Presenter {
        return mPresenter
    }

    override fun inject() {
        mComponent.inject(this)
    }
    /**
     * The body is empty, so super is not called and nothing is written to the bundle.
     */
    override fun onSaveInstanceState(bundle: Bundle) {}

    override fun getLayoutId(): Int {
        return R.layout.aty_usable_coupon
    }

    /**
     * Shows the empty panel in NO_WIFI mode with the same two links as the empty-list case, but
     * leaves couponAtyScroll's visibility as it is.
     */
    override fun showNoWifi() {
        findViewById<ImageView>(R.id.couponAtyTip1)!!.setOnClickListener {
            this@UsableCouponAty.startWebView(AppConstants.INSTANCE.couponUrl, false, true)
        }
        findViewById<AutoLinearLayout>(R.id.atyCouponEmpty)!!.visibility = View.VISIBLE
        findViewById<EvvorixEmptyView>(R.id.empty)!!.changeType(EvvorixEmptyView.Type.NO_WIFI)
        findViewById<TextView>(R.id.atyCouponFoot)!!.setOnClickListener {
            this@UsableCouponAty.startActivityByClass(HistoryCouponAty::class.java)
        }
    }

    override fun initData() {
        // Unchecked cast of the intent extra; a missing extra makes the cast to a non-null type
        // throw.
        val couponList = intent.getSerializableExtra(AppConstants.INSTANCE.couponListKey) as ArrayList<GetCouponResponse.DataEntity.CouponListEntity>
        mPresenter.updateCouponCount(couponList)
        // Defaults to -1 when absent. Unlike showCoupons, this first build of the adapter passes
        // the caller's position through, so an earlier choice can show as selected.
        val pos = intent.getIntExtra(AppConstants.INSTANCE.couponPosKey, -1)
        val packCode = intent.getStringExtra(AppConstants.INSTANCE.couponPackCodeKey)!!
        setPackageCode(packCode)
        findViewById<EvvorixRecyclerView>(R.id.atyCouponList)!!.layoutManager = LinearLayoutManager(getContext())
        findViewById<TitleView>(R.id.titleView)!!.setSettingClickListener {
            this@UsableCouponAty.startActivityByClass(AddCouponAty::class.java)
        }
        if (couponList.isNotEmpty()) {
            findViewById<NestedScrollView>(R.id.couponAtyScroll)!!.visibility = View.VISIBLE
            // This footer matches the one showCoupons builds: underlined no_coupon text that posts
            // the -1 event and finishes.
            val foot = LayoutInflater.from(this).inflate(R.layout.coupon_footer, findViewById<EvvorixRecyclerView>(R.id.atyCouponList), false)
            foot.setOnClickListener {
                EventBus.getDefault().post(CouponEvent(enterActivity, -1, null))
                this@UsableCouponAty.finish()
            }
            val ps = foot.findViewById<TextView>(com.fenrelia.evvorix.R.id.atyCouponFoot)!!.paint
            ps.flags = ps.flags or Paint.UNDERLINE_TEXT_FLAG //下划线

            foot.findViewById<TextView>(com.fenrelia.evvorix.R.id.atyCouponFoot)!!.text = getStringById(R.string.no_coupon)

            adapter = CouponAdapter(this, enterActivity, pos, CouponAdapter.CouponItem.toCouponItems(couponList))
            adapter?.addFooterView(foot)
            adapter?.bindToRecyclerView(findViewById(R.id.atyCouponList))

            findViewById<ImageView>(R.id.couponAtyTip)!!.setOnClickListener {
                this@UsableCouponAty.startWebView(AppConstants.INSTANCE.couponUrl, false, true)
            }

            // hide the title while the sub title is on screen, show it once the sub title scrolls away
            findViewById<NestedScrollView>(R.id.couponAtyScroll)!!.viewTreeObserver.addOnScrollChangedListener {
                val bounds = Rect()
                // getLocalVisibleRect is true while any part of the subtitle is on screen. The
                // early returns skip setTitleVisible when the title already has the wanted state,
                // because this listener fires on every scroll step. Example: the subtitle scrolls
                // fully out, the check returns false, and the title goes from GONE to VISIBLE
                // once.
                if (findViewById<AutoLinearLayout>(R.id.couponAtySubTitle)!!.getLocalVisibleRect(bounds)) {
                    if (findViewById<TitleView>(R.id.titleView)!!.getTitleVisible() == View.GONE) return@addOnScrollChangedListener
                    findViewById<TitleView>(R.id.titleView)!!.setTitleVisible(View.GONE)
                } else {
                    if (findViewById<TitleView>(R.id.titleView)!!.getTitleVisible() == View.VISIBLE) return@addOnScrollChangedListener
                    findViewById<TitleView>(R.id.titleView)!!.setTitleVisible(View.VISIBLE)
                }
            }
        } else {
            findViewById<ImageView>(R.id.couponAtyTip1)!!.setOnClickListener {
                this@UsableCouponAty.startWebView(AppConstants.INSTANCE.couponUrl, false, true)
            }
            findViewById<AutoLinearLayout>(R.id.atyCouponEmpty)!!.visibility = View.VISIBLE
            findViewById<EvvorixEmptyView>(R.id.empty)!!.changeType(EvvorixEmptyView.Type.NO_COUPON)
            findViewById<TextView>(R.id.atyCouponFoot)!!.setOnClickListener {
                this@UsableCouponAty.startActivityByClass(HistoryCouponAty::class.java)
            }
        }
        // Runs after both branches and underlines whichever atyCouponFoot the activity-level
        // lookup finds.
        findViewById<TextView>(R.id.atyCouponFoot)!!.paint.let { it.flags = it.flags or Paint.UNDERLINE_TEXT_FLAG }//下划线
    }
}
