/*
 * Drives the home column screen by chaining network loads. loadRecommends fetches VOD recommends
 * for a fixed channel code; on a non-empty result it stores them and calls loadColumnContents.
 * That call fetches the root column's children and, for four known column codes, calls
 * loadRecommendResources to fetch and show each column's assets. Every request is bound to the
 * fragment's lifecycle, but only the recommends request is kept in subscription, so only that one
 * is cancelled by a new loadRecommends or by hideLoading. showLoading shows the home advert
 * instead, whose data onAdvertClick reads later.
 */
package com.fenrelia.evvorix.presenter2

import com.fenrelia.evvorix.R
import com.fenrelia.evvorix.activity.BaseActivity
import com.fenrelia.evvorix.bean.AdvertData
import com.fenrelia.evvorix.bean.RootColumnId
import com.fenrelia.evvorix.fragment.BaseFragment
import com.fenrelia.evvorix.mvp.contract.page.ColumnShelveContract
import com.fenrelia.evvorix.remote.EvvorixRepository
import com.fenrelia.evvorix.utils.AdvertManager
import com.fenrelia.evvorix.utils.AnalyticsUtils
import com.fenrelia.evvorix.utils.isNotEmpty
import com.fenrelia.evvorix.utils.openUrl
import com.fenrelia.evvorix.utils.startWebView
import com.fenrelia.evvorix.utils.time.DateTimeUtils
import javax.inject.Inject
import rx.Subscription
import rx.functions.Func1
import swl.com.requestframe.device.MacAddressUtil
import swl.com.requestframe.cyhd.bean.ColumnRecommendResourceRequestBean
import swl.com.requestframe.cyhd.bean.NormalColumnBean
import swl.com.requestframe.cyhd.bean.VodRecommendsRequestBean
import swl.com.requestframe.cyhd.response.ChildColumnList
import swl.com.requestframe.cyhd.response.GetColumnContentsResult
import swl.com.requestframe.cyhd.response.Recommend
import swl.com.requestframe.cyhd.response.VodRecommendsRespone
import swl.com.requestframe.entity.ColumnRecommendBean
import swl.com.requestframe.entity.ShelveAsset
import swl.com.requestframe.subscriber.ErrorSubscriber

/**
 * 展示推荐栏目和推荐内容
 */

class HomeColumnPresenter @Inject constructor(private val fragment: BaseFragment, private val view: ColumnShelveContract.ColumnShelveView) : ColumnShelveContract.ColumnShelvePresenter {

    /**
     * Holds only the recommends request; the column and asset requests are never stored here.
     */
    private var subscription: Subscription? = null
    /**
     * Null until the first non-empty recommends response reaches onNext in loadRecommends.
     */
    private var recommendList: List<Recommend>? = null
    /**
     * Starts empty and each column load replaces its contents with the latest columns.
     */
    private var childColumnList: MutableList<ChildColumnList>? = ArrayList()

    /**
     * Assigned only by loadAdvertData, and only when the advert manager has home ads;
     * onAdvertClick reads it.
     */
    lateinit var advertData: AdvertData

    /**
     * Eight drawables returned in this fixed order on every call.
     */
    override fun getBackgroundIds(): IntArray {
        return intArrayOf(R.drawable.bg_movie, R.drawable.bg_tv, R.drawable.bg_infantis, R.drawable.bg_special,
                R.drawable.bg_nacional, R.drawable.bg_anime, R.drawable.bg_3d, R.drawable.bg_doc)
    }

    fun loadRecommendResources(childColumn: ChildColumnList) {
        // 请求推荐的内容
        val requestBean = ColumnRecommendResourceRequestBean(EvvorixRepository.settings.userId!!, EvvorixRepository.settings.authToken!!, EvvorixRepository.settings.deviceId!!, childColumn.id, "3")
        EvvorixRepository.settings.repository.getColumnRecommend(requestBean)
                .compose(fragment.bindToLifecycle<ColumnRecommendBean>())
                .map(RecommendAssetMapper).subscribe(object : ErrorSubscriber<List<ShelveAsset>>() {
            // Each matching column runs this separately: showEmpty, then the shelves for this
            // column, then resetList.
            override fun onNext(shelveAssets: List<ShelveAsset>) {
                view.showEmpty()
                view.showShelves(shelveAssets, childColumn)
                view.resetList()
            }

            // A failure for one column clears the view and puts the error string in the title.
            override fun onErrorCode(error: String) {
                view.showEmpty()
                view.showTitle(error)
            }
        })
    }

    override fun loadColumnContents() {
        // Requests the children of RootColumnId.mainId with the device MAC address;
        // NonEmptyListFilter drops null or empty lists, so the cache then keeps its previous
        // contents.
        EvvorixRepository.settings.repository.getColumnContents(NormalColumnBean(EvvorixRepository.settings.userId, EvvorixRepository.settings.authToken, EvvorixRepository.settings.deviceId, RootColumnId.mainId, MacAddressUtil.getMacAddress())).
                compose(fragment.bindToLifecycle<GetColumnContentsResult>())
                .map(ChildColumnMapper).filter(NonEmptyListFilter)
                .subscribe(object : ErrorSubscriber<List<ChildColumnList>>() {
                    override fun onNext(childColumnLists: List<ChildColumnList>) {
                        // Replaces rather than appends, so findChildColumn searches only the
                        // latest response.
                        childColumnList?.clear()
                        childColumnList?.addAll(childColumnLists)
                        // For columns coded "brasiltvkids" and "news", only the first starts an
                        // asset request; columns with a null code are skipped.
                        childColumnLists.forEach({
                            val recommendCode = it.code
                            if (recommendCode != null) {
                                // 只加载这四个栏目的推荐内容
                                when(recommendCode) {
                                    "brasiltvkids",
                                    "brasiltvanime",
                                    "brasiltvmovies",
                                    "brasiltvseries" -> loadRecommendResources(it)
                                }
                            }
                        })
                    }

                    // On failure the error is shown as the title and the list is reset, but the
                    // cached columns stay as they were.
                    override fun onErrorCode(error: String) {
                        view.showTitle(error)
                        view.resetList()
                    }

                })
    }


