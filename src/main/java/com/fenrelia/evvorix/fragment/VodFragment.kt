/*
 * Shows the video-on-demand home page, all fed by HomeColumnPresenter: a recommendation banner, a
 * grid of column tiles, four shelf previews and an advert. The Dagger component in mComponent
 * injects the presenter. The presenter then calls back through the ColumnShelveView methods to
 * fill the banner, route shelves to the quartet views and switch the loading view. initViews wires
 * the listeners and starts the first loadRecommends, and pull-to-refresh and the empty view's
 * reload button call it again. The loading flag tells hideLoading whether a pull-to-refresh is
 * running, and each place that stops the refresh spinner clears it.
 */
package com.fenrelia.evvorix.fragment

import android.os.Build
import android.support.v4.widget.SwipeRefreshLayout
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.fenrelia.evvorix.R
import com.fenrelia.evvorix.activity.BaseActivity
import com.fenrelia.evvorix.activity.RecordsAty
import com.fenrelia.evvorix.activity.Search1Aty
import com.fenrelia.evvorix.adapter.VodColumnAdapter
import com.fenrelia.evvorix.base.view.BaseView
import com.fenrelia.evvorix.base.statusbar.StatusBarUtil
import com.fenrelia.evvorix.bean.EnterType
import com.fenrelia.evvorix.di.component.MainComponent
import com.fenrelia.evvorix.di.component.VideoComponent
import com.fenrelia.evvorix.di2.BaseFragmentModule
import com.fenrelia.evvorix.di.module.VodFragmentModule
import com.fenrelia.evvorix.mvp.contract.page.ColumnShelveContract
import com.fenrelia.evvorix.presenter2.HomeColumnPresenter
import com.fenrelia.evvorix.remote.EvvorixRepository
import com.fenrelia.evvorix.utils.CommonUtils
import com.fenrelia.evvorix.utils.consume
import com.fenrelia.evvorix.utils.isNotEmpty
import com.fenrelia.evvorix.utils.startActivityByClass
import com.fenrelia.evvorix.utils.startColumnList
import com.fenrelia.evvorix.utils.startPlayActivity
import com.fenrelia.evvorix.utils.startSpecialActivity
import com.fenrelia.evvorix.utils.image.ImageLoader
import com.fenrelia.evvorix.utils.image.PosterRepository
import com.fenrelia.evvorix.view.EvvorixEmptyView
import javax.inject.Inject
import kotlinx.android.synthetic.main.frag_vod.*
import swl.com.requestframe.cyhd.response.ChildColumnList
import swl.com.requestframe.cyhd.response.Recommend
import swl.com.requestframe.entity.ShelveAsset

