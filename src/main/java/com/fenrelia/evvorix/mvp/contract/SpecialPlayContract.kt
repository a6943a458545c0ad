/*
 * Unlike the bare markers, this presenter declares its work: loading assets, loading a poster into
 * an ImageView, and toggling or refreshing the favourite icon, with a VR-mode flag on the toggle.
 */
package com.fenrelia.evvorix.mvp.contract

import android.widget.ImageView
import com.fenrelia.evvorix.base.mvp.BaseContract
import swl.com.requestframe.entity.ChildColumn
import swl.com.requestframe.entity.ShelveAsset

/**
 * A special played as a feed, with its favourite toggle.
 */
class SpecialPlayContract private constructor() {

    interface BasePresenter : BaseContract.Presenter {
        fun loadAssets()
        /**
         * Each ImageView parameter here is nullable, so implementations must cope with no view.
         */
        fun loadPoster(iv: ImageView?)
        fun toggleFavorite(iv: ImageView?, isInVrMode: Boolean)
        fun updateFavoriteIcon(iv: ImageView?)
    }

    interface SpecialPlayView {
        val specialData: ChildColumn
        val album: ChildColumn
        fun setPresenter(presenter: BasePresenter)
        fun showAssets(assets: List<ShelveAsset>)
        fun showShelveAssets(shelveAssets: List<ShelveAsset>)
        fun showLoading()
        fun showEmpty()
        fun showError()
        fun showNoContent()
    }
}
