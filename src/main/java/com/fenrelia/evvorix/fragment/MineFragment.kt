/*
 * Runs the account ("mine") page: one click listener covers the scan button and every row, and it
 * either opens an activity, requests the camera permission first, or asks the injected
 * UpdatePresenter to check for an update. Sign-in visibility and the unread-message dot are
 * refreshed on resume, when the fragment is shown again, and when EventBus posts a push or sign-in
 * event. EventBus registration happens in initViews and lasts until onDestroy, so it outlives the
 * view, and each subscriber first checks that a view exists. The Dagger component is built lazily
 * from the activity's MainComponent and fills mPresenter in inject().
 */
package com.fenrelia.evvorix.fragment

import android.Manifest
import android.os.Build
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import com.fenrelia.evvorix.R
import com.fenrelia.evvorix.activity.MsgCenterAty
import com.fenrelia.evvorix.activity.PackageAty
import com.fenrelia.evvorix.activity.RecordsAty
import com.fenrelia.evvorix.activity.ScanLoginActivity
import com.fenrelia.evvorix.base.mvp.presenter.BasePresenter
import com.fenrelia.evvorix.base.statusbar.StatusBarUtil
import com.fenrelia.evvorix.app.App
import com.fenrelia.evvorix.bean.MemberInfo
import com.fenrelia.evvorix.bean.event.GetUmengPushEvent
import com.fenrelia.evvorix.bean.event.LoginSuccessEvent
import com.fenrelia.evvorix.di.component.MainComponent
import com.fenrelia.evvorix.di2.BaseFragmentModule
import com.fenrelia.evvorix.di.module.MineFragmentModule
import com.fenrelia.evvorix.mine.activity.AboutAty
import com.fenrelia.evvorix.mine.activity.CollectionAty
import com.fenrelia.evvorix.mine.activity.OrderAty
import com.fenrelia.evvorix.mine.activity.SettingAty
import com.fenrelia.evvorix.mine.activity.UserCenterAty
import com.fenrelia.evvorix.mvp.contract.page.PlayStateContract
import com.fenrelia.evvorix.presenter2.UpdatePresenter
import com.fenrelia.evvorix.utils.getStringById
import com.fenrelia.evvorix.utils.startActivityByClass
import com.fenrelia.evvorix.utils.startActivityIfLoggedIn
import com.fenrelia.evvorix.view.MineButton
import com.fenrelia.evvorix.utils.PreferenceUtils
import com.fenrelia.evvorix.utils.ToastUtils
import com.tbruyelle.rxpermissions.RxPermissions
import com.zhy.autolayout.AutoRelativeLayout
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import javax.inject.Inject

class MineFragment : BaseMvpFragment(), PlayStateContract.PlayStateView, View.OnClickListener {

    /**
     * Computed once, on first read, and needs an attached activity because requireActivity throws
     * otherwise.
     */
    private val barHeight by lazy{ StatusBarUtil.getStatusBarHeight(requireActivity()) }
    /**
     * Filled by inject() through mComponent; being lateinit, any read before that throws
     * UninitializedPropertyAccessException.
     */
    @set:Inject
    lateinit var mPresenter: UpdatePresenter

    /**
     * inject() and getComponentInstance() both use this single lazily built instance.
     */
    val mComponent by lazy {
        getActivityComponent(MainComponent::class.java).payComponent
            .setExtraModule(BaseFragmentModule(this)).module(MineFragmentModule(this)).build()
    }

