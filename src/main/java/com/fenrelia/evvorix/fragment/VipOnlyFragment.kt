/*
 * Shows a paged three-column grid of shelf assets for one column and plays the asset a user taps.
 * The fragment builds its own Dagger subcomponent from the activity's VipOnlyComponent, injects
 * the ShelvePresenter during onCreate, and exposes that subcomponent as its component. The
 * presenter drives the view through the contract callbacks. showShelves replaces the list,
 * appendShelves adds the next page, and the remaining callbacks switch the load-more state and the
 * empty views.
 */
package com.fenrelia.evvorix.fragment

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.fenrelia.evvorix.R
import com.fenrelia.evvorix.adapter.VideoAdapter
import com.fenrelia.evvorix.base.view.BaseView
import com.fenrelia.evvorix.constants.AppConstants
import com.fenrelia.evvorix.di.component.VipOnlyComponent
import com.fenrelia.evvorix.di.component.VipRecordComponent
import com.fenrelia.evvorix.di2.BaseFragmentModule
import com.fenrelia.evvorix.di.module.VipOnlyFragmentModule
import com.fenrelia.evvorix.mvp.contract.page.ShelveDetailContract
import com.fenrelia.evvorix.presenter2.ShelvePresenter
import com.fenrelia.evvorix.utils.startPlayFromShelfAsset
import com.fenrelia.evvorix.view.GridLayoutManagerWrapper
import com.fenrelia.evvorix.view.EvvorixEmptyView
import com.fenrelia.evvorix.view.RecyclerLoadMoreView
import javax.inject.Inject
import kotlinx.android.synthetic.main.frag_vip_only.*
import swl.com.requestframe.entity.ShelveAsset

class VipOnlyFragment : BaseMvpFragment(), ShelveDetailContract.ShelveDetailView {
    /**
     * Read lazily from the fragment arguments, and throws if the fragment was created without
     * arguments.
     */
    val columnId: Int by lazy { arguments!!.getInt(AppConstants.INSTANCE.columnIdKey) }

    /** The presenter pages the column it reads here. */
    override fun getCurrentPage() = columnId

    override fun showLoading() {
        // Each state swaps the adapter's empty view, which the adapter shows only while it holds
        // no items. This one shows loading, showEmpty shows a no-network view, and hideLoading
        // shows a no-content view.
        adapter.emptyView = EvvorixEmptyView(activity, EvvorixEmptyView.Type.LOADING)
    }

    fun attachPresenter(presenter: ShelveDetailContract.ShelveDetailPresenter) {
    }

    override fun showShelves(assetList: List<ShelveAsset>) {
        adapter.setNewData(assetList)
    }

    override fun appendShelves(assetList: List<ShelveAsset>) {
        adapter.addData(assetList)
    }

    @set:Inject
    lateinit var mPresenter: ShelvePresenter

    override fun getPresenter(): BaseView = mPresenter

    override fun onLazyLoad() {
        if (isPrepared() && !isLoaded()) {
        }
    }

    private val adapter = VideoAdapter()
    /**
     * Built on first use, which is inject() during onCreate, so the activity must already be
     * attached and expose a VipOnlyComponent.
     */
    val mComponent: VipRecordComponent by lazy {
        getActivityComponent(VipOnlyComponent::class.java)
                .vipRecordSubcomponent
                .setExtraModule(BaseFragmentModule(this))
                .module(VipOnlyFragmentModule(this))
                .build()
    }

    override fun inject() {
        mComponent.inject(this)
    }

    override fun getLayoutId(): Int = R.layout.frag_vip_only

    override fun initViews() {
        // Three columns per row.
        val gridLayoutManager = GridLayoutManagerWrapper(context, 3)
        vipOnlyList.layoutManager = gridLayoutManager
        adapter.bindToRecyclerView(vipOnlyList)
        adapter.setLoadMoreView(RecyclerLoadMoreView())
        // Scrolling to the end asks the presenter for the next page. The next trigger waits until
        // onRefreshComplete marks the page done, and resetList stops further triggers.
        adapter.setOnLoadMoreListener({ mPresenter.loadNextPage() }, vipOnlyList)
        adapter.onItemClickListener = object : BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                // The adapter holds ShelveAsset items, so the cast resolves the tapped asset for
                // playback.
                val asset = adapter.getItem(position) as ShelveAsset
                this@VipOnlyFragment.startPlayFromShelfAsset(asset)
            }
        }
    }

    override fun showEmpty() {
        adapter.emptyView = EvvorixEmptyView(activity, EvvorixEmptyView.Type.NO_WIFI)
    }

    override fun hideLoading() {
        adapter.emptyView = EvvorixEmptyView(activity, EvvorixEmptyView.Type.NO_CONTENT)
    }

    override fun onRefreshComplete() {
        // Lets load-more fire again for the following page.
        adapter.loadMoreComplete()
    }

    override fun resetList() {
        // Marks the end of the data, so load-more no longer fires.
        adapter.loadMoreEnd()
    }

    override fun setPresenter(presenter: ShelveDetailContract.ShelveDetailPresenter) {
        attachPresenter(presenter)
    }

    /**
     * Returns the subcomponent directly instead of the base class's hook chain, so child fragments
     * calling getParentComponent receive it.
     */
    override fun getComponent(): Any = mComponent
}
