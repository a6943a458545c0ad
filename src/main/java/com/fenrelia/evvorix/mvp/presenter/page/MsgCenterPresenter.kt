/*
 * Shows the stored push messages of one of two tabs, chosen by an integer in the fragment
 * arguments, and keeps that tab's unread and checked counts in step with the list. showLoading
 * reads the tab type once, loads from VodDao and subscribes to EventBus, and each
 * GetUmengPushEvent reloads the list. A click marks the message read, saves it and opens the
 * screen for its type. Edit mode lets the user check, select all, delete or mark all read, with
 * each change reported through the view's listener. The counts live here while the messages are
 * read back from the view, so both must describe the same list.
 */
package com.fenrelia.evvorix.mvp.presenter.page

import android.content.Intent
import com.fenrelia.evvorix.activity.BaseActivity
import com.fenrelia.evvorix.activity.MainAty
import com.fenrelia.evvorix.activity.MsgDescInfoAty
import com.fenrelia.evvorix.bean.event.GetUmengPushEvent
import com.fenrelia.evvorix.constants.AppConstants
import com.fenrelia.evvorix.db.UmengPush
import com.fenrelia.evvorix.db.VodDao
import com.fenrelia.evvorix.fragment.BaseFragment
import com.fenrelia.evvorix.mine.activity.VipAty
import com.fenrelia.evvorix.mvp.contract.page.MsgCenterContract
import com.fenrelia.evvorix.utils.openColumn
import com.fenrelia.evvorix.utils.startActivityIfLoggedIn
import com.fenrelia.evvorix.utils.startActivityWithExtras
import com.fenrelia.evvorix.utils.startPlayFromPush
import com.umeng.analytics.MobclickAgent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import swl.com.requestframe.entity.ChildColumn
import javax.inject.Inject