    /**
     * All rows share this fragment as their listener; onClick tells them apart by which view
     * was clicked.
     */
    private fun applyScanMargin(){
        // requireView throws until the layout is inflated, so this must run from initViews or
        // later.
        requireView().findViewById<ImageView>(R.id.mineFragScan)!!.setOnClickListener(this)
        requireView().findViewById<AutoRelativeLayout>(R.id.mineHistoryLayout)!!.setOnClickListener(this)
        requireView().findViewById<AutoRelativeLayout>(R.id.mineAboutLayout)!!.setOnClickListener(this)
        requireView().findViewById<AutoRelativeLayout>(R.id.mineUpdateLayout)!!.setOnClickListener(this)
        // Registers the seven MineButton rows; onClick tells them apart from the other views by
        // identity.
        for (id in intArrayOf(R.id.mineUserCenter, R.id.mineVip, R.id.mineCollection, R.id.mineMessage, R.id.mineOrder, R.id.minePackage, R.id.mineSetting))
            requireView().findViewById<MineButton>(id)!!.setOnClickListener(this)
        // Keep the scan button clear of the translucent status bar
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            ((requireView().findViewById<ImageView>(R.id.mineFragScan))!!.layoutParams as RelativeLayout.LayoutParams).setMargins(0, barHeight + 28, 0, 0)
        }
    }

    override fun setPresenter(presenter: PlayStateContract.PlayStatePresenter) {

    }

    override fun showMessage(version: String) {
        // Shows the version text the presenter delivers.
        requireView().findViewById<TextView>(R.id.mTextVersion)!!.text = version
    }

    override fun setPlaying(isPlaying: Boolean) {
        // GONE rather than INVISIBLE, so the hidden spinner takes no space in the layout.
        requireView().findViewById<ProgressBar>(R.id.mLoadingPb)!!.visibility = if (isPlaying) View.VISIBLE else View.GONE
    }

    override fun getLayoutId(): Int {
        return R.layout.frag_mine
    }

    override fun initViews() {
        applyScanMargin()
        // Unregistered in onDestroy rather than onDestroyView, which is why the subscribers guard
        // on view.
        EventBus.getDefault().register(this)
    }

    /**
     * A tourist sees the quick sign-in, a member the user centre row.
     */
    private fun showLoginState() {
        val login = MemberInfo.isLogin()
        requireView().findViewById<View>(R.id.mineQuickLogin)!!.visibility = if (login) View.GONE else View.VISIBLE
        requireView().findViewById<MineButton>(R.id.mineUserCenter)!!.visibility = if (login) View.VISIBLE else View.GONE
    }

    /**
     * The messages row's notify dot stands for unread messages.
     */
    private fun showUnreadMessages() {
        val messages = requireView().findViewById<MineButton>(R.id.mineMessage)!!
        // Any unread count above zero shows the dot, and zero hides it.
        if (App.instance.vodDao.queryUnreadUmengPushCount() > 0) messages.showNotify() else messages.hiddenNotify()
    }

    override fun onResume() {
        super.onResume()
        // Sign-in or messages may change while another activity is in front, so both are read
        // again here.
        showLoginState()
        showUnreadMessages()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Show and hide transactions do not call onResume, so the same refresh runs here when the
        // page becomes visible.
        if (!hidden) {
            showLoginState()
            showUnreadMessages()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPushReceived(event: GetUmengPushEvent) {
        // The subscription can outlive the view, and requireView in showUnreadMessages would throw
        // without this check.
        if (view != null) showUnreadMessages()
    }

    // Posted on every sign-in, the tourist one after a log-out included.
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginChanged(event: LoginSuccessEvent) {
        if (view != null) showLoginState()
    }

    override fun lazyLoad() {
        if(this.isPrepared() && !this.isLoaded()){
        }
    }

    override fun inject() {
        mComponent.inject(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDestroy() {
        // Pairs with the register call in initViews.
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    override fun getPresenter(): BasePresenter = mPresenter

    override fun getComponentInstance(): Any {
        return mComponent
    }

    override fun onClick(v: View) {
        // Set only by branches that fall through to the shared start call, and each branch that
        // returns does its own navigation.
        val mIntent: Class<*>
        // Each branch looks its view up again and matches the clicked view by equality, and any
        // view not listed returns at else.
        when (v) {
            requireView().findViewById<ImageView>(R.id.mineFragScan) -> {
                // Without a stored permission the request runs asynchronously and this branch
                // returns: granted starts ScanLoginActivity from the callback, and denied shows a
                // toast.
                if (!PreferenceUtils.my_hasCameraPermission()) {
                    RxPermissions.getInstance(activity).request(Manifest.permission.CAMERA).subscribe {
                        if (it)
                            this@MineFragment.startActivityByClass(ScanLoginActivity::class.java)
                        else
                            ToastUtils.showToast(getStringById(R.string.goto_open_camera))
                    }
                    return
                } else
                    mIntent = ScanLoginActivity::class.java
            }
            requireView().findViewById<AutoRelativeLayout>(R.id.mineHistoryLayout) -> {
                mIntent = RecordsAty::class.java
            }
            requireView().findViewById<AutoRelativeLayout>(R.id.mineAboutLayout) -> {
                mIntent = AboutAty::class.java
            }
            requireView().findViewById<AutoRelativeLayout>(R.id.mineUpdateLayout) -> {
                // No screen is opened, because the presenter handles the update check.
                mPresenter.checkForUpdate()
                return
            }
            // These rows open the sign-in screen for a tourist instead.
            requireView().findViewById<MineButton>(R.id.mineUserCenter) -> {
                startActivityIfLoggedIn(UserCenterAty::class.java)
                return
            }
            requireView().findViewById<MineButton>(R.id.mineVip) -> {
                // MemberInfo decides how the VIP page is opened.
                MemberInfo.openVip(requireActivity())
                return
            }
            requireView().findViewById<MineButton>(R.id.mineOrder) -> {
                startActivityIfLoggedIn(OrderAty::class.java)
                return
            }
            requireView().findViewById<MineButton>(R.id.minePackage) -> {
                startActivityIfLoggedIn(PackageAty::class.java)
                return
            }
            requireView().findViewById<MineButton>(R.id.mineCollection) -> {
                mIntent = CollectionAty::class.java
            }
            requireView().findViewById<MineButton>(R.id.mineMessage) -> {
                mIntent = MsgCenterAty::class.java
            }
            requireView().findViewById<MineButton>(R.id.mineSetting) -> {
                mIntent = SettingAty::class.java
            }
            else -> return
        }
        // Reached only by the scan branch when permission is already held, and by history, about,
        // collection, messages and settings.
        this.startActivityByClass(mIntent)
    }
}
