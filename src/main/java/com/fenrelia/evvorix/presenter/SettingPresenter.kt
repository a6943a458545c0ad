/*
 * Fills the settings screen with cache size, channel, version, language and member verification
 * badge, and handles cache clearing and update checks. start binds the click listeners first and
 * then runs each one-shot loader in turn. Cache clearing deletes files on a background thread and
 * then sends a message to the handler, whose callback recomputes the size and shows a toast.
 * checkUpdate shows a progress dialog whose cancellation cancels the check, and reports the
 * outcome through an update dialog or a toast.
 */
package com.fenrelia.evvorix.presenter

import android.app.ProgressDialog
import android.os.Handler
import android.view.Gravity
import android.view.View
import android.widget.TextView
import android.widget.Toast
import com.fenrelia.autoupdate.CheckUpdate
import com.fenrelia.bean.ApiException
import com.fenrelia.bean.UpdateBean
import com.fenrelia.callback.DefaultCallback
import com.fenrelia.evvorix.R
import com.fenrelia.evvorix.activity.BaseActivity
import com.fenrelia.evvorix.app.App
import com.fenrelia.evvorix.app.VersionHelper
import com.fenrelia.evvorix.bean.MemberInfo
import com.fenrelia.evvorix.mvp.contract.SettingContract
import com.fenrelia.evvorix.remote.PortalRepository
import com.fenrelia.evvorix.utils.CommonUtils
import com.fenrelia.evvorix.utils.consume
import com.fenrelia.evvorix.utils.getStringById
import com.fenrelia.evvorix.utils.cache.CacheUtils
import com.fenrelia.evvorix.view.OptionDialog
import rx.functions.Action1
import swl.com.requestframe.memberSystem.response.MemberInfoResponse
import javax.inject.Inject

