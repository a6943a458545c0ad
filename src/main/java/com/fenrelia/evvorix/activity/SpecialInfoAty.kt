/*
 * Screen that shows one special-topic column as a three-column grid of assets, with a poster
 * header, pull-to-refresh and paged load-more. The column comes in as a serialized intent extra,
 * and initViews builds the title, refresh layout, list and header before asking the presenter for
 * page 1. The presenter answers through updateData or showError with a mode: 0 for the first load,
 * 1 for a refresh and 2 for load-more. The mode decides how the adapter list, refresh spinner and
 * loading view change. pageIndex goes up before a load-more request and back down when that
 * request fails, so a retry asks for the same page.
 */
package com.fenrelia.evvorix.activity

import com.fenrelia.evvorix.utils.firstNonEmpty
import com.fenrelia.evvorix.utils.isNotEmpty
import com.fenrelia.evvorix.utils.startPlayActivity
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.GridLayoutManager
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.fenrelia.evvorix.R
import com.fenrelia.evvorix.adapter.VideoAdapter
import com.fenrelia.evvorix.base.mvp.contract.BasePresenter
import com.fenrelia.evvorix.bean.EnterType
import com.fenrelia.evvorix.di.module.SpecialInfoModule
import com.fenrelia.evvorix.mvp.contract.SpecialInfoContract
import com.fenrelia.evvorix.mvp.presenter.SpecialInfoPresenter
import com.fenrelia.evvorix.utils.AnalyticsUtils
import com.fenrelia.evvorix.utils.CommonUtils
import com.fenrelia.evvorix.utils.image.ImageLoader
import com.fenrelia.evvorix.utils.image.PosterRepository
import com.fenrelia.evvorix.view.EvvorixEmptyView
import com.fenrelia.evvorix.view.RecyclerLoadMoreView
import kotlinx.android.synthetic.main.activity_special_info_aty.*
import swl.com.requestframe.cyhd.response.ChildColumnList
import swl.com.requestframe.entity.ShelveAsset
import javax.inject.Inject

class SpecialInfoAty : BaseActivity2(), SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, SpecialInfoContract.View {

    @set:Inject
    lateinit var presenter: SpecialInfoPresenter

    /**
     * The cast is to a non-null type, so a missing "columnData" extra throws on first access,
     * which is in initViews.
     */
    val columnData by lazy {
        intent.getSerializableExtra("columnData") as ChildColumnList
    }

    /**
     * Built once, lazily; injectDependencies injects from it and provideComponent hands out the
     * same instance.
     */
    val component by lazy {
        getAppComponent().specialInfoSubcomponent.module(SpecialInfoModule(this)).build()
    }

    private var dataSize = 0
    private var isRefreshing = false
    val sourceType = "1"
    private var lastPageSize = 0
    /**
     * A full page is 21 items, which fills 7 rows of the 3-column grid. Any reply shorter than
     * this is taken as the last page.
     */
    val PAGE_SIZE = 21
    var pageIndex = 1
        private set
    private var isLoading = true

    private val columnInfoAdapter by lazy { VideoAdapter() }

    private fun setupRecyclerView() {
        val layoutManager = GridLayoutManager(this, 3)
        specialInfoList.layoutManager = layoutManager
        val adapter = columnInfoAdapter
        adapter.setOnLoadMoreListener(this, specialInfoList)
        adapter.setLoadMoreView(RecyclerLoadMoreView())
        adapter.disableLoadMoreIfNotFullPage()
        specialInfoList.adapter = adapter
        dataSize = adapter.data.size
        // The type, program type and content id come from the tapped item, found by position in
        // the adapter's data list.
        columnInfoAdapter.setOnItemClickListener { adapter, view, position ->
            this@SpecialInfoAty.startPlayActivity(
                    this@SpecialInfoAty.columnInfoAdapter.data[position].getType(),
                    this@SpecialInfoAty.columnInfoAdapter.data[position].getProgramType(),
                    this@SpecialInfoAty.columnInfoAdapter.data[position].getContentId(),
                    EnterType.TOPIC,
                    firstNonEmpty(this@SpecialInfoAty.columnInfoAdapter.data[0].getAlias(), this@SpecialInfoAty.columnInfoAdapter.data[0].getName()))
        }
    }

    private fun addHeadView() {
        // The list's parent is passed only to supply layout params, and attach is false because
        // the adapter adds the view as a header.
        val headView= this@SpecialInfoAty.layoutInflater.inflate(R.layout.special_head_view,specialInfoList.parent as ViewGroup,false)
        val headImg=headView.findViewById<View>(R.id.special_img_head) as ImageView
        headImg.visibility=View.VISIBLE
        // With no posters, the header keeps its default image and no request is made.
        if (isNotEmpty(columnData.getPosterList())) {
            // Runs asynchronously: on success the emitted poster's file URL is loaded into the
            // header, and on error ErrorPlaceholderAction puts in the placeholder.
            PosterRepository.INSTANCE.getPosterList(columnData.getPosterList(), PosterRepository.INSTANCE.getSpecialTopicType())
                .subscribe({
                    ImageLoader.INSTANCE.loadImage(getActivityContext(), it.getFileUrl(), headImg, R.drawable.column_image_placeholder)
                },
                    ErrorPlaceholderAction(headImg)
                )
        }
        // The header is added at once, and its image may arrive later.
        columnInfoAdapter.addHeaderView(headView)
    }

    /**
     * Load-more is switched off so a scroll can't request a page while the refresh is in flight. A
     * mode 1 reply or error turns it back on.
     */
    override fun onRefresh() {
        pageIndex = 1
        columnInfoAdapter.setEnableLoadMore(false)
        isRefreshing = true
        presenter.refreshData(columnData.getId(), PAGE_SIZE, pageIndex)
    }

