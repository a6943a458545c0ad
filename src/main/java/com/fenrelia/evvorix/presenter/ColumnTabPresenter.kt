/*
 * Drives a channel screen through two tab rows and a paged asset list. start picks a path. When
 * the view asks for the first tab row, loadSpecialTab fetches the children of RootColumnId.findId,
 * keeps those flagged "0" as special tabs and selects the one matching the view's column.
 * Otherwise loadColumn fetches the children of the view's column directly. loadColumn turns each
 * child into a tab, then requests the first tab's list with filter 0. requestList resets paging
 * and saves the column and keyword in shared fields, which loadNextPage and applyFilter reuse for
 * later pages and refilters.
 */
package com.fenrelia.evvorix.presenter

import com.flyco.tablayout.listener.CustomTabEntity
import com.fenrelia.evvorix.activity.BaseActivity
import com.fenrelia.evvorix.bean.RootColumnId
import com.fenrelia.evvorix.bean.TabEntity
import com.fenrelia.evvorix.mvp.contract.ChannelContract
import com.fenrelia.evvorix.remote.PortalRepository
import rx.Observable
import rx.Observer
import rx.Subscriber
import rx.functions.Func1
import swl.com.requestframe.entity.ChildColumn
import swl.com.requestframe.entity.ColumnContentsBean
import swl.com.requestframe.entity.ShelveDataBean
import javax.inject.Inject

/**
 * Presenter for the column screen: builds the column tabs (or the special tabs)
 * and loads the paged asset list of the selected column.
 */
class ColumnTabPresenter : ChannelContract.ChannelPresenterBase {

    /**
     * Hands itself to the view through setPresenter during construction, so the view holds this
     * presenter as soon as injection creates it.
     */
    @Inject
    constructor(activity: BaseActivity, view: ChannelContract.ChannelView) {
        this.mActivity = activity
        this.mView = view
        view.setPresenter(this)
    }

    private val mActivity: BaseActivity
    val mView: ChannelContract.ChannelView
    /**
     * Page size sent with every list request, and the divisor loadNextPage uses to work out how
     * many pages remain.
     */
    val pageSize = 21
    /**
     * Column of the latest requestList call; loadNextPage and applyFilter read it, so they act on
     * whichever column was requested last.
     */
    var currentColumnId = -1000
    /**
     * Next page to fetch: requestList resets it to 1 and sets it to 2 after the first page
     * arrives, and loadNextPage advances it while more pages remain.
     */
    var page = 1
    /**
     * Filter label of the latest requestList, sent again by loadNextPage so later pages keep the
     * same filter.
     */
    private var keyword = ""
    override val tabs = ArrayList<CustomTabEntity>()
    override val specialTabs = ArrayList<CustomTabEntity>()

    override fun start() {
        loadTabs()
    }

    private fun loadTabs() {
        if (mView.showTab1) {
            loadSpecialTab()
        } else {
            loadColumn(mView.selectedColumnId())
        }
    }

    /**
     * An index past the end of the tab list is ignored. A valid tab reloads its column's list from
     * page 1 with no filter label, which replaces any applied filter.
     */
    override fun selectTab(index: Int) {
        if (index < tabs.size) {
            val tabEntity = tabs[index] as TabEntity
            requestList(tabEntity.columnId, "")
        }
    }

    /**
     * Picking a special tab rebuilds the lower tab row from that column's children through
     * loadColumn.
     */
    override fun selectSpecialTab(index: Int) {
        if (index < specialTabs.size) {
            val tabEntity = specialTabs[index] as TabEntity
            loadColumn(tabEntity.columnId)
        }
    }

    private fun loadColumn(columnId: Int) {
        // Cleared before the request so onNext appends only this column's children and the view
        // never gets tabs left from the previous column.
        tabs.clear()
        PortalRepository.getApi()
            .getMainColumnContents(columnId)
            .compose(mActivity.bindToLifecycle())
            .map(ColumnListMapper)
            .flatMap(ChildColumnStreamer)
            .subscribe(object : Subscriber<ChildColumn>() {
                // Runs after all children have arrived. With at least one tab, the first tab's
                // list is requested with filter index 0, which is an empty label, and progress
                // stays shown until that request completes. With no tabs, progress is hidden and
                // the empty state is shown.
                override fun onCompleted() {
                    mView.showTabs(tabs)

                    if (tabs.isNotEmpty()) {
                        val first = tabs[0] as TabEntity
                        loadShelfWithFilter(first.columnId, 0)
                    } else {
                        mView.hideProgress()
                        mView.showEmpty()
                    }
                }

                override fun onError(e: Throwable) {
                    mView.showError()
                }

                override fun onNext(child: ChildColumn) {
                    tabs.add(
                        TabEntity(
                            child.name,
                            child.id,
                            0,
                            0,
                            child.alias,
                            child.trySee
                        )
                    )
                }

                override fun onStart() {
                    mView.showProgress()
                }
            })
    }

