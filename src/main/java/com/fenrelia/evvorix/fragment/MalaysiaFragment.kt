/*
 * Shows a paged grid of shelf assets fed by an injected PagedShelfPresenter. inject reads the
 * entry type and a numeric id from the arguments, then builds the Dagger component and fills
 * mPresenter. The presenter pushes data back through the view callbacks: showShelves replaces the
 * list, appendShelves adds a page, and onRefreshComplete or resetList close a load-more round. The
 * lazy adapter reads specialFlag and malaysiaFragList on first access, so it needs inject to have
 * run and the view to exist.
 */
package com.fenrelia.evvorix.fragment

import com.fenrelia.evvorix.R
import com.fenrelia.evvorix.adapter.VideoAdapter
import com.fenrelia.evvorix.base.mvp.presenter.BasePresenter
import com.fenrelia.evvorix.di.component.MalaysiaComponent
import com.fenrelia.evvorix.di.component.ProfileComponent
import com.fenrelia.evvorix.di2.BaseFragmentModule
import com.fenrelia.evvorix.di.module.MalaysiaFragmentModule
import com.fenrelia.evvorix.mvp.contract.page.ShelveFavoriteContract
import com.fenrelia.evvorix.presenter2.PagedShelfPresenter
import com.fenrelia.evvorix.utils.startPlayFromShelfAsset
import com.fenrelia.evvorix.view.GridLayoutManagerWrapper
import com.fenrelia.evvorix.view.EvvorixEmptyView
import com.fenrelia.evvorix.view.RecyclerLoadMoreView
import kotlinx.android.synthetic.main.frag_malaysia.*
import swl.com.requestframe.entity.ShelveAsset
import javax.inject.Inject

/**
 * Shows a grid of videos whose column count and item layout depend on [ENTER_TYPE].
 */
class MalaysiaFragment : BaseMvpFragment(), ShelveFavoriteContract.ShelveFavoriteView {
    lateinit var specialFlag: String
    val adapter: VideoAdapter by lazy {
        // Only the value "9" gives a 2-column grid with item_display_video_data items; any other
        // value gives 3 columns with the adapter's default item layout. Building the adapter also
        // installs the layout manager as a side effect.
        if ("9" == specialFlag) {
            GridLayoutManagerWrapper(context, 2)
                .apply { malaysiaFragList.layoutManager = this }

            VideoAdapter(R.layout.item_display_video_data)
        } else {
            GridLayoutManagerWrapper(context, 3)
                .apply { malaysiaFragList.layoutManager = this }

            VideoAdapter()
        }
    }
    /**
     * Stays -1000 until inject copies the MALAYSIA_ID argument in; getCurrentPage reports this
     * value.
     */
    private var malaysiaId = -1000
    @set:Inject
    lateinit var mPresenter: PagedShelfPresenter

    /**
     * Built once on first use, so inject and getComponet share the same component instance.
     */
    val mComponent: ProfileComponent by lazy {
        getActivityComponent(MalaysiaComponent::class.java).malaysiaSubcomponent
            .setExtraModule(BaseFragmentModule(this))
            .module(MalaysiaFragmentModule(this))
            .build()
    }

    override fun getPresenter(): BasePresenter {
        return mPresenter
    }

    override fun showLoading() {
        adapter.emptyView = EvvorixEmptyView(activity, EvvorixEmptyView.Type.NO_CONTENT)
    }

    override fun setPresenter(presenter: ShelveFavoriteContract.ShelveFavoritePresenter) {

    }

    override fun getLayoutId(): Int {
        return R.layout.frag_malaysia
    }

    override fun initViews() {
        // The LOADING view shows only while the adapter holds no items, so it disappears once
        // showShelves delivers data.
        adapter.emptyView = EvvorixEmptyView(activity, EvvorixEmptyView.Type.LOADING)
        adapter.bindToRecyclerView(malaysiaFragList)

        adapter.setOnItemClickListener { adapter, _, position ->
            val shelveAsset = adapter.getItem(position) as ShelveAsset
            startPlayFromShelfAsset(shelveAsset)
        }

        adapter.setLoadMoreView(RecyclerLoadMoreView())
        // Reaching the end of malaysiaFragList calls loadNextPage; the round stays open until
        // onRefreshComplete or resetList is called.
        adapter.setOnLoadMoreListener({ mPresenter.loadNextPage() }, malaysiaFragList)
    }

    override fun inject() {
        // The double-bang asserts throw if the arguments or the ENTER_TYPE string are missing;
        // specialFlag must be set before the adapter is first read.
        specialFlag = arguments!!.getString(ENTER_TYPE)!!
        setPageNumber(arguments!!.getInt(MALAYSIA_ID))
        // Fills mPresenter through its injected setter, so getPresenter and the load-more listener
        // need this to run first.
        mComponent.inject(this)
    }

    override fun hideLoading() {
        adapter.emptyView = EvvorixEmptyView(activity, EvvorixEmptyView.Type.NO_WIFI)
    }

    override fun showShelves(shelveDatas: List<ShelveAsset>) {
        adapter.setNewData(shelveDatas)
    }

    override fun showEmpty() {

    }

    override fun lazyLoad() {
        if (isPrepared && !isFragmentVisible) {

        }
    }

    override fun onRefreshComplete() {
        adapter.loadMoreComplete()
    }

    override fun appendShelves(shelveDatas: List<ShelveAsset>) {
        adapter.addData(shelveDatas)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun resetList() {
        // Marks the list as finished, so scrolling to the end no longer calls the load-more
        // listener.
        adapter.loadMoreEnd()
    }

    override fun getComponet(): Any? {
        return mComponent
    }

    override fun getCurrentPage(): Int {
        return malaysiaId
    }

    fun setPageNumber(pageNumber: Int) {
        this.malaysiaId = pageNumber
    }

    companion object {
        val ENTER_TYPE = "enterType"
        val MALAYSIA_ID = "malaysiaId"
        /** The names ColumnPresenter fills the arguments under. */
        val specialFlagKey = ENTER_TYPE
        val columnIdKey = MALAYSIA_ID
    }
}
