/*
 * Drives a message list screen whose content depends on an enter-type string read from the
 * launching intent. That string picks the screen title and the type used to query stored push
 * records from vodDao. loadData shows those records, or an empty state chosen by network
 * availability when there are none; dismissLoading and onResume reach the same empty-state check.
 * openPushTarget sends a tapped record to a destination based on its numeric type, and onEditClick
 * toggles the view's edit mode. mEnterType and umengDatas are each computed once on first use and
 * reused afterward.
 */
package com.fenrelia.evvorix.presenter

import android.content.Intent
import android.os.Build
import android.provider.Settings
import android.widget.TextView
import com.fenrelia.evvorix.R
import com.fenrelia.evvorix.activity.BaseActivity
import com.fenrelia.evvorix.activity.MainAty
import com.fenrelia.evvorix.activity.MsgDescInfoAty
import com.fenrelia.evvorix.constants.AppConstants
import com.fenrelia.evvorix.constants.AppConstants.EnterTypeKeys.SocialMessageTypes
import com.fenrelia.evvorix.db.UmengPush
import com.fenrelia.evvorix.db.VodDao
import com.fenrelia.evvorix.mine.activity.VipAty
import com.fenrelia.evvorix.mvp.contract.FansContract
import com.fenrelia.evvorix.utils.openColumn
import com.fenrelia.evvorix.utils.startActivityIfLoggedIn
import com.fenrelia.evvorix.utils.startActivityWithExtras
import com.fenrelia.evvorix.utils.startPlayFromPush
import com.fenrelia.evvorix.utils.NetworkUtils
import swl.com.requestframe.entity.ChildColumn
import javax.inject.Inject

/**
 * 由于peisenter 是同时给 Umeng 推送和 粉丝等界面使用的
 * 所以在最基本的方法中增加了enterType,用于确定进入的界面
 */
