/*
 * Declares the fans or messages presenter and a BaseView-based view with paired calls for
 * select-all and edit mode; FansContractView only aliases View.
 */
package com.fenrelia.evvorix.mvp.contract

import com.fenrelia.evvorix.base.mvp.BaseContract
import com.fenrelia.evvorix.base.view.BaseView
import com.fenrelia.evvorix.db.UmengPush

/**
 * The fans / messages list with its edit mode.
 */
class FansContract private constructor() {

    interface Presenter : BaseContract.Presenter {
        fun loadData()
        fun onDetach()
    }

    interface View : BaseView {
        /**
         * itemCount is read-only, beside showPushList for UmengPush rows and showNoMessage or
         * showNoGetMessage for empty states.
         */
        val itemCount: Int
        fun setPresenter(presenter: Presenter)
        fun showTitle(type: String)
        fun showPushList(umengDatas: List<UmengPush>)
        fun showNoMessage()
        fun showNoGetMessage()
        fun selectAll()
        fun unselectAll()
        fun showEditMode()
        fun hideEditMode()
        fun initRecyclerView()
    }

    interface FansContractView : View
}
