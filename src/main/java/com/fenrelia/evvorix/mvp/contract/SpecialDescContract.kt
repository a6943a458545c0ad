/*
 * Pairs a presenter marker with a view that exposes its special, as a property and through
 * getSpecialDesc, and takes assets or a loading, empty, error or no-content state.
 */
package com.fenrelia.evvorix.mvp.contract

import com.fenrelia.evvorix.base.mvp.BaseContract
import swl.com.requestframe.entity.ChildColumn
import swl.com.requestframe.entity.ShelveAsset

/**
 * A special's description with its assets and favourite toggle.
 */
class SpecialDescContract private constructor() {

    interface SpecialDescPresenterContract : BaseContract.Presenter

    interface SpecialDescView {
        val specialData: ChildColumn
        fun setPresenter(presenter: Any)
        fun getSpecialDesc(): ChildColumn
        fun showAssets(assets: List<ShelveAsset>)
        fun showLoading()
        fun showEmpty()
        fun showError()
        fun showEmptyView()
        fun showLoadingView()
        fun showNoContentView()
    }
}
