/*
 * Shows one column's child tabs in a pager and selects the tab named by the item id extra. The
 * presenter is injected through a subcomponent that wraps this activity in DisPlayModule, and it
 * reports back through showTabs, showEmpty or showError. showTabs keeps only IndexedTabItem
 * entries and passes them to showDisplayTabs, which binds the adapter and tab strip and hides the
 * empty view. Both ids are read lazily from intent extras, defaulting to -1000.
 */
package com.fenrelia.evvorix.activity

import android.view.View
import com.fenrelia.evvorix.R
import com.fenrelia.evvorix.adapter.TabPagerAdapter
import com.fenrelia.evvorix.base.view.BaseView
import com.fenrelia.evvorix.constants.AppConstants
import com.fenrelia.evvorix.di.module.DisPlayModule
import com.fenrelia.evvorix.mvp.contract.DisPlayContract
import com.fenrelia.evvorix.presenter.ColumnTabPresenter2
import com.fenrelia.evvorix.view.EvvorixEmptyView
import kotlinx.android.synthetic.main.aty_display.*
import javax.inject.Inject

class DisPlayAty : BaseActivity2(), DisPlayContract.View {

    @set:Inject
    lateinit var mPresenter: ColumnTabPresenter2
    lateinit var mTabAdapter: TabPagerAdapter
    private val columnIdExtra by lazy { intent.getIntExtra(AppConstants.INSTANCE.columnIdKey, -1000) }//一级栏目id

    override fun getColumnId() = columnIdExtra
    val itemId by lazy { intent.getIntExtra(AppConstants.INSTANCE.itemIdKey, -1000) }//二级栏目id
    /**
     * Lazy, so injectDependencies and getComponentObject share one component, built on first use.
     */
    val mComponent by lazy {
        appComponent.disPlaySubcomponent
                .module(DisPlayModule(this))
                .build()
    }
    override fun injectDependencies() {
        mComponent.inject(this)
    }

    override fun getLayoutId() = R.layout.aty_display

    override fun initListeners() {
        atyBack.setOnClickListener({ finish() })
    }

    override fun getComponentObject() = mComponent

    override fun setPresenter(presenter: DisPlayContract.Presenter) {}

    override fun setPresenter(presenter: Any) {}

    /** ColumnTabPresenter2 hands the child columns on under these names. */
    override fun showTabs(tabs: List<*>) = showDisplayTabs(ArrayList(tabs.filterIsInstance<TabPagerAdapter.IndexedTabItem>()))

    override fun showEmpty() = showNoContent()

    override fun showError() = showNoWifi()

    override fun getPresenterView() = mPresenter as BaseView

    override fun showDisplayTabs(datas: ArrayList<TabPagerAdapter.IndexedTabItem>) {
        // Each call builds a new adapter over the given list, replacing any earlier one.
        mTabAdapter = TabPagerAdapter(datas, supportFragmentManager)
        disPlayViewPager.adapter = mTabAdapter
        disPlayTabLayout.setViewPager(disPlayViewPager)
        mTabAdapter.notifyDataSetChanged()

        // If itemId is -1000 or matches no tab's index, position is -1.
        var position = datas.indexOfFirst { it.index == itemId }

        // false switches to the tab without a smooth scroll.
        disPlayViewPager.setCurrentItem(position,false)
        evvorixEmpty.visibility = View.GONE
    }

    /**
     * Only changes the empty view's type; the pager is left as it was.
     */
    override fun showNoContent() {
        evvorixEmpty.changeType(EvvorixEmptyView.Type.NO_CONTENT)
    }

    override fun showNoWifi() {
        evvorixEmpty.changeType(EvvorixEmptyView.Type.NO_WIFI)
    }
}
