/*
 * Shows one kind of UmengPush social message as a list and carries out the presenter's callbacks
 * for the list, the empty states and the edit mode. The Dagger component is built lazily and
 * injects the MessagePresenter through the setter in attachView. The adapter is also lazy, but it
 * reads the presenter's enter type and vodDao, so nothing may touch it before injection. Taps,
 * settings and delete requests go back to the presenter or the adapter.
 */
package com.fenrelia.evvorix.activity

import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseViewHolder
import com.fenrelia.evvorix.R
import com.fenrelia.evvorix.adapter.MsgActivityAdapter
import com.fenrelia.evvorix.adapter.MsgCommentAdapter
import com.fenrelia.evvorix.adapter.MsgFansAdapter
import com.fenrelia.evvorix.adapter.MsgLikeAdapter
import com.fenrelia.evvorix.base.adapter.SelectableListAdapter
import com.fenrelia.evvorix.base.mvp.presenter.BasePresenter
import com.fenrelia.evvorix.constants.AppConstants.EnterTypeKeys.SocialMessageTypes
import com.fenrelia.evvorix.di.component.FansComponent
import com.fenrelia.evvorix.di.module.FansModule
import com.fenrelia.evvorix.db.UmengPush
import com.fenrelia.evvorix.mvp.contract.FansContract
import com.fenrelia.evvorix.mvp.contract.fans.FansContractView
import com.fenrelia.evvorix.presenter.MessagePresenter
import com.fenrelia.evvorix.view.BlackDecoration
import com.fenrelia.evvorix.view.LinearLayoutManagerWrapper
import kotlinx.android.synthetic.main.aty_fans.*
import javax.inject.Inject

class FansAty: BaseActivity2(), FansContractView {
    override fun getComponentObject(): Any = mComponent
    override fun attachView() {
        // Sets mPresenter through the @set:Inject setter; reading the lateinit property before
        // this throws.
        mComponent.inject(this)
    }

    @set:Inject
    lateinit var mPresenter: MessagePresenter

    override fun getBasePresenter(): Any =mPresenter

    /**
     * Built only on first access, with a FansModule that holds this activity, and reused
     * afterwards.
     */
    val mComponent: FansComponent by lazy {
        getAppComponent().fansSubcomponent
                .module(FansModule(this))
                .build()
    }

    /**
     * Reading this creates the adapter if it does not exist yet, so it needs the presenter to be
     * injected.
     */
    override val itemCount: Int
        get() = adapter.data.size

    // The adapter depends on the message type the screen was opened for
    private val adapter: SelectableListAdapter<UmengPush, BaseViewHolder> by lazy {
        val type = mPresenter.getEnterType()
        when (type) {
            SocialMessageTypes.INSTANCE.fansKey -> MsgFansAdapter(mPresenter.vodDao)
            SocialMessageTypes.INSTANCE.likeKey -> MsgLikeAdapter(mPresenter.vodDao)
            SocialMessageTypes.INSTANCE.commentKey -> MsgCommentAdapter(mPresenter.vodDao)
            SocialMessageTypes.INSTANCE.activityKey -> MsgActivityAdapter(mPresenter.vodDao)
            // System messages reuse the activity adapter, and any unknown key falls back to the
            // fans adapter.
            SocialMessageTypes.INSTANCE.systemKey -> MsgActivityAdapter(mPresenter.vodDao)
            else -> MsgFansAdapter(mPresenter.vodDao)
        }
    }

    override fun showTitle(type: String) {
        titleView.setTitle(type)
    }

    override fun showPushList(umengDatas: List<UmengPush>) {
        adapter.setNewData(umengDatas)
        // The settings handler is attached only once a list arrives; the tapped view is cast to
        // TextView, so any other view type throws.
        titleView.setSettingClickListener{
            val settingView = it as TextView
            mPresenter.onEditClick(settingView)
        }
        noMsgLayout.visibility = View.GONE
    }

    override fun setPresenter(presenter: FansContract.Presenter) {

    }

    /**
     * Both empty states grey out the setting text; this one also shows the link to settings.
     */
    override fun showNoMessage() {
        noMsgLayout.visibility = View.VISIBLE
        titleView.setSettingTextColor(resources.getColor(R.color.color_99999))
        toSettingView.visibility = View.VISIBLE
        noMsgView.text = resources.getString(R.string.no_notification)
    }

    override fun showNoGetMessage() {
        noMsgLayout.visibility = View.VISIBLE
        titleView.setSettingTextColor(resources.getColor(R.color.color_99999))
        // Unlike showNoMessage, the settings link is hidden here.
        toSettingView.visibility = View.GONE
        noMsgView.text = resources.getString(R.string.no_get_msg)
    }

    override fun selectAll() {
        adapter.toggleSelectAll()
    }

    /**
     * Wired to the delete button below, so it removes the selected items through the adapter.
     */
    override fun unselectAll() {
        adapter.deleteSelected()
    }

    /**
     * The editing bar appears after the adapter has entered selection mode.
     */
    override fun showEditMode() = adapter.enterSelectionMode().let { editView.visibility = View.VISIBLE }

    override fun hideEditMode() = adapter.exitSelectionMode().let { editView.visibility = View.GONE }

    override fun getLayoutId(): Int {
        return R.layout.aty_fans
    }
    // The page's hooks, run once injected: the list is set up, then filled with the pushes of its kind.
    override fun initView() = initRecyclerView()

    override fun initData() = mPresenter.loadData()

    override fun initRecyclerView() {

        // The layout manager and decoration are set before the adapter binds to the RecyclerView.
        recyclerView.layoutManager = LinearLayoutManagerWrapper(this)
        recyclerView.addItemDecoration(BlackDecoration(this))
        adapter.bindToRecyclerView(recyclerView)
        // A selected item opens its push target through the presenter.
        adapter.setListener(object : SelectableListAdapter.OnItemSelectedListener<UmengPush> {
            override fun onItemSelected(item: UmengPush) {
                mPresenter.openPushTarget(item)
            }
        })
        toSettingView.setOnClickListener {
            mPresenter.onRequestSettings()
        }
        selectAllView.setOnClickListener { selectAll() }

        deleteView.setOnClickListener { unselectAll() }
    }

    override fun onResume() {
        super.onResume()
        // The presenter's own onResume runs after the platform's.
        mPresenter.onResume()
    }
}