    private fun loadSpecialTab() {
        PortalRepository.getApi()
            .getMainColumnContents(RootColumnId.findId)
            .compose(mActivity.bindToLifecycle())
            .map(ChildColumnListMapper)
            .flatMap(ChildColumnFlattener.instance)
            .subscribe(object : Subscriber<ChildColumn>() {
                // Position of the tab with the given column id, 0 if there is none
                private fun indexOfColumn(list: ArrayList<CustomTabEntity>, columnId: Int): Int {
                    // Example: tabs with column ids 5, 9 and 12 and columnId 9 give 1; columnId 7
                    // matches nothing and falls back to 0.
                    return list.indices.find { (list[it] as TabEntity).columnId == columnId } ?: 0
                }

                override fun onCompleted() {
                    if (specialTabs.isEmpty()) {
                        mView.showNoSpecialTabs()
                    } else {
                        mView.showSpecialTabs(specialTabs)
                        // Selects the special tab for the view's current column, then loads that
                        // tab's children exactly as a user selection would.
                        val columnId = mView.selectedColumnId()
                        val selectedPosition = indexOfColumn(specialTabs, columnId)
                        mView.setSpecialTabIndex(selectedPosition)
                        selectSpecialTab(selectedPosition)
                    }
                }

                override fun onError(e: Throwable) {
                    mView.showError()
                }

                override fun onNext(child: ChildColumn) {
                    // Children with any other specialFlag are dropped, and the special tabs get
                    // trySee fixed to "0" instead of the child's value.
                    if (child.specialFlag == "0") {
                        specialTabs.add(
                            TabEntity(
                                child.name,
                                child.id,
                                0,
                                0,
                                child.alias,
                                "0"
                            )
                        )
                    }
                }

                override fun onStart() {
                    mView.showProgress()
                }
            })
    }

    /**
     * Starts a fresh list for a column. Paging state is reset and the column and label are saved
     * before the request, so loadNextPage continues this same query.
     */
    private fun requestList(columnId: Int, label: String) {
        this.currentColumnId = columnId
        this.page = 1
        this.keyword = label
        PortalRepository.getApi()
            .getShelveData(columnId, this.page, this.pageSize, label)
            .compose(mActivity.bindToLifecycle())
            .subscribe(object : Subscriber<ShelveDataBean>() {
                override fun onCompleted() {
                    mView.hideProgress()
                }

                override fun onError(e: Throwable) {
                    mView.showError()
                }

                override fun onNext(bean: ShelveDataBean) {
                    val assetList = bean.data.assetList
                    if (!assetList.isEmpty()) {
                        mView.showAssets(assetList)
                    } else {
                        mView.showEmpty()
                    }
                    // Only an unfiltered load scrolls the list back to the top; a filtered reload
                    // keeps the current scroll position.
                    if (label == "") {
                        mView.scrollToTop()
                    }
                    // Page 1 has been shown, so the next loadNextPage call fetches page 2.
                    this@ColumnTabPresenter.page = 2
                }

                override fun onStart() {
                    mView.showProgress()
                }
            })
    }

    /**
     * Fetches the current page with the saved column and keyword. Example: total 50 and pageSize
     * 21 give pageCount 50/21 = 2. Page 2 is fetched, 2 <= 2 holds, so page becomes 3 and
     * onPageLoaded fires. Page 3 is fetched next, 3 <= 2 fails and onNoMorePages fires. In every
     * case the assets are appended before this check.
     */
    override fun loadNextPage() {
        PortalRepository.getApi()
            .getShelveData(currentColumnId, this.page, this.pageSize, keyword)
            .compose(mActivity.bindToLifecycle())
            .subscribe(object : Observer<ShelveDataBean> {
                override fun onCompleted() {}

                override fun onError(e: Throwable) {
                    e.printStackTrace()
                    mView.showError()
                }

                override fun onNext(bean: ShelveDataBean) {
                    val data = bean.data
                    val total = data.assetListTotalSize
                    val assets = data.assetList
                    val pageCount = total / pageSize
                    mView.appendAssets(assets)
                    if (this@ColumnTabPresenter.page <= pageCount) {
                        this@ColumnTabPresenter.page += 1
                        mView.onPageLoaded()
                        return
                    }
                    mView.onNoMorePages()
                }
            })
    }

    override fun stop() {
    }

    override fun applyFilter(filterIndex: Int) {
        loadShelfWithFilter(currentColumnId, filterIndex)
    }

    override fun loadShelfWithFilter(columnId: Int, index: Int) {
        val label = labelForIndex(index)
        requestList(columnId, label)
    }

    /**
     * Maps a filter index to the label sent as the keyword; 0 and any index outside 1..4 give no
     * label.
     */
    private fun labelForIndex(index: Int): String {
        return when (index) {
            0 -> ""
            1 -> ">9"
            2 -> ">8"
            3 -> ">7"
            4 -> "7<"
            else -> ""
        }
    }

    /**
     * Emits the child columns of a list one at a time, in list order, so onNext can build one tab
     * per child. The constructor is private, so only the shared instance is used.
     */
    class ChildColumnFlattener private constructor() :
        Func1<List<ChildColumn>, Observable<ChildColumn>> {

        override fun call(list: List<ChildColumn>): Observable<ChildColumn> {
            return Observable.from(list)
        }

        companion object {
            internal val instance = ChildColumnFlattener()
        }
    }

    /**
     * Unwraps a column response to its child column list; ColumnListMapper below does the same and
     * serves loadColumn.
     */
    object ChildColumnListMapper : Func1<ColumnContentsBean, List<ChildColumn>> {
        override fun call(bean: ColumnContentsBean): List<ChildColumn> {
            return bean.data.childColumnList
        }
    }

    object ColumnListMapper : Func1<ColumnContentsBean, List<ChildColumn>> {
        override fun call(bean: ColumnContentsBean): List<ChildColumn> {
            return bean.data.childColumnList
        }
    }

    object ChildColumnStreamer : Func1<List<ChildColumn>, Observable<ChildColumn>> {
        override fun call(list: List<ChildColumn>): Observable<ChildColumn> {
            return Observable.from(list)
        }
    }
}
