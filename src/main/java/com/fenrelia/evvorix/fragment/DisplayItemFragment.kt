/*
 * Shows one column's shelf assets as a vertical list that loads more items as the user scrolls,
 * and lets AutoPlayScrollHelper play the centered item. The column id comes from the fragment
 * arguments. A Dagger subcomponent built from the activity's component injects ShelfPresenter,
 * which reports back through the view callbacks. Those callbacks swap the adapter's data, empty
 * view or load-more state. The helper stays null until initViews runs, so the playback calls do
 * nothing before then; onResume starts playback and onStop halts it.
 */
package com.fenrelia.evvorix.fragment

import android.support.v7.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.fenrelia.evvorix.R
import com.fenrelia.evvorix.adapter.DisplayAdapter
import com.fenrelia.evvorix.base.view.BaseView
import com.fenrelia.evvorix.constants.AppConstants
import com.fenrelia.evvorix.di.component.DisPlayComponent
import com.fenrelia.evvorix.di.component.DataComponent
import com.fenrelia.evvorix.di2.BaseFragmentModule
import com.fenrelia.evvorix.di.module.DisplayItemModule
import com.fenrelia.evvorix.mvp.contract.page.ShelveAssetContract
import com.fenrelia.evvorix.presenter2.ShelfPresenter
import com.fenrelia.evvorix.utils.AutoPlayScrollHelper
import com.fenrelia.evvorix.utils.startPlayFromShelfAsset
import com.fenrelia.evvorix.view.EvvorixEmptyView
import com.fenrelia.evvorix.view.LinearLayoutManagerWrapper
import com.fenrelia.evvorix.view.RecyclerLoadMoreView
import kotlinx.android.synthetic.main.frag_display_item.*
import swl.com.requestframe.entity.ShelveAsset
import javax.inject.Inject

class DisplayItemFragment : BaseMvpFragment(), ShelveAssetContract.ShelveAssetView {
    private var refreshHelper: AutoPlayScrollHelper? = null

    /**
     * Read lazily on first use, and throws if the fragment was created without arguments because
     * of the forced arguments!!.
     */
    val columnId:Int by lazy {
        arguments!!.getInt(AppConstants.INSTANCE.columnIdKey)
    }

    /** The presenter pages the column it reads here. */
    override fun getCurrentPage() = columnId

    val adapter:DisplayAdapter by lazy {
        DisplayAdapter(context!!,true)
    }

    /**
     * Built once on first access; inject and getComponentObject both use this same instance.
     */
    val mComponent: DataComponent by lazy {
        getActivityComponent(DisPlayComponent::class.java)
                .dataSubcomponent
                .setExtraModule(BaseFragmentModule(this))
                .module(DisplayItemModule(this))
                .build()
    }

    /**
     * Set by mComponent.inject(this); reading it before inject runs throws
     * UninitializedPropertyAccessException.
     */
    @set:Inject
    lateinit var mPresenter: ShelfPresenter

    override fun getPresenter(): BaseView= mPresenter
    override fun attachPresenter(presenter: ShelveAssetContract.ShelveAssetPresenter) {
    }
    override fun resetList() {
        adapter.emptyView = EvvorixEmptyView(activity, EvvorixEmptyView.Type.NO_CONTENT)
    }

    override fun setPresenter(presenter: Any?) {
        attachPresenter(presenter as ShelveAssetContract.ShelveAssetPresenter)
    }

    /**
     * Adds the given list after the rows already shown.
     */
    override fun showShelves(assetList: List<ShelveAsset>) =adapter.addData(assetList)

    override fun appendShelves(assetList: List<ShelveAsset>) {
        // Replaces the whole list, then starts playback on the centered item when the inherited
        // refreshImmediately flag is set.
        adapter.setNewData(assetList)

        if (refreshImmediately) {
            refreshHelper?.playCenterItem()
        }
    }

    override fun onLazyLoad() {
        if (!isViewCreated || refreshImmediately) return
    }

    override fun pauseRefresh() {
        refreshHelper?.stopPlayback()
    }

    override fun refreshIfNotEmpty() {
        // Skips playback when the list view is not available or the adapter holds no rows.
        if (displayFragList != null && adapter.data.size != 0) {
            refreshHelper?.playCenterItem(true)
        }
    }

    override fun getLayoutId(): Int =R.layout.frag_display_item

    override fun initViews() {
        val linearLayoutManager = LinearLayoutManagerWrapper(context, LinearLayoutManager.VERTICAL, false)

        displayFragList.layoutManager = linearLayoutManager
        displayFragList.itemAnimator = null

        adapter.run{
            bindToRecyclerView(displayFragList)
            setOnItemClickListener { adapter, _, position ->
                this@DisplayItemFragment.startPlayFromShelfAsset((adapter.getItem(position) as ShelveAsset))
            }

            loadMoreView = RecyclerLoadMoreView()
            // Reaching the end of the list asks the presenter for the next page; showLoading ends
            // that round with loadMoreComplete and showEmpty ends it with loadMoreEnd.
            setOnLoadMoreListener(BaseQuickAdapter.RequestLoadMoreListener { mPresenter.loadNextPage() }, displayFragList)
        }

        // Created last, after the adapter is bound to the list, because the helper takes both.
        refreshHelper = AutoPlayScrollHelper(context!!, displayFragList,adapter)
    }

    override fun inject() = mComponent.inject(this)


    override fun getComponentObject(): Any = mComponent


    override fun showEmpty() {
        adapter.loadMoreEnd()

    }

    override fun showRefreshing() {
        adapter.emptyView = EvvorixEmptyView(activity, EvvorixEmptyView.Type.NO_WIFI)
    }

    override fun showLoading() {
        adapter.loadMoreComplete()

    }

    override fun hideLoading() {
        adapter.emptyView = EvvorixEmptyView(activity, EvvorixEmptyView.Type.LOADING)

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()

        if (refreshImmediately) {
            refreshHelper?.playCenterItem()
        }
    }

    override fun onStop() {
        super.onStop()

        // Pairs with the playback start in onResume, so playback stops once the fragment is no
        // longer visible.
        refreshHelper?.stopPlayback()
    }

}