class MessagePresenter @Inject constructor(
        val context: BaseActivity,
        val view: FansContract.View
) : FansContract.Presenter {

    /**
     * Filled by setter injection after the constructor runs, so it must be set before umengDatas
     * is first read, or the lateinit access throws.
     */
    @set:Inject
    lateinit var vodDao: VodDao

    init {
        // Runs during construction, before vodDao is injected, so nothing reached from
        // setPresenter may read umengDatas yet.
        view.setPresenter(this)
    }

    /**
     * Only onRequestSettings sets this, so onResume re-checks the empty state only after the user
     * has been sent to system settings.
     */
    private var isFirstEnter: Boolean = false

    /**
     * Read once from the intent; a missing extra becomes an empty string rather than null.
     */
    private val mEnterType: String by lazy { context.intent.getStringExtra(AppConstants.EnterTypeKeys.INSTANCE.enterTypeKey) ?: "" }

    /**
     * Queried once on first access, so later database changes do not show up in this list.
     */
    private val umengDatas: List<UmengPush> by lazy { vodDao.queryUMPushByType(getEnterType()) }
    override fun loadData() {

        showTitle(getEnterType())
        changeEnterData(getEnterType())
        // With no stored pushes for this type, a connectivity-based empty view is shown instead of
        // a list.
        if (umengDatas!!.isEmpty()){
            checkAndSwitchUnNetWork()
        }else{
            view.showPushList(umengDatas!!)
        }

    }

    override fun onDetach() {

    }

    fun onResume() {
        if (isFirstEnter) {
            checkAndSwitchUnNetWork()
        }
    }

    /**
     * 进入详情，MsgDescInfoAct所需要的数据
     */
    private fun enterInfoDetail(messageItem: UmengPush) {
        context.startActivityWithExtras(MsgDescInfoAty::class.java) {
            // The whole UmengPush record is passed as the extra, under the detail screen's own
            // bundle key.
            it.putExtra(MsgDescInfoAty.getBundleKey(), messageItem)
        }
    }

    fun onRequestSettings() {
        isFirstEnter = true
        // The flag is set before leaving, so the onResume that follows the return re-runs the
        // empty-state check.
        openSettings()
    }


    //选择类型
    private fun changeEnterData(enterType: String) {

    }

    fun getEnterType(): String = mEnterType

    //标题选择
    private fun showTitle(enterType: String) {
        var titleTV: String? = null
        when (enterType) {
            //标题 --粉丝
            SocialMessageTypes.INSTANCE.fansKey -> titleTV = context.resources.getString(R.string.new_fans)

            //标题 --赞
            SocialMessageTypes.INSTANCE.likeKey -> titleTV = context.resources.getString(R.string.ugc_like)

            //标题 --评论
            SocialMessageTypes.INSTANCE.commentKey -> titleTV = context.resources.getString(R.string.comment)

            //标题 --活动
            SocialMessageTypes.INSTANCE.activityKey -> titleTV = context.resources.getString(R.string.activity_info)

            // 标题系统
            SocialMessageTypes.INSTANCE.systemKey -> titleTV = context.resources.getString(R.string.system_info)
            else -> titleTV = context.resources.getString(R.string.ugc_like)
        }

        // Any enter type not listed above falls back to the like title.
        view.showTitle(titleTV)
    }

    fun openPushTarget(messageItem: UmengPush) {
        // Types 0, 5 and 7 open the detail screen. Type 6 opens the VIP screen and finishes the
        // current one. A type not listed, such as 1, does nothing.
        when (messageItem.type) {
            0 ->enterInfoDetail(messageItem)
            2 -> context.startPlayFromPush(messageItem)
            3 -> startChannelPlay(messageItem)
            4 -> context.startActivityWithExtras(MainAty::class.java) {
                it.putExtra(AppConstants.StartPageKeys.INSTANCE.startDisplayKey, true)
            }
            5 ->

                enterInfoDetail(messageItem)
            6 -> {
                context.startActivityIfLoggedIn(VipAty::class.java)
                context.finish()
            }

            7 -> enterInfoDetail(messageItem)
            8 -> startColumn(messageItem)
        }
    }

    private fun startColumn(messageItem: UmengPush) {
        val childColumn = ChildColumn()
        // A null columnId gives id 0.
        childColumn.id = messageItem.columnId?.toInt() ?: 0
        childColumn.specialFlag = messageItem.specialFlag
        childColumn.name = messageItem.name
        childColumn.alias = messageItem.alias
        context.openColumn(childColumn) {

        }

    }

    private fun startChannelPlay(messageItem: UmengPush) {
        // Without a channel number, nothing is launched.
        if (messageItem.channelNumber == null) {
            return
        }
        context.startActivityWithExtras(MainAty::class.java) {
                    // The channel number and the timeComing flag are both passed to MainAty.
                    it.putExtra(AppConstants.StartPageKeys.INSTANCE.liveLastPlayChannelKey, messageItem.channelNumber)
                            .putExtra(AppConstants.StartPageKeys.INSTANCE.timeComingKey, true)
        }

    }


    override fun showLoading() {
        view.showLoading()
    }

    fun dismissLoading() {
        view.hideLoading()
        // Zero items after loading ends means the list is empty, so the connectivity-based empty
        // state replaces it.
        if (view.itemCount == 0) {

            checkAndSwitchUnNetWork()
        }
    }

    /**
     * 编辑推送列表
     */
    fun onEditClick(tv_edit: TextView) {
        // The first tap stores false and enters edit mode, showing "Cancel"; later taps flip the tag,
        // and true leaves edit mode.
        if (tv_edit.tag == null) {
            tv_edit.tag = false
        } else {
            tv_edit.tag = tv_edit.tag != true
        }
        val isEdit = tv_edit.tag as Boolean
        if (isEdit) {
            tv_edit.text = context.resources.getString(R.string.edit)//编辑
            view.hideEditMode()
        }else{
            tv_edit.text = context.resources.getString(R.string.cancel)//取消
            view.showEditMode()
         }

    }
    private fun checkAndSwitchUnNetWork() {
        // When offline, showNoMessage is used; when a network is available, showNoGetMessage is
        // used.
        if (!NetworkUtils.isNetworkAvailable(context)) {
            view.showNoMessage()
        } else {
            view.showNoGetMessage()
        }
    }

    /**
     * 跳转到系统设置页面
     */
    private fun openSettings() {
        var intent: Intent? = null
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.BASE) {
            intent = Intent(Settings.ACTION_SETTINGS)
            // Opens the general Settings screen. Coming back triggers onResume, where isFirstEnter
            // causes a new check.
            context.startActivity(intent)
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            intent = Intent(Settings.ACTION_SETTINGS)
            context.startActivity(intent)
        }
    }


}
