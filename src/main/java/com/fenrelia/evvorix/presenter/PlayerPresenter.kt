/*
 * Prepares the player screen from the launching intent: the task being played, its position, an
 * English srt subtitle URL for it, and the other tasks stored in the same download directory.
 * resume locks landscape, starts the asynchronous subtitle request and then reads the related
 * tasks synchronously from the DAO for the view. The intent values are read lazily on first use,
 * so the intent must already carry them when resume runs.
 */
package com.fenrelia.evvorix.presenter

import com.orhanobut.logger.Logger
import com.fenrelia.evvorix.activity.BaseActivity
import com.fenrelia.evvorix.base.orientation.OrientationLocker
import com.fenrelia.evvorix.base.statusbar.StatusBarUtil
import com.fenrelia.evvorix.constants.AppConstants
import com.fenrelia.evvorix.db.LoadTask
import com.fenrelia.evvorix.db.SDVodDao
import com.fenrelia.evvorix.mvp.contract.LoadTaskContract
import com.fenrelia.evvorix.remote.PortalRepository
import com.fenrelia.evvorix.utils.getDownloadPath
import rx.Observer
import rx.functions.Func1
import swl.com.requestframe.subtitleSystem.response.SubtitleResponse
import javax.inject.Inject

class PlayerPresenter @Inject constructor(
        val context: BaseActivity,
        val view: LoadTaskContract.LoadTaskView,
        private val vodDao: SDVodDao
) : LoadTaskContract.LoadTaskPresenter {

    private val curPlayPosition by lazy {
        // Defaults to 0 when the intent has no position extra.
        context.intent.getIntExtra(AppConstants.PlayParams.INSTANCE.getPlayPositionKey(), 0)
    }

    private val playInfo: LoadTask by lazy {
        // The cast throws if the extra is missing or is not a LoadTask.
        context.intent.getSerializableExtra(AppConstants.PlayParams.INSTANCE.getPlaySourceKey()) as LoadTask
    }

    private var loadTasks: List<LoadTask>? = null


    init {
        view.setPresenter(this)
    }

    private fun loadSubtitle(contentId: String) {

        PortalRepository.getApi()
                .getSubtitle(contentId)
                .compose(context.bindToLifecycle())
                .map(SubtitleUrlMapper)
                .subscribe(object : Observer<String> {
                    override fun onNext(url: String) {
                        Logger.w("sub title is $url")
                        view.showError(url)
                    }

                    override fun onCompleted() {

                    }

                    override fun onError(e: Throwable) {
                        // A response without any English srt file ends here, because the mapper
                        // throws; the error is only logged.
                        Logger.w("subtitle", e.toString())
                    }
                })
    }


    private fun loadRelatedTasks() {
        // Every task stored under the current task's download directory is passed on, with a null
        // programType sent as an empty string.
        loadTasks = vodDao.queryAllLoadTaskByDir(getDownloadPath(playInfo))
        playInfo.let {
            view.updateTasks(loadTasks, it, it.programType ?: "", curPlayPosition)
        }
    }


    private fun loadSubtitleForCurrent() {
        playInfo?.let {
            loadSubtitle(it.contentId)
        }
    }


    fun resume() {
        // Landscape is locked before the subtitle and task loads start.
        OrientationLocker(context).setLandscape()
        loadSubtitleForCurrent()
        loadRelatedTasks()

    }

    override fun hideLoading() {
    }


    fun openLogin() {
        StatusBarUtil.setLightStatusBar(context, false)
    }

    fun close() {
        context.finish()
    }

    private object SubtitleUrlMapper : Func1<SubtitleResponse, String> {
        /**
         * Applied in loadSubtitle's map step; a thrown exception there reaches that subscriber's
         * onError.
         */
        override fun call(t: SubtitleResponse?): String = extractSrtUrl(t!!)


        // First English subtitle file of type srt; fails only when there is none
        private fun extractSrtUrl(response: SubtitleResponse): String {
            return (response.data.filter { it.language == "English" }
                    .flatMap { it.file }.filter { it.fileType == "srt" }
                    .firstOrNull() ?: throw NullPointerException("no subtitle info"))
                    .url
        }
    }

}