    /**
     * Returns the first cached column whose code equals recommendCode, or null when none matches
     * or nothing has loaded yet.
     */
    fun findChildColumn(recommendCode: String): ChildColumnList? {
        if (childColumnList == null) {
            return null
        }
        return childColumnList!!.find {
            return@find it.code == recommendCode
        }
    }

    /**
     * Starts no request here; it only checks for a home advert to show.
     */
    override fun showLoading() {
        loadAdvertData()
    }

    override fun hideLoading() {
        // Nothing to do if loadRecommends has not yet built a request, and an already finished one
        // is not unsubscribed again.
        if (subscription == null) return
        if (!subscription!!.isUnsubscribed) {
            subscription!!
                    .unsubscribe()
        }
    }

    override fun getRecommendList(): List<Recommend>? {
        return recommendList
    }

    fun setRecommendList(recommendList: List<Recommend>) {
        this.recommendList = recommendList
    }

    fun getChildColumnList(): List<ChildColumnList>? {
        return childColumnList
    }

    /**
     * The view's loading indicator is hidden before the new request is even built.
     */
    override fun loadRecommends() {
        view.hideLoading()

        // Cancelling the earlier request keeps its late response from calling loadColumnContents a
        // second time.
        if (subscription != null && !subscription!!.isUnsubscribed) {
            subscription!!.unsubscribe()
        }

        // All three settings must be non-empty; otherwise no request is made and the view gets a
        // fixed title instead.
        if (!EvvorixRepository.settings.authToken.isNullOrEmpty() &&
                !EvvorixRepository.settings.userId.isNullOrEmpty() &&
                !EvvorixRepository.settings.deviceId.isNullOrEmpty()) {
            val recommendRequestBean = VodRecommendsRequestBean(EvvorixRepository.settings.userId!!,
                    EvvorixRepository.settings.authToken!!, EvvorixRepository.settings.deviceId!!, channelCodes)

            subscription = EvvorixRepository.settings.repository.getVodRecommends(recommendRequestBean)
                    .compose(fragment.bindToLifecycle<VodRecommendsRespone>())
                    .map(RecommendMapper).
                    filter(object : Func1<List<Recommend>?, Boolean> {
                        // The filter also has a side effect: a null or empty list ends the refresh
                        // on the view and is dropped, so onNext and loadColumnContents never run
                        // for it.
                        override fun call(recommends: List<Recommend>?): Boolean {
                            if (recommends == null || recommends.isEmpty()) {
                                view.onRefreshComplete()
                            }
                            return isNotEmpty(recommends)
                        }
                    })
                    .subscribe(object : ErrorSubscriber<List<Recommend>>() {
                        // The recommends are stored first, then the column load starts, so
                        // getRecommendList is already set when columns arrive.
                        override fun onNext(recommends: List<Recommend>) {
                            setRecommendList(recommends)
                            loadColumnContents()
                        }

                        // An error here stops the chain: no column or asset request follows.
                        override fun onErrorCode(error: String) {
                            view.showEmpty()
                            view.showTitle(error)
                        }
                    })

        } else {
            view.showEmpty()
            view.showTitle("500")
        }
    }

    private fun loadAdvertData() {
        // Only the first home ad is used, whatever its count.
        if (AdvertManager.INSTANCE.homeAds.isNotEmpty()) {
            advertData = AdvertManager.INSTANCE.homeAds[0]

            // The view gets the advert url only while its updateTime (its expiry) is after now.
            if (!DateTimeUtils.isExpired(advertData.updateTime, DateTimeUtils.getCurTimess())) {
                view.showError(advertData.url)
            }
        }
    }

    override fun onAdvertClick() {
        // Nothing happens, not even the analytics event, when there is no jump target.
        if (!advertData.jumpUrl.isNullOrEmpty()) {
            AnalyticsUtils.onEvent(fragment.context, "CH_CLICK_HOME_AD")

            // Links containing play.google.com go through openUrl; anything else opens in the
            // in-app web view with both flags true; both paths cast the activity to BaseActivity.
            if (advertData.jumpUrl!!.contains("play.google.com")) {
                (fragment.activity as BaseActivity).openUrl(advertData.jumpUrl)
            } else {
                (fragment.activity as BaseActivity).startWebView(advertData.jumpUrl, true, true)
            }
        }
    }

    fun getView(): ColumnShelveContract.ColumnShelveView {
        return view
    }

    companion object {
        /**
         * The single channel code sent with every recommends request.
         */
        private val channelCodes: ArrayList<String> = arrayListOf("brasiltv_1")

    }
}
