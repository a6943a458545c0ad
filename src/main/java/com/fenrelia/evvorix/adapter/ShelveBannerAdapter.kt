/*
 * Feeds a looping banner pager from a list of ShelveAsset items. Each requested page gets a new
 * BannerItemView whose title, description and image are all filled from the same item. The image
 * also takes the default banner drawable, the showDescribe flag and the score type fixed at
 * construction.
 */
package com.fenrelia.evvorix.adapter

import android.view.View
import android.view.ViewGroup
import com.jude.rollviewpager.adapter.LoopPagerAdapter
import com.fenrelia.evvorix.R
import com.fenrelia.evvorix.view.EvvorixMultifunScoreView
import com.fenrelia.evvorix.view.banner.BannerItemView
import com.fenrelia.evvorix.view.banner.LoopBannerView
import swl.com.requestframe.entity.ShelveAsset

class ShelveBannerAdapter(view: LoopBannerView, datas: List<ShelveAsset>, private val showDescribe: Boolean, private val homeData: EvvorixMultifunScoreView.Type) : LoopPagerAdapter(view) {

    /**
     * This is the list passed in, held as a read-only reference. Both the page count and the page
     * contents are taken from it.
     */
    private val items: List<ShelveAsset> = datas

    override fun getRealCount(): Int {
        return items.size
    }

    override fun getView(viewGroup: ViewGroup, position: Int): View {
        val context = viewGroup.context
        val item = items[position]
        val view = BannerItemView(context)
        view.mTextTitle.setText(item)
        view.mTextDescribe.setText(item)
        view.mImg.setData(item, R.drawable.bg_banner_default, showDescribe, scoreType = homeData)
        return view
    }
}