class SettingPresenter @Inject constructor(
        val context: BaseActivity,
        val view: SettingContract.SettingView
) : SettingContract.SettingPresenterContract {


    /**
     * Created on the first checkUpdate call and then reused, so cancel acts on the same instance
     * that check started.
     */
    private val mCheckUpdate by lazy {
        CheckUpdate()
    }

    /**
     * The language code is read once from preferences and kept for the presenter's lifetime.
     */
    val appLang by lazy { context.pref.language}


    init {
        view.setPresenter(this)
    }

    // Refreshes the shown cache size once the clearing thread is done
    private var handler = Handler { msg ->
        calculateCacheSize()
        showToast(R.string.mine_setting_clear_cache_ok)
        // The message contents are ignored; returning false also lets the Handler's own
        // handleMessage run.
        false
    }


    private fun showToast(resId: Int) {
        // A custom layout replaces the default toast look, with its text set from the given
        // resource.
        val toastRoot = context.layoutInflater.inflate(R.layout.toast_remind, null)
        (toastRoot.findViewById<View>(R.id.tv_toast) as TextView).setText(resId)
        val toast = Toast(context)
        toast.setGravity(Gravity.CENTER, 0, 0)
        toast.duration = Toast.LENGTH_SHORT
        toast.view = toastRoot
        toast.show()
    }

    private fun showUpdateDialog(updateBean: UpdateBean) {
        val optionDialog = OptionDialog(context, updateBean)
        optionDialog.show()
    }


    /**
     * Failures of the member request are only logged, so the badge simply stays hidden.
     */
    private object ErrorLogAction : Action1<Throwable> by (Action1<Throwable> { throwable -> throwable.printStackTrace() })

    private fun clearCache() {
        // File deletion runs off the calling thread; the handler message then triggers the refresh
        // and toast.
        Thread(Runnable {
            CacheUtils.clearExternalCache(context)
            CacheUtils.clearInternalCache(context)
            handler.sendEmptyMessage(1)
        }).start()
    }



    private fun showAppLanguage() {
        // Only the three known codes map to a label; any other code returns early and leaves the
        // language label unchanged.
        val resId = when (appLang) {
            "zh" -> {
                R.string.simple_cn
            }
            "en" -> {
                R.string.en
            }
            "zh-hant" -> {
                R.string.cn_trad
            }

            else -> return
        }


        view.setLanguage(getStringById(resId))
    }

    private fun loadMemberStatus() {
        // The member request is sent only for a logged-in member.
        if (MemberInfo.isLogin()){
            PortalRepository.getApi().getMemberInfo()
                    .compose(context.bindToLifecycle())
                    .subscribe(Action1<MemberInfoResponse> { response ->
                        if ("0" == response.returnCode) {
                            // A returnCode of "0" is treated as success; any other code is shown
                            // as a localized toast.
                            val info = response.data
                            // 邮箱或者手机绑定了，都认为是绑定了
                            if ("yes" == info.emailChecked || "yes" == info.phoneChecked) {
                                view.showVerifiedBadge()
                            }
                        } else {
                            CommonUtils.showLocalizedToast(context, response.returnCode)
                        }
                    }, ErrorLogAction)
        }
    }

    private fun showAppInfo() {
        with(App.instance.pref) {
            view.setChannel(channel)
            view.setVersion(version)
        }
    }

    private fun calculateCacheSize(): Unit {
        var cacheSize = 0.0
        try {
            if (CacheUtils.isExternalStorageAvailable()) {
                // External cache counts only when external storage is available; internal cache is
                // always added.
                cacheSize += CacheUtils.getFolderSize(context.externalCacheDir)
            }
            //手机内存
            cacheSize += CacheUtils.getFolderSize(context.cacheDir)

            // Two divisions by 1024, so 3145728 becomes 3.0, which matches the MB label.
            cacheSize = cacheSize / 1024.0 / 1024.0;
        } catch (e: Exception) {
            // Any failure while measuring is shown as 0.00 MB.
            cacheSize = 0.0
            this.consume("error:$e")
        }

        // Formatted to two decimals, for example 3.0 becomes "3.00 MB", the form that
        // onClearCacheClicked parses back.
        val cacheFileSize = String.format("%.2f", cacheSize) + " MB";
        view.setCacheSize(cacheFileSize)

    }

    override fun start() {
        // Click listeners are bound before the loaders run; the member request is the only loader
        // that finishes asynchronously.
        view.bindClickListeners()
        calculateCacheSize()
        showAppInfo()
        loadMemberStatus()
        // The version name comes from the app itself, apart from the version stored in
        // preferences.
        view.setVersionName(VersionHelper.INSTANCE.getVersionName(context))
        showAppLanguage()
        if (App.instance.isDebugEnabled){
            view.showDebugEntry()
        }
    }

    fun onClearCacheClicked(cacheFileSize: String) {
        with(cacheFileSize) {
            // For example, "3.00 MB" becomes "3.00" and is cleared, "0.00 MB" shows the
            // already-cleared toast, and text that does not parse is cleared anyway.
            try {
                // Drops the " MB" suffix before reading the number
                if (substring(0, length - 3).toFloat() != 0.0f) {
                    clearCache()
                } else {
                    showToast(R.string.mine_setting_cache_cleared)
                }
            } catch (e: NumberFormatException) {
                clearCache()
            }
        }


    }

    override fun stop() {
    }

    fun checkUpdate() {
        val progressDialog = ProgressDialog(context)
        progressDialog.setMessage(getStringById(R.string.check_update_ing))
        // Cancelling the dialog also cancels the pending check.
        progressDialog.setOnCancelListener {
            mCheckUpdate.cancel()
        }
        try {
            mCheckUpdate.check(context, object : DefaultCallback<UpdateBean>() {
                override fun onComplete() {
                    // The dialog is shown from onComplete and dismissed from onResult or onError.
                    progressDialog.show()
                }

                override fun onResult(result: UpdateBean) {
                    progressDialog.dismiss()
                    showUpdateDialog(result)
                }

                override fun onError(e: Throwable) {
                    // An ApiException is reported as "no update"; any other error is reported as a
                    // failed check.
                    val resId = when (e) {
                        is ApiException -> {
                            R.string.check_result_no_update
                        }
                        else -> R.string.check_result_error

                    }

                    showToast(resId)
                    progressDialog.dismiss()
                }


            })

        } catch (e: Exception) {
            // Exceptions thrown synchronously by check are only logged, so no toast or dialog
            // appears for them.
            e.printStackTrace()

        }
    }
}
