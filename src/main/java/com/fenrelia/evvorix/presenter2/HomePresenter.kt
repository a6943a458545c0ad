/*
 * Drives a home screen: it makes sure a root column is known, loads the home modules for it, may
 * show an advertising dialog, then loads bookmark records, and separately pages through shelf
 * assets. showLoading and checkLogin are the entry points, and both end in loadHomeData, whose
 * completion triggers loadBookmarks. RootColumnId is shared global state: the main id is read from
 * it and the rank id is written to it. The presenter registers itself on the default EventBus in
 * showLoading and is unregistered by hideLoading. The sticky ad event reuses the ad module
 * remembered from the last home load.
 */
package com.fenrelia.evvorix.presenter2

import com.fenrelia.evvorix.activity.BaseActivity
import com.fenrelia.evvorix.adapter.HomeModuleItem
import com.fenrelia.evvorix.adapter.ShelveAssetItem
import com.fenrelia.evvorix.bean.MemberInfo
import com.fenrelia.evvorix.bean.RootColumnId
import com.fenrelia.evvorix.bean.event.ShowADWindowEvent
import com.fenrelia.evvorix.constants.AppConstants
import com.fenrelia.evvorix.fragment.BaseFragment
import com.fenrelia.evvorix.mvp.contract.page.BookmarkContract
import com.fenrelia.evvorix.remote.PortalRepository
import com.fenrelia.evvorix.utils.CommonUtils
import com.fenrelia.evvorix.view.dialog.FirstScreenAdsDialog
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import rx.Subscriber
import rx.functions.Action1
import swl.com.requestframe.entity.ChildColumn
import swl.com.requestframe.entity.ShelveDataBean
import swl.com.requestframe.entity.home.Column_
import swl.com.requestframe.entity.home.HomeContentsBean
import swl.com.requestframe.memberSystem.response.LoginInfoResponse
import swl.com.requestframe.subscriber.ErrorSubscriber
import javax.inject.Inject

class HomePresenter @Inject constructor(private val fragment: BaseFragment, view: BookmarkContract.BookmarkView) : BookmarkContract.BookmarkPresenter {

    /**
     * Built on first use, so fragment.activity must already be a BaseActivity when an ad is first
     * shown.
     */
    private val adsDialog: FirstScreenAdsDialog by lazy { FirstScreenAdsDialog(fragment.activity as BaseActivity) }
    /**
     * Keeps the last advertising module found, and a later home load without one leaves the old
     * value in place.
     */
    private var adModule: HomeModuleItem? = null
    /**
     * Next shelf page to request, starting at 1 and advanced by loadShelfPage after each page that
     * is not the last.
     */
    private var page: Int = 1
    private val pageSize: Int = 20

    private val view: BookmarkContract.BookmarkView

    init {
        this.view = view
    }

    override fun showLoading() {
        // EventBus rejects registering the same subscriber twice, so this check lets showLoading
        // be called repeatedly.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        // A main id of -1 means no root column is known yet, so the view gets an error instead of
        // a home load.
        if (-1 == RootColumnId.mainId) {
            view.showError("")
        } else {
            loadHomeData()
        }
    }

    override fun hideLoading() {
        EventBus.getDefault().unregister(this)
    }

    /**
     * Shared error callback for loadBookmarks, so a failure there is only printed and the view is
     * not told.
     */
    private object PrintErrorAction : Action1<Throwable> {
        fun printError(throwable: Throwable) {
            throwable.printStackTrace()
        }

        override fun call(throwable: Throwable) {
            printError(throwable)
        }
    }

    fun getFragment(): BaseFragment {
        return fragment
    }

    fun getView(): BookmarkContract.BookmarkView {
        return view
    }


    fun setPage(page: Int) {
        this.page = page
    }

    fun getPage(): Int {
        return page
    }

    fun getPageSize(): Int {
        return pageSize
    }

