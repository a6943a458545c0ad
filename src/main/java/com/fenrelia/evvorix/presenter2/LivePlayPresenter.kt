/*
 * Fetches a live play address from a load-balancer endpoint, decrypts the returned payload and
 * hands the parsed result to the view. requestPlayUrl keeps at most one request alive by
 * cancelling the previous subscription. It resets startTime and mark before each request and
 * records them when it ends, so the getters reflect the latest request. extractHost is a
 * standalone helper that reduces a URL to its host part.
 */
package com.fenrelia.evvorix.presenter2

import com.google.gson.Gson
import com.fenrelia.evvorix.fragment.BaseFragment
import com.fenrelia.evvorix.mvp.contract.page.LivePlayUrlContract
import com.fenrelia.evvorix.remote.EvvorixRepository
import com.fenrelia.evvorix.utils.consume
import com.fenrelia.evvorix.utils.isNotEmpty
import retrofit2.HttpException
import rx.Subscription
import swl.com.requestframe.device.DataEncryptor
import swl.com.requestframe.cyhd.response.GetLivePlayUrlV2Result
import swl.com.requestframe.cyhd.response.SlbDesResult
import swl.com.requestframe.subscriber.ResponseSubscriber

class LivePlayPresenter(fragment: BaseFragment, view: LivePlayUrlContract.LivePlayUrlView) : LivePlayUrlContract.LivePlayUrlPresenter {
    private val tag = "LivePlayPresenter"
    /**
     * Current play-url request, replaced on each call to requestPlayUrl.
     */
    private var subscription: Subscription? = null
    /**
     * Seconds the last request took, or -1 while the current one has not finished.
     */
    private var startTime = -1L
    private var mark = ""
    private val fragment: BaseFragment
    private val view: LivePlayUrlContract.LivePlayUrlView

    init {
        this.fragment = fragment
        this.view = view
    }

    override fun showLoading() {

    }

    override fun hideLoading() {

    }

    fun getView(): LivePlayUrlContract.LivePlayUrlView {
        return view
    }

    fun getStartTime(): Long {
        return startTime
    }

    fun getMark(): String {
        return mark
    }

    fun setMark(mark: String) {
        this.mark = mark
    }

    override fun requestPlayUrl(slbUrl: String, playCode: String, urlType: String?, portalHostUrl: String?) {
        // hostUrl falls back to urlType when portalHostUrl is null or empty, and it is only passed
        // to view.showError.
        var hostUrl: String?
        if (portalHostUrl.isNullOrEmpty()) hostUrl = urlType//没有特殊的ip地址，就用我们默认的ip
        else hostUrl = portalHostUrl
        consume("hostUrl $portalHostUrl")
        // Cancelling the earlier request stops its late response from overwriting startTime or
        // mark or reaching the view.
        if (subscription != null && !subscription!!.isUnsubscribed) {
            subscription!!.unsubscribe()
        }
        startTime = -1
        mark = ""
        val startRequest = System.currentTimeMillis()
        subscription = EvvorixRepository.getSettings().getOtherModelApi().getLivePlayUrl(slbUrl, playCode, urlType, portalHostUrl).compose(fragment.bindToLifecycle<SlbDesResult>()).subscribe(object : ResponseSubscriber<SlbDesResult>() {

            public override fun onNext(slbDesResult: SlbDesResult?) {
                consume("slb成功" + slbDesResult?.toString())
                // Whole seconds by integer division, e.g. a 2500 ms response gives 2.
                startTime = (System.currentTimeMillis() - startRequest) / 1000
                // Empty data and an empty decryption result each report their own error to the
                // view instead of being parsed.
                if (isNotEmpty(slbDesResult?.data)) {
                    val decryptResult = DataEncryptor.decrypt(slbDesResult, DataEncryptor.KEY)
                    consume("解密并去乱码后的数据 = " + decryptResult)
                    if (isNotEmpty(decryptResult)) {
                        var playUrlResult: GetLivePlayUrlV2Result? = null
                        playUrlResult = Gson().fromJson<GetLivePlayUrlV2Result>(decryptResult, GetLivePlayUrlV2Result::class.java)
                        setMark(playUrlResult?.mark ?: "")
                        view.showPlayUrl(playUrlResult, playCode)
                    } else {
                        view.showError(hostUrl, Throwable("解密失败"))
                    }
                } else {
                    view.showError(hostUrl, Throwable("返回数据为空"))
                }
            }

            public override fun onError(e: Throwable) {
                super.onError(e)
                consume("slb失败" + e.message)
                startTime = (System.currentTimeMillis() - startRequest) / 1000
                // An HTTP 503 only hides the loading state, and any other failure is passed to
                // showError along with hostUrl.
                if (e is HttpException && e.code() == 503) {
                    view.hideLoading()
                    return
                }
                view.showError(hostUrl, e)
            }
        })
    }

    fun extractHost(url: String?): String {
        var target = ""
        if (url.isNullOrEmpty()) {
            return target
        }
        if (url!!.startsWith("http://")) {
            target = url.replace("http://", "")
        }
        if (url.startsWith("https://")) {
            target = url.replace("https://", "")
        }
        // Cuts at the first slash, so host:port/path becomes host:port.
        if (target.contains("/")) {
            val index = target.indexOf("/")
            target = target.substring(0, index)
        }
        return target
    }
}
