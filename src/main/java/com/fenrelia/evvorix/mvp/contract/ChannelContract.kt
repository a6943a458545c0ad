/*
 * Declares a presenter and a view for filtering a column's ShelveAsset list by tab and sub-tab.
 * ChannelPresenterBase exposes tabs and specialTabs and takes tab selection, paging and filter
 * calls; ChannelView exposes showTab1 and columnId and receives tab data, assets, and progress,
 * empty, error and paging states.
 */
package com.fenrelia.evvorix.mvp.contract

import com.fenrelia.evvorix.base.mvp.BaseContract
import com.flyco.tablayout.listener.CustomTabEntity
import swl.com.requestframe.entity.ShelveAsset
import java.util.ArrayList

/**
 * Filtering a column's assets by tab and sub-tab.
 */
class ChannelContract private constructor() {

    interface ChannelPresenterBase : BaseContract.Presenter {
        /**
         * Read-only to callers, though typed as mutable ArrayLists of CustomTabEntity, the same
         * type that setTabData, setSubTabData, showTabs and showSpecialTabs accept.
         */
        val tabs: ArrayList<CustomTabEntity>
        val specialTabs: ArrayList<CustomTabEntity>
        fun selectTab(index: Int)
        fun selectSpecialTab(index: Int)
        fun loadNextPage()
        fun applyFilter(filterIndex: Int)
        fun loadShelfWithFilter(columnId: Int, index: Int)
    }

    interface ChannelView {
        val showTab1: Boolean
        /**
         * columnId is a read-only property while selectedColumnId is a separate function returning
         * an Int.
         */
        val columnId: Int
        fun setPresenter(presenter: ChannelPresenterBase)
        fun selectedColumnId(): Int
        fun setTabData(tabTitles: ArrayList<CustomTabEntity>)
        fun setSubTabData(tabTitles: ArrayList<CustomTabEntity>)
        fun selectTab(position: Int)
        fun resetTab()
        fun showTabs(tabs: ArrayList<CustomTabEntity>)
        fun showSpecialTabs(tabs: ArrayList<CustomTabEntity>)
        fun showNoSpecialTabs()
        fun setSpecialTabIndex(index: Int)
        fun setAssets(shelveDatas: MutableList<ShelveAsset>)
        fun showAssets(assets: List<ShelveAsset>)
        fun appendAssets(shelveDatas: List<ShelveAsset>)
        fun onPageLoaded()
        fun onNoMorePages()
        fun scrollToTop()
        fun showProgress()
        fun hideProgress()
        fun showEmpty()
        fun showError()
        fun showEmptyContent()
        fun showNoContent()
        fun showLoading()
        fun showNoWifi()
        fun hideEmptyView()
        fun loadMoreComplete()
        fun loadMoreEnd()
    }
}
