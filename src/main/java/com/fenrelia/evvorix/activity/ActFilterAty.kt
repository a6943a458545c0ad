/*
 * Shows a three-column grid of shelf assets for one column, narrowed by up to three tab rows: a
 * first row of special tabs, an optional second row of sub tabs, and a fixed third row of score
 * buckets. Each tab selection is passed as a position to the injected ColumnTabPresenter, which
 * answers through the ChannelView callbacks to fill tab rows, replace or append assets, and switch
 * between loading, empty and error states. Paging runs through the adapter's load-more listener,
 * and loadMoreComplete or loadMoreEnd tell the adapter whether another page may be requested.
 */
package com.fenrelia.evvorix.activity

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.flyco.tablayout.listener.CustomTabEntity
import com.flyco.tablayout.listener.OnTabSelectListener
import com.fenrelia.evvorix.R
import com.fenrelia.evvorix.adapter.VideoAdapter
import com.fenrelia.evvorix.base.view.BaseView
import com.fenrelia.evvorix.bean.TabEntity
import com.fenrelia.evvorix.constants.AppConstants
import com.fenrelia.evvorix.di.component.ActFilterComponent
import com.fenrelia.evvorix.di2.ActFilterAtyModule
import com.fenrelia.evvorix.mvp.contract.ChannelContract
import com.fenrelia.evvorix.presenter.ColumnTabPresenter
import com.fenrelia.evvorix.utils.getStringById
import com.fenrelia.evvorix.utils.startActivityByClass
import com.fenrelia.evvorix.utils.startPlayFromShelfAsset
import com.fenrelia.evvorix.view.GridLayoutManagerWrapper
import com.fenrelia.evvorix.view.EvvorixEmptyView
import com.fenrelia.evvorix.view.RecyclerLoadMoreView
import javax.inject.Inject
import kotlinx.android.synthetic.main.aty_act_filter.*
import swl.com.requestframe.entity.ShelveAsset

class ActFilterAty : BaseActivity2(), ChannelContract.ChannelView {

    /**
     * The keys are exposed through getters so callers building the intent use the same extra names
     * that the lazy properties below read.
     */
    companion object {
        private var showTab1Key: String = "showTab1"
        fun getShowTab1Key(): String {
            return showTab1Key
        }

        private var titleShowKey: String = "titleShow"
        fun getTitleShowKey(): String {
            return titleShowKey
        }
    }

    override fun setPresenter(presenter: ChannelContract.ChannelPresenterBase) {

    }

    /**
     * Defaults to true, so the first tab row shows unless the caller passes false.
     */
    override val showTab1: Boolean by lazy {
        intent.getBooleanExtra(ActFilterAty.getShowTab1Key(), true)
    }

    /**
     * May be null when the extra is missing; it is only used as the title when the first row is
     * hidden.
     */
    val titleShow: String? by lazy {
        intent.getStringExtra(ActFilterAty.getTitleShowKey())
    }

    override val columnId: Int by lazy {
        // When the caller omits the extra the value is -1000, and that is what selectedColumnId
        // reports to the presenter.
        intent.getIntExtra(AppConstants.INSTANCE.columnIdKey, -1000)
    }

    /**
     * Built on first access, from injectDependencies or getComponentObject, with this activity
     * handed to the module.
     */
    val mComponent: ActFilterComponent by lazy {
        getAppComponent().actFilterSubcomponent.module(ActFilterAtyModule(this)).build()
    }

    @Inject
    lateinit var mPresenter: ColumnTabPresenter

    override fun getMvpPresenter(): Any {
        return mPresenter
    }

    override fun getComponentObject(): Any {
        return mComponent
    }

    private val tabTitles = ArrayList<CustomTabEntity>()

    private fun initTabs() {
        // The five score tabs differ only in label; applyFilter receives their position 0–4, not
        // the label, so reordering these lines changes which filter each tab applies.
        tabTitles.add(TabEntity(getStringById(R.string.all), -1, 0, 0, null, null, 60, null))
        tabTitles.add(TabEntity(getStringById(R.string.score_gt_9), -1, 0, 0, null, null, 60, null))
        tabTitles.add(TabEntity(getStringById(R.string.score_gt_8), -1, 0, 0, null, null, 60, null))
        tabTitles.add(TabEntity(getStringById(R.string.score_gt_7), -1, 0, 0, null, null, 60, null))
        tabTitles.add(TabEntity(getStringById(R.string.score_lt_7), -1, 0, 0, null, null, 60, null))
        actFilterTabAll3?.setTabData(tabTitles)

        // With the first row hidden, the title bar shows titleShow instead.
        if (showTab1) {
            actFilterTabAll1.visibility = View.VISIBLE
        } else {
            actFilterTabAll1.visibility = View.GONE
            titleView.setTitle(titleShow)
        }

        actFilterTabAll1?.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                mPresenter.selectSpecialTab(position)
            }

