/*
 * Drives the home screen list: a lazily built Dagger component injects a HomePresenter, whose view
 * callbacks feed a HomeAdapter bound to homeList. initViews binds the adapter and installs a
 * loading empty view, and scrolling stays off until showHistory supplies the module list. Paging
 * runs from the adapter's load-more listener to loadShelfPage, while showBookmarks, hideLoading,
 * showLoading and showError append, complete, end or fail that load. showBookmark slides a watch
 * tip in and hides it five seconds later, animating its height through ViewWrapper.
 */
package com.fenrelia.evvorix.fragment

import android.animation.ObjectAnimator
import android.os.Build
import android.support.v7.widget.OrientationHelper
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import com.fenrelia.evvorix.R
import com.fenrelia.evvorix.activity.BaseActivity
import com.fenrelia.evvorix.activity.RecordsAty
import com.fenrelia.evvorix.activity.SearchAty
import com.fenrelia.evvorix.adapter.HomeModuleItem
import com.fenrelia.evvorix.adapter.HomeAdapter
import com.fenrelia.evvorix.adapter.ShelveAssetItem
import com.fenrelia.evvorix.base.statusbar.StatusBarUtil
import com.fenrelia.evvorix.bean.RootColumnId
import com.fenrelia.evvorix.di.component.MainComponent
import com.fenrelia.evvorix.di.component.ShowComponent
import com.fenrelia.evvorix.di.module.BookmarkViewModule
import com.fenrelia.evvorix.di2.BaseFragmentModule
import com.fenrelia.evvorix.mvp.contract.page.BookmarkContract
import com.fenrelia.evvorix.presenter2.HomePresenter
import com.fenrelia.evvorix.utils.DensityUtils
import com.fenrelia.evvorix.utils.consume
import com.fenrelia.evvorix.utils.setTextOrDefault
import com.fenrelia.evvorix.utils.startActivityByClass
import com.fenrelia.evvorix.utils.startPlayFromBookmark
import com.fenrelia.evvorix.view.EvvorixEmptyView
import com.fenrelia.evvorix.view.LinearLayoutManagerWrapper
import com.fenrelia.evvorix.view.RecyclerLoadMoreView
import kotlinx.android.synthetic.main.frag_home.*
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import com.chad.library.adapter.base.entity.MultiItemEntity
import swl.com.requestframe.entity.BookMarkBean
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class HomeFrag : BaseMvpFragment(), BookmarkContract.BookmarkView {
    /**
     * Built on first access, which inject triggers; the cast assumes the hosting activity's
     * component is a MainComponent.
     */
    val mComponent: ShowComponent by lazy {
        (activityComponent(MainComponent::class.java) as MainComponent).showComponent
                .setExtraModule(BaseFragmentModule(this))
                .setModule(BookmarkViewModule(this))
                .build()
    }

    /**
     * Requires the host activity to be a BaseActivity, or the cast throws on first use.
     */
    val adapter by lazy { HomeAdapter(activity as BaseActivity) }
    override fun getLayoutId(): Int = R.layout.frag_home

    override fun inject() {
        mComponent.inject(this)
    }

    override fun initViews() {
        val layoutManager = LinearLayoutManagerWrapper(context, OrientationHelper.VERTICAL, false)
        // Scrolling stays off while only the loading empty view is shown; showHistory turns it on
        // once modules arrive.
        layoutManager.setScrollEnabled(false)
        homeList.layoutManager = layoutManager
        adapter.bindToRecyclerView(homeList)
        // 加载更多显示
        adapter.setLoadMoreView(RecyclerLoadMoreView())
        // Each load-more trigger on homeList asks the presenter for the next shelf page.
        adapter.setOnLoadMoreListener({
            mPresenter.loadShelfPage()
        }, homeList)
        adapter.setEmptyView(EvvorixEmptyView(adapter.getActivity(), EvvorixEmptyView.Type.LOADING))
        mFloatingButton.setOnClickListener {
            homeList.smoothScrollToPosition(0)
        }
        homeFragSearch.setOnClickListener {
            // Search opens only when RootColumnId.rankId is not -1; otherwise the tap does
            // nothing.
            if (RootColumnId.rankId != -1) {
                startActivityByClass(SearchAty::class.java)
            }
        }
        homeFragLoadCache.setOnClickListener(LoadCacheClickListener)
        homeFragPlayRecord.setOnClickListener { startActivityByClass(RecordsAty::class.java) }
        closeWatchTip.setOnClickListener { hideWatchTip() }

        // From KitKat on, homeFragLayout gets a top margin equal to the status bar height; the
        // cast requires its parent to be a LinearLayout.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            (homeFragLayout.layoutParams as LinearLayout.LayoutParams).setMargins(0, barHeight, 0, 0)
        }
    }

    fun onInitData() {
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Shows a no-network empty view whose reload puts the loading view back and restarts from
     * checkLogin; loadMoreFail also marks a pending page load as failed.
     */
    override fun showError(returnCode: String) {
        val emptyView = EvvorixEmptyView(context, EvvorixEmptyView.Type.NO_WIFI)
        emptyView.setReloadListener(object : EvvorixEmptyView.ReloadListener {
            override fun onClick() {
                adapter.emptyView = EvvorixEmptyView(context, EvvorixEmptyView.Type.LOADING)
                mPresenter.checkLogin()
            }
        })
        adapter.emptyView = emptyView
        adapter.loadMoreFail()
    }

    /**
     * Appends to the current rows; only setNewData in showHistory replaces them.
     */
    override fun showBookmarks(list: MutableList<ShelveAssetItem>) {
        adapter.addData(list)
    }

    override fun showEmpty() {
    }

    /**
     * Mapped to loadMoreEnd, so the adapter stops asking for further pages.
     */
    override fun showLoading() {
        adapter.loadMoreEnd()
    }

    override fun onRefreshComplete() {
        adapter.emptyView = EvvorixEmptyView(context, EvvorixEmptyView.Type.LOADING)
    }

    override fun hideLoading() {
        adapter.loadMoreComplete()
    }

    override fun setPresenter(presenter: BookmarkContract.BookmarkPresenter) {
    }

    /**
     * Labels the tip with the alias or the name, makes a tap play from the bookmark, and hides the
     * tip on the main thread after five seconds.
     */
    override fun showBookmark(album: BookMarkBean) {
        showWatchTip()
        setTextOrDefault(mTextPlayName, album.alias, album.name)
        watchTipLayout.setOnClickListener {
            startPlayFromBookmark(album)
        }
        Observable.timer(5, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    hideWatchTip()
                }
    }

    override fun showHistory(modules: MutableList<HomeModuleItem>) {
        // The unchecked cast lets the module list replace the adapter data wholesale; scrolling is
        // enabled only from here.
        adapter.setNewData(modules as MutableList<MultiItemEntity>)
        (homeList.layoutManager as LinearLayoutManagerWrapper).setScrollEnabled(true)
    }


    private val barHeight by lazy {
        // Read once on first use in initViews; activity!! throws if the fragment is detached then.
        StatusBarUtil.getStatusBarHeight(activity!!) }

    private fun showWatchTip() {
        // Target is 50dp in pixels, for example 150 px at density 3; the animator starts from the
        // current height and runs 400 ms.
        val height = DensityUtils.dp2px(context, 50f)
        consume("$height")
        ObjectAnimator.ofInt(watchTip, "height", height).apply {
            duration = 400
        }.start()
    }

    private fun hideWatchTip() {
        consume("hideWatchTip")
        // Collapses the tip to zero height over 600 ms.
        ObjectAnimator.ofInt(watchTip, "height", 0).apply {
            duration = 600
        }.start()
    }
    /**
     * ObjectAnimator resolves the "height" property through ViewWrapper's getter and setter, since
     * the layout itself has no height setter.
     */
    private val watchTip by lazy {
        ViewWrapper(watchTipLayout)
    }

    companion object {
        /**
         * String codes; the aliases and contentType accessors below all resolve to these.
         */
        val typeZero = "0"
        val typeOne = "1"
        val typeTwo = "2"
        val typeThree = "3"
        val typeFour = "4"
        val typeFive = "5"
        val typeSix = "6"

        /**
         * The content types of home items under the names NavigationUtils.openContentList reads:
         * 1 and 2 are assets, 3 a channel, 4 a column, 5 a topic (special), 6 a link, as the
         * title and description views read them; 0 is the banner's asset.
         */
        val typeBanner = typeZero
        val typeVod = typeOne
        val typeAsset = typeTwo
        val typeChannel = typeThree
        val typeColumn = typeFour
        val typeSpecial = typeFive
        val typeUrl = typeSix

        /**
         * Java-callable accessors that return the same strings as the matching constants.
         */
        @JvmStatic fun contentTypeOne() = typeOne
        @JvmStatic fun contentTypeTwo() = typeTwo
        @JvmStatic fun contentTypeThree() = typeThree
        @JvmStatic fun contentTypeFour() = typeFour
        @JvmStatic fun contentTypeFive() = typeFive
        @JvmStatic fun contentTypeSix() = typeSix
    }

    // 缓存入口暂不响应点击
    private object LoadCacheClickListener : View.OnClickListener {
        /**
         * Taps on the cache entry do nothing.
         */
        override fun onClick(v: View?) {

        }
    }

    /**
     * Set by mComponent.inject from inject(); any use before that throws as an uninitialized
     * lateinit.
     */
    @set:Inject
    lateinit var mPresenter: HomePresenter

    override fun getPresenter() = mPresenter

    private class ViewWrapper(private val mTarget: RelativeLayout) {
        var height: Int
            get() = mTarget.layoutParams.height
            set(height) {
                // Changing layoutParams alone does not re-measure the view; requestLayout makes
                // each animation frame's height take effect.
                mTarget.layoutParams.height = height
                mTarget.requestLayout()
            }
    }
}
