/*
 * Lists the child columns of one column in a two-column grid with paging, as the view side of an
 * MVP pair. A Dagger subcomponent built from SpecialModule injects the SpecialPresenter in
 * injectComponent, and getColumnId4 exposes the column id taken from the launching intent. Results
 * come back through showData, appendData and the load-more and empty-view callbacks. Tapping an
 * item opens SpecialDescAty with that ChildColumn as an extra, and reaching the end of the list
 * asks the presenter for more.
 */
package com.fenrelia.evvorix.activity

import android.content.Intent
import com.fenrelia.evvorix.R
import com.fenrelia.evvorix.adapter.VideoDataAdapter
import com.fenrelia.evvorix.base.view.BaseView
import com.fenrelia.evvorix.constants.AppConstants
import com.fenrelia.evvorix.di.module.SpecialModule
import com.fenrelia.evvorix.mvp.contract.SpecialContract
import com.fenrelia.evvorix.mvp.presenter.SpecialPresenter
import com.fenrelia.evvorix.utils.startActivityWithExtras
import com.fenrelia.evvorix.view.GridLayoutManagerWrapper
import com.fenrelia.evvorix.view.EvvorixEmptyView
import com.fenrelia.evvorix.view.RecyclerLoadMoreView
import kotlinx.android.synthetic.main.aty_special.*
import swl.com.requestframe.entity.ChildColumn
import javax.inject.Inject

class SpecialAty : BaseActivity2(),SpecialContract.View {

    /**
     * Read lazily on first use; -1000 is returned when the launching intent carries no column id.
     */
    private val columnId: Int by lazy {
        intent.getIntExtra(AppConstants.INSTANCE.columnIdKey, -1000)
    }

    private val adapter = VideoDataAdapter()

    /**
     * Built once, on first access, from the app component; injectComponent and getComponentObject
     * share this same instance.
     */
    private val component by lazy {
        getAppComponent().specialSubcomponent
                .module(SpecialModule(this))
                .build()
    }

    @set:Inject
    lateinit var presenter: SpecialPresenter

    override fun injectComponent() {
        component.inject(this)
    }

    override fun attachPresenter(to: SpecialContract.Presenter) {
    }

    override fun getLayoutId(): Int {
        return R.layout.aty_special
    }

    override fun initViews() {
        val gm = GridLayoutManagerWrapper(getActivityContext(),2);
        specialList.layoutManager = gm
        // Binding the adapter to specialList lets it attach the empty and load-more views to that
        // list.
        adapter.bindToRecyclerView(specialList)
        adapter.setOnItemClickListener { _, _, position ->
            startActivityWithExtras(SpecialDescAty::class.java, when (position) {

                else -> {
                    { i: Intent ->
                        i.putExtra(SpecialDescAty.columnDataKey, adapter.getItem(position) as ChildColumn)
                    }
                }
            })
        }
        adapter.setLoadMoreView(RecyclerLoadMoreView())
        // Fires when the list nears its end; the results arrive through appendData,
        // showLoadMoreComplete and showLoadMoreEnd below.
        adapter.setOnLoadMoreListener({
            presenter.loadMore()
        }, specialList)
    }

    override fun getBasePresenter(): Any {
        return presenter
    }

    override fun getComponentObject(): Any {
        return component
    }

    /**
     * Replaces the whole list, whereas appendData adds a page after the existing items.
     */
    override fun showData(datas: List<ChildColumn>) {
        adapter.setNewData(datas)
    }

    /**
     * The empty view only shows while the adapter has no items, so the loading, no-content and
     * no-wifi calls swap the placeholder over an empty list.
     */
    override fun showLoading() {
        adapter.emptyView = EvvorixEmptyView(this, EvvorixEmptyView.Type.LOADING)
    }

    override fun appendData(datas: List<ChildColumn>) {
        adapter.addData(datas)
    }

    override fun showLoadMoreComplete() {
        adapter.loadMoreComplete()
    }

    override fun showNoContent() {
        adapter.emptyView = EvvorixEmptyView(this, EvvorixEmptyView.Type.NO_CONTENT)
    }

    override fun showNoWifiView() {
        adapter.emptyView = EvvorixEmptyView(this, EvvorixEmptyView.Type.NO_WIFI)
    }

    override fun showLoadMoreEnd() {
        adapter.loadMoreEnd()
    }

    /**
     * The target is cast to the contract presenter and handed to attachPresenter, which ignores
     * it; the screen uses the injected presenter field instead.
     */
    override fun setPresenter(target: Any) {
        attachPresenter(target as SpecialContract.Presenter)
    }

    override fun getColumnId4(): Int {
        return columnId
    }
}