            override fun onTabReselect(position: Int) {

            }
        })

        actFilterTabAll2?.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                // Ignores positions outside the presenter's current tab list; with two tabs, a
                // position of 3 does nothing. trySee is stored before selectTab so it matches the
                // chosen sub tab.
                if (!mPresenter.tabs.isEmpty() && position < mPresenter.tabs.size) {
                    val entity: TabEntity = mPresenter.tabs.get(position) as TabEntity
                    seletedTrySee = entity.trySee
                    mPresenter.selectTab(position)
                }
            }

            override fun onTabReselect(position: Int) {

            }
        })

        actFilterTabAll3?.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                mPresenter.applyFilter(position)
            }

            override fun onTabReselect(position: Int) {

            }
        })
    }

    override fun injectDependencies() {
        mComponent.inject(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.aty_act_filter
    }

    override fun initViews() {
        // Three spans, so assets are laid out three per row.
        val layoutManager = GridLayoutManagerWrapper(getActivityContext(), 3)
        actFilterList.layoutManager = layoutManager
        adapter.bindToRecyclerView(actFilterList)
        adapter.setLoadMoreView(RecyclerLoadMoreView())
        // Passing actFilterList binds the load-more listener to this list; each request asks the
        // presenter for the next page.
        adapter.setOnLoadMoreListener(object : BaseQuickAdapter.RequestLoadMoreListener {
            override fun onLoadMoreRequested() {
                mPresenter.loadNextPage()
            }
        }, actFilterList)
        // The cast holds because the adapter is only filled with ShelveAsset lists through
        // setAssets and appendAssets.
        adapter.setOnItemClickListener { adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View?, position: Int ->
            val item = adapter.getItem(position) as ShelveAsset
            this@ActFilterAty.startPlayFromShelfAsset(item)
        }
        titleView.setSettingClickListener(View.OnClickListener {
            //跳转到搜索页
            this.startActivityByClass(SearchAty::class.java)
        })
        initTabs()
    }

    /**
     * trySee of the selected sub tab; it starts at "0" and is updated by setSubTabData and the
     * second row's listener.
     */
    var seletedTrySee = "0"

    override fun setTabData(tabTitles: ArrayList<CustomTabEntity>) {
        actFilterTabAll1.setTabData(tabTitles)
    }

    override fun selectTab(position: Int) {
        actFilterTabAll1.currentTab = position
    }

    /**
     * Created with the activity, so it already exists when initViews binds it to the list.
     */
    private val adapter = VideoAdapter()

    override fun setAssets(shelveDatas: MutableList<ShelveAsset>) {
        adapter.setNewData(shelveDatas)
    }

    override fun appendAssets(shelveDatas: List<ShelveAsset>) {
        adapter.addData(shelveDatas)
    }

    /**
     * Two empty views are used: evvorixEmpty from the layout and the adapter's own empty view;
     * this changes only the layout one.
     */
    override fun showEmptyContent() {
        evvorixEmpty.changeType(EvvorixEmptyView.Type.NO_CONTENT)
    }

    override fun showNoContent() {
        adapter.emptyView = EvvorixEmptyView(this, EvvorixEmptyView.Type.NO_CONTENT)
        // Clearing the data makes the adapter display the empty view set just above.
        adapter.setNewData(null)
    }

    override fun showLoading() {
        adapter.emptyView = EvvorixEmptyView(this, EvvorixEmptyView.Type.LOADING)
    }

    override fun showNoWifi() {
        adapter.emptyView = EvvorixEmptyView(this, EvvorixEmptyView.Type.NO_WIFI)
        // Both empty views switch to NO_WIFI, but hideEmptyView later hides only the layout one.
        evvorixEmpty.visibility = View.VISIBLE
        evvorixEmpty.changeType(EvvorixEmptyView.Type.NO_WIFI)
    }

    override fun hideEmptyView() {
        evvorixEmpty.visibility = View.GONE
    }

    override fun loadMoreComplete() {
        adapter.loadMoreComplete()
    }

    override fun loadMoreEnd() {
        adapter.loadMoreEnd()
    }

    override fun setSubTabData(tabTitles: ArrayList<CustomTabEntity>) {
        // An empty list hides the second row; otherwise the first entry's trySee becomes current
        // and the row resets to index 0 before its data is set.
        if (tabTitles.size == 0) {
            actFilterTabAll2.visibility = View.GONE
        } else {//显示副标题
            val entity: TabEntity = tabTitles.get(0) as TabEntity
            seletedTrySee = entity.trySee
            actFilterTabAll2.currentTab = 0
            actFilterTabAll2.visibility = View.VISIBLE
            actFilterTabAll2.setTabData(tabTitles)
        }
    }

    override fun resetTab() {
        // Position 0 is the "all" score tab added first in initTabs.
        actFilterTabAll3.currentTab = 0
    }

    // ColumnTabPresenter drives the rows under these names: the special tabs are the first row,
    // the column tabs the second.
    override fun selectedColumnId() = columnId

    override fun showSpecialTabs(tabs: ArrayList<CustomTabEntity>) = setTabData(tabs)

    override fun showNoSpecialTabs() {
        actFilterTabAll1.visibility = View.GONE
    }

    override fun setSpecialTabIndex(index: Int) = selectTab(index)

    override fun showTabs(tabs: ArrayList<CustomTabEntity>) = setSubTabData(tabs)

    /**
     * Copied into a mutable list because setAssets takes a MutableList.
     */
    override fun showAssets(assets: List<ShelveAsset>) = setAssets(assets.toMutableList())

    override fun onPageLoaded() = loadMoreComplete()

    override fun onNoMorePages() = loadMoreEnd()

    /**
     * Moves the grid back to its first item, e.g. after the filter changes.
     */
    override fun scrollToTop() = actFilterList.scrollToPosition(0)

    override fun showProgress() = showLoading()

    override fun hideProgress() = hideEmptyView()

    override fun showEmpty() = showNoContent()

    override fun showError() = showNoWifi()
}
