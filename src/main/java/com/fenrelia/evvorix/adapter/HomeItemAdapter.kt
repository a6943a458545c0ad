/*
 * Binds AssetList entries into item_home_frag_3_item rows. convert forwards each item to bindItem,
 * which sets up the multi-function image and the title text.
 */
package com.fenrelia.evvorix.adapter

import com.chad.library.adapter.base.BaseViewHolder
import com.fenrelia.evvorix.R
import com.fenrelia.evvorix.base.adapter.BaseListAdapter
import com.fenrelia.evvorix.utils.firstNonEmpty
import com.fenrelia.evvorix.view.EvvorixMultifunImageView
import com.fenrelia.evvorix.view.EvvorixMultifunScoreView
import swl.com.requestframe.entity.home.AssetList

class HomeItemAdapter(datas: List<AssetList>, private val type: String) : BaseListAdapter<AssetList, BaseViewHolder>(R.layout.item_home_frag_3_item, datas) {

    override fun convert(helper: BaseViewHolder, item: AssetList?) {
        bindItem(helper, item!!)
    }


    protected fun bindItem(helper: BaseViewHolder, item: AssetList) {
        val image = helper.getView<EvvorixMultifunImageView>(R.id.evvorixMultifunImage)
        // The image type comes from each item, not from the adapter's constructor type, which this
        // local name hides.
        val type = item.type
        image.setData(item, type, R.drawable.bg_banner_default, true, EvvorixMultifunScoreView.Type.PROGRAM)
        // The title is whatever firstNonEmpty returns for alias followed by name.
        helper.setText(R.id.itemHomeTitle, firstNonEmpty(item.alias, item.name))
    }

}
