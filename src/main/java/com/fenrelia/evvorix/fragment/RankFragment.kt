/*
 * Lists one column's ranked shelf assets in a three-column grid that the injected ShelvePresenter2
 * fills page by page. The presenter learns which column to page through getCurrentPage, which
 * returns the columnId read from the fragment arguments. Scrolling to the list end calls
 * loadNextPage. The presenter's view callbacks end a load-more round, stop further loading, or
 * swap the adapter's empty view between loading, no-network and no-content. Tapping a cell starts
 * playback of that ShelveAsset.
 */
package com.fenrelia.evvorix.fragment

import android.support.v7.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.fenrelia.evvorix.R
import com.fenrelia.evvorix.adapter.NewRankAdapter
import com.fenrelia.evvorix.base.mvp.presenter.BasePresenter
import com.fenrelia.evvorix.constants.AppConstants
import com.fenrelia.evvorix.di.component.RankComponent
import com.fenrelia.evvorix.di2.BaseFragmentModule
import com.fenrelia.evvorix.di.module.RankFragmentModule
import com.fenrelia.evvorix.mvp.contract.page.ShelveHistoryContract
import com.fenrelia.evvorix.presenter2.ShelvePresenter2
import com.fenrelia.evvorix.utils.startPlayFromShelfAsset
import com.fenrelia.evvorix.view.GridLayoutManagerWrapper
import com.fenrelia.evvorix.view.EvvorixEmptyView
import com.fenrelia.evvorix.view.RecyclerLoadMoreView
import swl.com.requestframe.entity.ShelveAsset
import javax.inject.Inject

class RankFragment : BaseMvpFragment(),ShelveHistoryContract.ShelveHistoryView{

    private val adapter = NewRankAdapter()

    /**
     * Read once, on first use; arguments!! throws when the fragment has no arguments, and a
     * missing key yields 0.
     */
    val columnId: Int by lazy { arguments!!.getInt(AppConstants.INSTANCE.columnIdKey) }

    /** The presenter pages the column it reads here. */
    override fun getCurrentPage() = columnId

    @set:Inject
    lateinit var mPresenter: ShelvePresenter2

    val mComponent by lazy {
        // inject() and getComponentInstance() share this single lazily built component.
        getActivityComponent(RankComponent::class.java)
            .recordsPaySubcomponent
            .setExtraModule(BaseFragmentModule(this))
            .module(RankFragmentModule(this))
            .build()
    }

    override fun setPresenter(presenter: ShelveHistoryContract.ShelveHistoryPresenter) {
    }

    override fun showShelves(assetList: List<ShelveAsset>) {
        adapter.addData(assetList)
    }

    override fun appendShelves(assetList: List<ShelveAsset>) {
        adapter.setNewData(assetList)
    }

    override fun lazyLoad() {
        if(this.isPrepared() && !this.isLoaded()){
        }
    }

    override fun showLoading() {
        // Finishes the current load-more round, so reaching the end again can request another
        // page.
        adapter.loadMoreComplete()
    }

    override fun getLayoutId(): Int {
        return R.layout.frag_rank
    }

    override fun initViews() {
        // The 3 is the number of columns in the grid.
        val layoutManager = GridLayoutManagerWrapper(context, 3)
        requireView().findViewById<RecyclerView>(R.id.rankFragList)!!.layoutManager=layoutManager
        // The loading placeholder stays visible until the adapter holds data.
        adapter.setEmptyView(EvvorixEmptyView(requireActivity(), EvvorixEmptyView.Type.LOADING))
        adapter.bindToRecyclerView(requireView().findViewById(R.id.rankFragList))
        adapter.setOnItemClickListener { adapter, _, position ->
            val item = adapter.getItem(position)
            // The adapter is built for ShelveAsset items, so the cast matches what the presenter
            // delivers.
            this@RankFragment.startPlayFromShelfAsset(item as ShelveAsset)
        }
        adapter.setLoadMoreView(RecyclerLoadMoreView())
        // Passing the RecyclerView lets the adapter call this listener when the list is scrolled
        // to its end.
        adapter.setOnLoadMoreListener(object: BaseQuickAdapter.RequestLoadMoreListener {
            override fun onLoadMoreRequested() {
                mPresenter.loadNextPage()
            }
        }, requireView().findViewById(R.id.rankFragList))
    }

    override fun inject() {
        mComponent.inject(this)
    }

    override fun hideLoading() {
        // Marks the list as fully loaded, so the footer stops asking for more pages.
        adapter.loadMoreEnd()
    }

    override fun showEmpty() {
        adapter.setEmptyView(EvvorixEmptyView(requireActivity(), EvvorixEmptyView.Type.LOADING))
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun resetList() {
        // Shows the no-network placeholder.
        adapter.setEmptyView(EvvorixEmptyView(requireActivity(), EvvorixEmptyView.Type.NO_WIFI))
    }

    override fun onRefreshComplete() {
        // Shows the no-content placeholder, which appears only while the adapter is empty.
        adapter.setEmptyView(EvvorixEmptyView(requireActivity(), EvvorixEmptyView.Type.NO_CONTENT))
    }

    override fun getPresenter(): BasePresenter = mPresenter

    override fun getComponentInstance(): Any {
        return mComponent
    }

}