    fun checkLogin() {
        // With no main id, a column list (tourist) or an automatic login is fetched first and the
        // home load follows only its success; errors are toasted and shown on the view. With an
        // id, the home load starts at once.
        if (-1 == RootColumnId.mainId) {
            if (MemberInfo.isTouristLogin()) {
                PortalRepository.getInstance().getChildColumns().compose<ChildColumn>(fragment.bindToLifecycle<ChildColumn>()).subscribe(object : ErrorSubscriber<ChildColumn>() {
                    public override fun onErrorCode(code: String) {
                        CommonUtils.showLocalizedToast(fragment.context, code)
                        view.showError(code)
                    }

                    public override fun onNext(logServerResponse: ChildColumn) {
                        loadHomeData()
                    }
                })
            } else {
                PortalRepository.getInstance().loginAuto(fragment.activity).compose<LoginInfoResponse>(fragment.bindToLifecycle<LoginInfoResponse>()).subscribe(object : ErrorSubscriber<LoginInfoResponse>() {
                    public override fun onErrorCode(errorCode: String) {
                        view.showError(errorCode)
                        CommonUtils.showLocalizedToast(fragment.context, errorCode)
                    }

                    public override fun onNext(logServerResponse: LoginInfoResponse) {
                        loadHomeData()
                    }
                })
            }
        } else {
            loadHomeData()
        }
    }

    override fun loadShelfPage() {
        PortalRepository.getInstance().getShelveData(RootColumnId.mainId, page, pageSize, "").compose<ShelveDataBean>(fragment.bindToLifecycle<ShelveDataBean>()).subscribe(object : Subscriber<ShelveDataBean>() {
            public override fun onCompleted() {

            }

            public override fun onError(e: Throwable) {
                view.showError("")
            }

            public override fun onNext(shelveDataBean: ShelveDataBean) {
                val data = shelveDataBean.data
                // Integer division: 45 assets at 20 per page gives countPage 2, so pages 1 and 2
                // advance the counter and the request for page 3 falls into the else branch.
                val countPage = data!!.assetListTotalSize / getPageSize()
                val assetList = data.assetList
                if (assetList.isNotEmpty()) {
                    view.showBookmarks(ShelveAssetItem.companion.fromAssets(assetList))
                }
                if (getPage() <= countPage) {
                    setPage(getPage() + 1)
                    view.hideLoading()
                } else {
                    //加载完全部内容
                    view.showLoading()
                }
            }

            public override fun onStart() {
            }
        })
    }

    fun loadBookmarks() {
        PortalRepository.getInstance().readRecord().subscribe({ bookMarkBean -> view.showBookmark(bookMarkBean) }, PrintErrorAction)
    }

    private fun loadHomeData() {
        // Callbacks run as onStart, onNext, then onCompleted; an error ends the stream in onError,
        // so showEmpty and the bookmark load are skipped.
        PortalRepository.getInstance().getHomeContents(RootColumnId.mainId).compose<HomeContentsBean>(fragment.bindToLifecycle<HomeContentsBean>()).subscribe(object : Subscriber<HomeContentsBean>() {
            public override fun onCompleted() {
                view.showEmpty()
                loadBookmarks()
            }

            public override fun onError(e: Throwable) {
                view.showError("")
            }

            public override fun onNext(homeContent: HomeContentsBean) {
                // Only return code "0" with non-null data counts as success, and anything else
                // reports an error with an empty message.
                if (homeContent.returnCode == "0" && homeContent.data != null) {
                    updateRankIds(homeContent.data.columns)
                    val homeList = HomeModuleItem.companion.fromModules(homeContent.data.modules)
                    view.showHistory(homeList)
                    showAdDialog(homeList)
                } else {
                    view.showError("")
                }
            }

            public override fun onStart() {
                view.onRefreshComplete()
            }
        })
    }

    private fun updateRankIds(columns: List<Column_>) {
        // Every column flagged "5" overwrites rankId, so the last match wins, and no match leaves
        // the previous value.
        columns.filter { column -> column.specialFlag == "5" }.forEach { column -> RootColumnId.rankId = column.id }
    }

    private fun showAdDialog(list: List<HomeModuleItem>) {
        // Takes the first module whose viewType is "Advertising".
        for (item in list) {
            if (item.viewType == "Advertising") {
                adModule = item
                break
            }
        }
        // Right after a load the dialog is shown only while AppConstants.INSTANCE.isEnabled is
        // false.
        if (!AppConstants.INSTANCE.isEnabled && adModule != null) {
            adsDialog.show(adModule!!)
        }
    }

    /**
     * Sticky, so an event posted before showLoading registered the presenter is still delivered on
     * registration. It shows the dialog only if it is not already showing and an ad module exists.
     */
    @Subscribe(sticky = true)
    fun showAdWindowEvent(event: ShowADWindowEvent) {
        if (!adsDialog.isShowing && adModule != null) {
            adsDialog.show(adModule!!)
        }
    }
}