    override fun updateData(data: List<ShelveAsset>, mode: Int) {
        when (mode) {
            // Refresh replaces the whole list with page 1.
            1 -> {//执行刷新操作
                columnInfoAdapter.data.clear()
                columnInfoAdapter.setNewData(data)
                mSpecialInfoRefreshLayout.isRefreshing = false
                columnInfoAdapter.setEnableLoadMore(true)

            }

            // The first load appends its page and hides the full-screen loading view.
            0 -> {
                columnInfoAdapter.addData(data)
                columnInfoAdapter.setEnableLoadMore(true)
                mSpecialInfoRefreshLayout.isRefreshing = false
                specialInfoLoadingView.visibility = View.GONE
            }

            2 -> {
                // A short page ends paging: 15 items < 21 shows the no-more footer, while 21 items
                // calls loadMoreComplete so the next scroll asks again.
                if (data.size < PAGE_SIZE) {
                    columnInfoAdapter.loadMoreEnd()
                } else {
                    columnInfoAdapter.loadMoreComplete()
                }
                columnInfoAdapter.addData(data)
                // Re-enables pull-to-refresh, which onLoadMoreRequested disabled.
                mSpecialInfoRefreshLayout.isEnabled = true
            }
        }
        // Checked after every mode, so an empty reply in any of them shows the no-content view.
        if (columnInfoAdapter.data.size == 0) {
            columnInfoAdapter.setEmptyView(EvvorixEmptyView(this@SpecialInfoAty, EvvorixEmptyView.Type.NO_CONTENT))
        }

        isLoading = false
        // onLoadMoreRequested reads this to decide whether another page can exist.
        lastPageSize = data.size

        columnInfoAdapter.notifyDataSetChanged()
    }

    override fun showError(errorCode: String, mode: Int) {
        CommonUtils.showLocalizedToast(this@SpecialInfoAty, errorCode)
        when (mode) {
            1 -> {
                mSpecialInfoRefreshLayout.isRefreshing = false
                columnInfoAdapter.setEnableLoadMore(true)
            }
            2 -> {
                // Undoes the increment from onLoadMoreRequested, and loadMoreFail shows the
                // adapter's retry footer.
                pageIndex--
                mSpecialInfoRefreshLayout.isEnabled = true
                columnInfoAdapter.loadMoreFail()
            }
            0 -> {
                // A failed first load shows the no-network view, and its reload repeats loadData
                // with the current pageIndex. The early return leaves isLoading unchanged.
                specialInfoLoadingView.setReloadListener { presenter.loadData(columnData.getId(), PAGE_SIZE, pageIndex) }
                specialInfoLoadingView.visibility = View.VISIBLE
                specialInfoLoadingView.changeType(EvvorixEmptyView.Type.NO_WIFI)
                return
            }
            else -> return
        }

        isLoading = false
    }

    override fun onRetry() {
        reloadPage()
    }

    /**
     * The loading view shows only while the list has no items.
     */
    override fun updateLoadingView() {
        specialInfoLoadingView.visibility =
                if (columnInfoAdapter.data.size == 0) View.VISIBLE
                else View.GONE
    }

    override fun hideLoadingState() {
        specialInfoLoadingView.visibility = View.GONE

        if (columnInfoAdapter.data.size == 0) {
            columnInfoAdapter.setEmptyView(EvvorixEmptyView(this@SpecialInfoAty,
                    EvvorixEmptyView.Type.NO_CONTENT))
        }

        if (mSpecialInfoRefreshLayout.isRefreshing) {
            mSpecialInfoRefreshLayout.isRefreshing = false
        }
    }

    override fun injectDependencies() {
        component.inject(this)
    }

    override fun getLayoutId() = R.layout.activity_special_info_aty

    /**
     * The presenter is called last, after the list, adapter and header exist, so its reply has
     * somewhere to land.
     */
    override fun initViews() {
        titleView.setTitle(firstNonEmpty(columnData.getAlias(), columnData.getName()))
        titleView.setOnBackClickListener { finish() }
        AnalyticsUtils.logPageView(this, firstNonEmpty(columnData.getAlias(), columnData.getName()))
        mSpecialInfoRefreshLayout.setColorSchemeResources(R.color.colorPrimaryDark)
        mSpecialInfoRefreshLayout.setOnRefreshListener(this)
        setupRecyclerView()
        addHeadView()
        presenter.loadData(columnData.getId(), PAGE_SIZE, pageIndex)
    }

    /**
     * Left empty because the presenter arrives through field injection instead.
     */
    override fun setPresenter(presenter: SpecialInfoContract.Presenter) {
    }


    /**
     * With fewer than 21 items in total, there can't be a second page: for example, 12 items end
     * at once. With more, the size of the last reply decides whether to end or to ask the
     * presenter.
     */
    override fun onLoadMoreRequested() {//上拉加载更多
        isRefreshing = false
        pageIndex++
        mSpecialInfoRefreshLayout.isEnabled = false
        if (columnInfoAdapter.data.size < PAGE_SIZE) {
            columnInfoAdapter.loadMoreEnd(false)
            mSpecialInfoRefreshLayout.isEnabled = true

        } else {
            if (lastPageSize < PAGE_SIZE) {
                mSpecialInfoRefreshLayout.isEnabled = true
                columnInfoAdapter.loadMoreEnd(false)
            } else {
                presenter.loadMoreData(columnData.getId(), PAGE_SIZE, pageIndex)
            }
        }
    }

    /**
     * Hands the injected presenter to the base activity.
     */
    override fun providePresenter(): BasePresenter = presenter

    override fun provideComponent(): Any = component
}