class MsgCenterPresenter @Inject
constructor(private val frag: BaseFragment, private val view: MsgCenterContract.MsgCenterView) : MsgCenterContract.MsgCenterPresenter {
    @set:Inject
    lateinit var vodDao: VodDao
    // Number of checked messages in edit mode. It is compared with the view's message count to
    // tell the listener whether every message is checked, and it drops to 0 on leaving edit mode
    // or after a delete.
    private var checkedCount = 0
    // loadPushes adds to this rather than setting it, so it must be zeroed before a reload, as
    // onPushReceived does.
    private var unreadCount = 0
    // 0 uses queryAllUmengPushNotByType and any other value uses queryAllUmengPushByType, both
    // with "5". It also picks which tab callback gets the unread count.
    private var listType = 0
    // Stays null until the first load, so showLoading reads arguments and registers only once.
    private var pushes: List<UmengPush>? = null

    // Routes by push.type, and a type not listed does nothing. For type 3 with a null
    // channelNumber it returns without opening anything.
    private fun openPush(push: UmengPush?) {
        if (push == null) return
        when (push.type) {
            0, 5, 7 -> frag.startActivityWithExtras(MsgDescInfoAty::class.java) {
                intent: Intent -> intent.putExtra(MsgDescInfoAty.getBundleKey(), push)}
            2 -> {
                frag.startPlayFromPush(push)
            }
            4 -> {
                frag.startActivityWithExtras(MainAty::class.java) {
                    intent: Intent ->
                    intent.putExtra(AppConstants.StartPageKeys.INSTANCE.startDisplayKey, true)
                }
            }
            3 -> if (push.channelNumber == null) return else frag.startActivityWithExtras(MainAty::class.java) {
                intent: Intent ->
                intent.putExtra(AppConstants.StartPageKeys.INSTANCE.liveLastPlayChannelKey, push.channelNumber)
                intent.putExtra(AppConstants.StartPageKeys.INSTANCE.timeComingKey, true)
            }
            8 -> {
                var column = ChildColumn()
                column.alias = push.alias
                column.specialFlag = push.specialFlag
                // A null columnId gives column id 0.
                column.id = push.columnId?.toInt() ?: 0
                column.name = push.name
                (frag.activity as BaseActivity).openColumn(column, {})
            }
            6 -> {
                //会员订购页
                frag.startActivityIfLoggedIn(VipAty::class.java)
                // The host activity is finished right after the VIP page is requested.
                frag.activity!!.finish()
            }
        }
    }

    // The count drops only for an unread message, so a second click on it leaves the count as is.
    // The listener is told either way. The flag is set and saved only after the count check, which
    // needs the old value.
    private fun markRead(position: Int) {
        if (!view!!.getMessage(position).isRead) {
            unreadCount--
        }
        if (listType == 0) {
            view?.listener?.onFirstTabUnreadChanged(unreadCount)
        } else {
            view?.listener?.onSecondTabUnreadChanged(unreadCount)
        }

        if (!view!!.getMessage(position).isRead) {
            view!!.getMessage(position).isRead = true
            vodDao.updateUmengPushIfExist(view!!.getMessage(position))
            view?.clearMessages()
        }
    }

    override fun showLoading() {
        if (pushes == null) {
            // The fragment must carry arguments holding bundleTypeKey, or the `!!` throws.
            listType = frag.arguments!!.getInt(bundleTypeKey)
            loadPushes()
            EventBus.getDefault().register(this)
        }
    }

    override fun hideLoading() {
        EventBus.getDefault().unregister(this)
    }

    /** A push was received: the list is read again, its unread count afresh. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPushReceived(event: GetUmengPushEvent) {
        // Zeroed because loadPushes adds the new unread total to it.
        unreadCount = 0
        loadPushes()
    }
    // Example: 10 stored messages with 3 unread report 3 to the tab and are shown; no messages
    // show the empty state. Only the first tab also reports the view's message count.
    private fun loadPushes() {
        if (listType == 0) {
            pushes = vodDao.queryAllUmengPushNotByType("5", "saveTime", "DESC")
            unreadCount += pushes!!.filter { !it.isRead }.size

            view?.listener?.onFirstTabUnreadChanged(unreadCount)
        } else {
            pushes = vodDao.queryAllUmengPushByType("5", "saveTime", "DESC")
            unreadCount += pushes!!.filter { !it.isRead }.size

            view?.listener?.onSecondTabUnreadChanged(unreadCount)
        }

        if (pushes != null && pushes!!.isNotEmpty()) {
            view!!.showMessages(pushes!!)
        } else {
            view!!.showEmpty()
        }
        if (listType == 0) {
            view?.listener?.onMessageCountChanged(view!!.messageCount)
        }
    }

    override fun onItemClick(position: Int) {
        // Marked and saved before the message is opened, since some types start another screen or
        // finish the activity.
        markRead(position)
        openPush(view!!.getMessage(position))
    }

    override fun selectAll(selected: Boolean) {
        for (i in 0 until view!!.getMessageCount()) {
            view?.getMessage(i)?.isCheck = selected
        }
        checkedCount = if (selected) view!!.getMessageCount() else 0
        view?.listener?.onCheckedCountChanged(checkedCount, checkedCount == view!!.getMessageCount())
        view!!.messageAdapter!!.setAllChecked(selected)
        view!!.clearMessages()
    }

    override fun onItemChecked(selected: Boolean, position: Int) {
        // Example: with 4 messages and 3 checked, checking a fourth gives 4, and the listener gets
        // (4, true).
        checkedCount = if (selected) ++checkedCount else --checkedCount
        view?.listener?.onCheckedCountChanged(checkedCount, checkedCount == view!!.getMessageCount())
    }

    override fun setEditMode(isInEditMode: Boolean) {
        if (!isInEditMode) {
            checkedCount = 0
        }
        view!!.messageAdapter!!.setEditMode(isInEditMode)
        view!!.clearMessages()
    }

    override fun deleteChecked() {
        var i = 0
        // After a removal i steps back, because the next message shifts into index i. With checked
        // items at 1 and 2, removing 1 moves the old 2 to 1, which is then checked again.
        while (i < view!!.messageCount) {
            val push = view!!.getMessage(i)
            if (push.isCheck) {
                vodDao.deleteUmengPushByMsgId(push.msgId!!)
                view?.messageAdapter?.remove(i)
                i--
            }
            i++
        }
        view!!.messageAdapter!!.setEditMode(false)
        val data = view!!.messageAdapter!!.getData()
        // The unread total is counted afresh from what the adapter has left, not adjusted per
        // deletion.
        val unread = data.count{
            !it.isRead
        }
        unreadCount = unread
        if (listType == 0) {
            view?.listener?.onFirstTabUnreadChanged(unread)
        } else {
       view?.listener?.onSecondTabUnreadChanged(unread)
        }
        view!!.clearMessages()
        if (view!!.messageCount == 0) {
            view!!.showEmpty()
        }
        checkedCount = 0
        view?.listener?.onCheckedCountChanged(checkedCount, checkedCount == view!!.messageCount)
    }

    override fun markAllRead() {
        // Every message in the view is flagged and saved, whether or not it was already read.
        for (i in 0 until view!!.messageCount) {
            view!!.getMessage(i).isRead = true
            vodDao.updateUmengPushIfExist(view!!.getMessage(i))
            view?.clearMessages()
        }
        unreadCount = 0
        if (listType == 0) {
            view?.listener?.onFirstTabUnreadChanged(unreadCount)
        } else {
            view?.listener?.onSecondTabUnreadChanged(unreadCount)
        }
    }

    override fun onPageStart() {
        MobclickAgent.onPageStart(logTag)
    }

    override fun onPageEnd() {
        MobclickAgent.onPageEnd(logTag)
    }

    private val logTag: String
        // The simple class name plus an underscore, used as the page name for the matching
        // MobclickAgent start and end calls.
        private get() = javaClass.simpleName + "_"

    companion object {

        /**
         * Argument key for the integer tab type read in showLoading.
         */
        val bundleTypeKey = "bundleType"
    }
}
