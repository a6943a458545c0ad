/*
 * Shows the user's coupons in a scrolling list with an underlined footer link to coupon history,
 * or an empty-state view when there are none. initViews builds the list from coupons passed in the
 * launching intent, and showCoupons later either builds the same adapter-and-footer setup or swaps
 * new data into the existing adapter, so the adapter field is the state both paths share. The
 * presenter is injected through a lazily built subcomponent when attachView runs. A scroll
 * listener hides or shows the title bar's title depending on whether the subtitle is on screen.
 */
package com.fenrelia.evvorix.activity

import android.graphics.Paint
import android.graphics.Rect
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import android.widget.TextView
import com.fenrelia.evvorix.R
import com.fenrelia.evvorix.adapter.CouponAdapter2
import com.fenrelia.evvorix.base.view.BaseView
import com.fenrelia.evvorix.constants.AppConstants
import com.fenrelia.evvorix.di.module.CouponModule
import com.fenrelia.evvorix.mvp.contract.coupon.CouponPresenter
import com.fenrelia.evvorix.mvp.contract.coupon.CouponView
import com.fenrelia.evvorix.presenter.UserCouponPresenter
import com.fenrelia.evvorix.utils.startActivityByClass
import com.fenrelia.evvorix.utils.startWebView
import com.fenrelia.evvorix.view.EvvorixEmptyView
import javax.inject.Inject
import kotlinx.android.synthetic.main.aty_coupon.*
import swl.com.requestframe.memberSystem.response.GetCouponResponse

class CouponAty : BaseActivity(), CouponView {
    @set:Inject
    lateinit var mPresenter: UserCouponPresenter
    /**
     * Stays null until a non-empty list is shown; showCoupons checks it to choose between building
     * the adapter with its footer and replacing the adapter's data.
     */
    private var adapter: CouponAdapter2? = null

    override fun initViews() {
        // The extra is cast without a null check, so the launching intent must carry this list.
        val list = intent.getSerializableExtra(AppConstants.INSTANCE.couponListKey) as ArrayList<GetCouponResponse.DataEntity.CouponListEntity>

        titleView.setSettingClickListener {
            this.startActivityByClass(AddCouponAty::class.java)
        }

        atyCouponList.setLayoutManager(LinearLayoutManager(getActivityContext()))
        // For example, an empty list leaves the adapter null and shows the empty view, and the
        // layout's own atyCouponFoot opens history in place of the inflated footer.
        if(!list.isEmpty()) {
            couponAtyScroll.setVisibility(View.VISIBLE)
            val footView=LayoutInflater.from(this).inflate(R.layout.coupon_footer,atyCouponList,false)
            footView.setOnClickListener{
                this.startActivityByClass(HistoryCouponAty::class.java)
            }
            val foot=footView.findViewById<View>(com.fenrelia.evvorix.R.id.atyCouponFoot) as TextView
            // OR-ing the flag keeps the paint's existing flags and adds underlining.
            foot.paint.setFlags(foot.paint.flags or Paint.UNDERLINE_TEXT_FLAG)
            adapter = CouponAdapter2(list)
            adapter?.addFooterView(footView)
            adapter?.bindToRecyclerView(atyCouponList)
        }else {
            atyCouponEmpty.setVisibility(View.VISIBLE)
            empty.changeType(EvvorixEmptyView.Type.NO_COUPON)
            atyCouponFoot.setOnClickListener{
                this.startActivityByClass(HistoryCouponAty::class.java)
            }
        }
        couponAtyTip.setOnClickListener{
            this.startWebView(AppConstants.INSTANCE.couponUrl,false,true)
        }
        couponAtyTip1.setOnClickListener{
            this.startWebView(AppConstants.INSTANCE.couponUrl,false,true)
        }
        // This is the layout's footer text view, not the one inside the inflated footer, so both
        // get the underline.
        atyCouponFoot.paint.flags=atyCouponFoot.paint.flags or Paint.UNDERLINE_TEXT_FLAG
        // Show the title bar only once the sub title has scrolled out of view
        couponAtyScroll.viewTreeObserver.addOnScrollChangedListener(object :ViewTreeObserver.OnScrollChangedListener {
            override fun onScrollChanged() {
                val rect= Rect()
                // getLocalVisibleRect returns true while any part of the subtitle is on screen.
                // The early returns skip setting a visibility the title already has, since this
                // runs on every scroll event.
                if(couponAtySubTitle.getLocalVisibleRect(rect)){
                    if(titleView.getTitleVisible()==View.GONE){
                        return
                    }
                    titleView.setTitleVisible(View.GONE)
                }else{
                    if(titleView.getTitleVisible()==View.VISIBLE){
                        return
                    }
                    titleView.setTitleVisible(View.VISIBLE)
                }

            }

        })

    }


    override fun getLayoutId(): Int = R.layout.aty_coupon

    // Instance state is intentionally not saved
    override fun onSaveInstanceState(outState: Bundle) {

    }


    override fun attachView() {
        mComponent.inject(this)
    }



    /**
     * Built on first access, normally from attachView; getRawComponent returns the same instance.
     */
    val mComponent by lazy { getAppComponent().couponSubcomponent.module(CouponModule(this)).build() }

    override fun showCoupons(couponList: List<GetCouponResponse.DataEntity.CouponListEntity>) {
        if(!couponList.isEmpty()){
            couponAtyScroll.setVisibility(View.VISIBLE)
            atyCouponEmpty.setVisibility(View.GONE)
            // The adapter is still null here when initViews received an empty list, so the first
            // non-empty result creates it with the same footer that initViews would have added.
            if(adapter==null){
                adapter=CouponAdapter2(couponList)
                val footView= LayoutInflater.from(this).inflate(R.layout.coupon_footer,atyCouponList,false)
                footView.setOnClickListener{
                    this.startActivityByClass(HistoryCouponAty::class.java)
                }
                val foot=footView.findViewById<View>(com.fenrelia.evvorix.R.id.atyCouponFoot) as TextView
                foot.paint.setFlags(foot.paint.flags or Paint.UNDERLINE_TEXT_FLAG)
                adapter?.addFooterView(footView)
                adapter?.bindToRecyclerView(atyCouponList)
            }else{
                adapter?.setNewData(couponList)
            }

        }else{
            // This only clears data when an adapter exists; couponAtyScroll keeps whatever
            // visibility it had.
            adapter?.setNewData(couponList)
            couponAtyTip1.setOnClickListener{
                this.startWebView(AppConstants.INSTANCE.couponUrl,false,true)
            }
            atyCouponEmpty.setVisibility(View.VISIBLE)
            empty.changeType(EvvorixEmptyView.Type.NO_COUPON)
            atyCouponFoot.setOnClickListener{
                this.startActivityByClass(HistoryCouponAty::class.java)
            }
        }
    }
    /**
     * Switches the empty view to the no-network type; the list's visibility is left unchanged.
     */
    override fun showNoWifi() {
        atyCouponEmpty.setVisibility(View.VISIBLE)
        empty.changeType(EvvorixEmptyView.Type.NO_WIFI)
        atyCouponFoot.setOnClickListener{
            this.startActivityByClass(HistoryCouponAty::class.java)
        }

    }


    override fun getBasePresenter(): Any = mPresenter

    override fun getRawComponent(): Any = mComponent

    fun bindPresenter(presenter: CouponPresenter) {

    }


    /**
     * The cast throws ClassCastException if the supplied presenter is not a CouponPresenter.
     */
    override fun setPresenter(presenter: Any) {
        bindPresenter(presenter as CouponPresenter)
    }

}