class VodFragment : BaseMvpFragment(), SwipeRefreshLayout.OnRefreshListener,
        ColumnShelveContract.ColumnShelveView {
    /**
     * Indexed by grid position in initViews, so the order must match the tiles from
     * VodColumnAdapter; index 3 is never looked up because that tile opens the topic screen
     * instead.
     */
    private var columnCodes = arrayOf("brasiltvmovies", "brasiltvseries", "brasiltvkids", "brasiltvspecial",
            "brasiltvnacional", "brasiltvanime", "brasiltv3d", "brasiltvdocu")

    /**
     * Set by mComponent.inject(this) in inject(); reading it before then throws
     * UninitializedPropertyAccessException.
     */
    @set:Inject
    lateinit var mPresenter: HomeColumnPresenter
    /**
     * Computed on first read from the attached activity; the !! throws if it is first read while
     * the fragment is detached.
     */
    val barHeight: Int
            by lazy {
        StatusBarUtil.getStatusBarHeight(activity!!)
    }
    /**
     * Built once on first access, normally through inject(), with modules bound to this fragment.
     */
    val mComponent: VideoComponent by lazy {
        getComponent(MainComponent::class.java).getVideoComponent()
                .setExtraModule(BaseFragmentModule(this))
                .module(VodFragmentModule(this))
                .build()
    }
    /**
     * True only while a pull-to-refresh load runs; onRefresh sets it, and it is cleared wherever
     * the refresh spinner is stopped.
     */
    private var loading: Boolean = false;

    override fun resetList() {
        // Binds each banner item from its Recommend: the first content's posters go through
        // PosterRepository, which picks one of the current poster type, and that poster is loaded
        // into the item's ImageView. A failed lookup shows the placeholder via PosterErrorAction,
        // and items with no content or no posters are left untouched.
        banner_vod.setAdapter { _, itemView, model, postition ->
            val contentList = (model as Recommend).contentList
            if (isNotEmpty(contentList) && isNotEmpty(contentList[0].posterList)) {
                PosterRepository.INSTANCE.getPosterList(contentList[0].posterList, PosterRepository.INSTANCE.getPosterType())
                        .subscribe({ poster ->
                            ImageLoader.INSTANCE.loadImage(context, poster.fileUrl, itemView as ImageView, R.drawable.column_image_placeholder)
                        }, PosterErrorAction(itemView))
            }
        }
        banner_vod.setData(mPresenter.getRecommendList(), null)
    }


    /**
     * Reports a failed load: toasts the error code and shows the no-network view, whose reload
     * button retries loadRecommends.
     */
    override fun showTitle(errorCode: String) {
        CommonUtils.showLocalizedToast(mActivity, errorCode)
        vod_loadingView.changeType(EvvorixEmptyView.Type.NO_WIFI)
        vod_loadingView.visibility = View.VISIBLE
        vod_loadingView.setReloadListener(object : EvvorixEmptyView.ReloadListener {
            override fun onClick() {
                mPresenter.loadRecommends()
            }
        })
    }

    /**
     * Fetches only when the view exists and is visible and the presenter holds no recommend list
     * yet, so coming back to the tab does not reload data already held.
     */
    override fun lazyLoad() {
        this.consume("vodFrag lazyLoad");
        if (isViewCreated && isVisible && mPresenter.getRecommendList() == null) {
            mPresenter.loadRecommends()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.frag_vod
    }

    override fun getPresenter(): BaseView? {
        return mPresenter
    }

    override fun getComponentObject(): Any {
        return mComponent;
    }

    override fun inject() {
        mComponent.inject(this)
    }

    override fun initViews() {
        // From KitKat on, pushes layoutHome down by the status bar height.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            (layoutHome.layoutParams as LinearLayout.LayoutParams).setMargins(0, barHeight, 0, 0);
        }
        bindClickListeners()
        mPresenter.loadRecommends()

        mRefreshLayout.setColorSchemeResources(R.color.colorPrimaryDark)
        mRefreshLayout.setOnRefreshListener(this)
        //GridView
        gv_vod_column.adapter = VodColumnAdapter(mActivity, mPresenter.getBackgroundIds())

        // Position 3 opens the topic screen. Other positions map through columnCodes to a child
        // column list, and a toast is shown when the presenter finds none.
        gv_vod_column.setOnItemClickListener { parent, view, position, id ->
            if (position == 3) {
                (mActivity as BaseActivity).startSpecialActivity(EnterType.TOPIC, null)
            } else {
                val list = mPresenter.findChildColumn(columnCodes[position])
                if (list != null) {
                    (mActivity as BaseActivity).startColumnList(list)
                } else {
                    CommonUtils.showLocalizedToast(mActivity, "")
                }
            }
        }

        // Reads the presenter's list at the clicked position rather than the model argument, then
        // plays that entry's first content with EnterType.BANNER; an empty list or empty content
        // does nothing.
        banner_vod.setDelegate { _, _, model, position ->
            if (isNotEmpty(mPresenter.getRecommendList())) {
                val contentList = mPresenter.getRecommendList()!![position].contentList
                if (isNotEmpty(contentList)) {
                    val list = contentList[0]
                    (mActivity as BaseActivity).startPlayActivity(list.type, list.programType, list.contentId, EnterType.BANNER, null)
                }
            }
        }
    }

    /**
     * Hides the loading view and, if a pull-to-refresh was running, stops its spinner and clears
     * loading.
     */
    override fun showEmpty() {
        vod_loadingView.visibility = View.GONE
        if (mRefreshLayout.isRefreshing) {
            mRefreshLayout.isRefreshing = false
            loading = false
        }
    }

    /**
     * Shows the same no-network view and reload action as showTitle, without the toast.
     */
    override fun onRefreshComplete() {
        vod_loadingView.changeType(EvvorixEmptyView.Type.NO_WIFI)
        vod_loadingView.visibility = View.VISIBLE
        vod_loadingView.setReloadListener(object : EvvorixEmptyView.ReloadListener {
            override fun onClick() {
                mPresenter.loadRecommends()
            }
        })
    }

    private fun bindClickListeners() {
        iv_vod_history.setOnClickListener { this.startActivityByClass(RecordsAty::class.java) }
        mLayoutSearch.setOnClickListener { //开始搜索
            // Search opens only when a token is stored; with an empty or null token the click is
            // ignored.
            if (!TextUtils.isEmpty(EvvorixRepository.settings.getToken())) {
                this.startActivityByClass(Search1Aty::class.java);
            }
        }

        mLayoutAd.setOnClickListener { mPresenter.onAdvertClick() }
        // Passes this fragment to each quartet view for its click handling.
        quartetView1.setOnClick(this)
        quartetView2.setOnClick(this)
        quartetView3.setOnClick(this)
        quartetView4.setOnClick(this)
    }

    /**
     * During a pull-to-refresh (loading true) the overlay is hidden; otherwise it is shown in its
     * LOADING state.
     */
    override fun hideLoading() {
        if (loading) {
            vod_loadingView.visibility = View.GONE

        } else {
            vod_loadingView.visibility = View.VISIBLE
            vod_loadingView.changeType(EvvorixEmptyView.Type.LOADING)
        }
    }

    override fun setPresenter(presenter: ColumnShelveContract.ColumnShelvePresenter) {

    }

    /**
     * Loads the advert image from url into mImageAd, caching the source data on disk, and reveals
     * the advert layout, whose click goes to onAdvertClick.
     */
    override fun showError(url: String) {

        Glide.with(this)
                .load(url)
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .into(mImageAd)
        mLayoutAd.visibility = View.VISIBLE
    }

    /**
     * Routes a shelf to a quartet view by its column code, and codes other than the four matched
     * are dropped. For example, code "brasiltvkids" fills quartetView3.
     */
    override fun showShelves(data: List<ShelveAsset>, ColumnData: ChildColumnList) {
        when (ColumnData.code) {
            "brasiltvmovies" -> {
                quartetView1.setData(data, ColumnData)
            }
            "brasiltvseries" -> {
                quartetView2.setData(data, ColumnData)
            }
            "brasiltvkids" -> {
                quartetView3.setData(data, ColumnData)
            }
            "brasiltvanime" -> {
                quartetView4.setData(data, ColumnData)
            }
            else -> {
            }
        }
    }

    override fun stopRefreshing() {
        super.stopRefreshing()
        // The check keeps mRefreshLayout from being read while the view is not yet created.
        if (isViewCreated) {
            if (mRefreshLayout.isRefreshing) {
                mRefreshLayout.isRefreshing = false
                loading = false;
            }
        }
    }

    /**
     * Clears a running spinner and the loading flag when the fragment pauses.
     */
    override fun onPause() {
        super.onPause()
        if (mRefreshLayout.isRefreshing) {
            mRefreshLayout.isRefreshing = false
            loading = false
        }
    }

    /**
     * Marks the load as a pull-to-refresh before starting it, so hideLoading keeps the overlay
     * hidden.
     */
    override fun onRefresh() {
        loading = true;
        mPresenter.loadRecommends()
    }
}
