/*
 * Binds ranked shelf assets into item views, one item per position. Each position's remainder mod
 * 3 picks the poster block's alignment and the margins, and the first three adapter positions get
 * a colored number badge while the rest hide it. Poster files are resolved through
 * PosterRepository, and the subscription hands each result to PosterLoadCallback or a failure to
 * PosterErrorCallback, which write into the same ImageView. The update label is filled by
 * AlbumProgressLabel.
 */
package com.fenrelia.evvorix.adapter

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.chad.library.adapter.base.BaseViewHolder
import com.fenrelia.evvorix.R
import com.fenrelia.evvorix.base.adapter.BaseListAdapter
import com.fenrelia.evvorix.utils.AlbumProgressLabel
import com.fenrelia.evvorix.utils.firstNonEmpty
import com.fenrelia.evvorix.utils.image.PosterRepository
import com.zhy.autolayout.utils.AutoUtils
import swl.com.requestframe.entity.ShelveAsset

class NewRankAdapter : BaseListAdapter<ShelveAsset, BaseViewHolder>(R.layout.item_new_rank, null){

    /**
     * Computed once on first use, from AutoUtils' percent-width scaling, and reused for every row.
     */
    val margin : Int by lazy { AutoUtils.getPercentWidthSize(5) }

    /**
     * 设置排行布局
     */
    private fun setRankLayout(linearLayout: RelativeLayout, position: Int){
        // Expects the item root to hold the poster block as child 0 and the rank text as child 1,
        // or these casts throw.
        val layout = linearLayout.getChildAt(0) as RelativeLayout
        val tv_rank = linearLayout.getChildAt(1) as TextView
        // The remainder picks the column: position 4 gives 1 (centered), position 5 gives 2
        // (left-aligned).
        val count = position % 3
        val rankParams = layout.layoutParams as RelativeLayout.LayoutParams
        // Passing 0 removes a rule, so alignment left on a recycled view from an earlier position
        // is cleared before the new one is added.
        rankParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, 0)
        rankParams.addRule(RelativeLayout.CENTER_HORIZONTAL, 0)
        rankParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT, 0)
        when (count){
            0 ->{
                val layoutParams = layout.layoutParams as RelativeLayout.LayoutParams
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
                layoutParams.setMargins(0,0,0,0)
                val layoutPar = tv_rank.layoutParams as RelativeLayout.LayoutParams
                layoutPar.setMargins(margin,0,0,0)
            }
            1 ->{
                val layoutParams = layout.layoutParams as RelativeLayout.LayoutParams
                layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL)
                layoutParams.setMargins(margin / 2,0,margin / 2,0)
                val layoutPar = tv_rank.layoutParams as RelativeLayout.LayoutParams
                layoutPar.setMargins(margin,0,margin,0)
            }
            else -> {
                val layoutParams = layout.layoutParams as RelativeLayout.LayoutParams
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT)
                layoutParams.setMargins(0,0,0,0)
                val layoutPar = tv_rank.layoutParams as RelativeLayout.LayoutParams
                layoutPar.setMargins(0,0,margin,0)
            }
        }


    }

    /**
     * Runs for each bound row; the layout step uses layoutPosition while the badge step uses
     * adapterPosition.
     */
    override fun convert(helper: BaseViewHolder, item: ShelveAsset) {
        val rootLayout = helper.convertView as RelativeLayout

        val position = helper.layoutPosition

        setRankLayout(rootLayout,position)

        // The alias is shown when it is non-empty, otherwise the name.
        val title = firstNonEmpty(item.alias,item.name)
        helper.setText(R.id.itemRankTitle,title)

        // 海报
        val imageView = helper.getView<ImageView>(R.id.itemRankPoster)
        val fileList = item.posterList

        // The poster is delivered later through the subscription, so the ImageView is filled
        // outside this call.
        PosterRepository.INSTANCE.getShelvePosters(fileList, PosterRepository.INSTANCE.posterType)
                .subscribe(PosterLoadCallback(helper, imageView), PosterErrorCallback(imageView))

        // 设置排行榜
        val vip = helper.getView<TextView>(R.id.itemRankVip)
        // Recycled views keep the badge state of earlier rows, so every position past the third
        // must set it to GONE explicitly.
        when (helper.adapterPosition) {
            0 -> {
                // 第1名
                vip.visibility = View.VISIBLE
                vip.text = "1"
                vip.setBackgroundColor(Color.parseColor("#E52C18"))
            }
            1 -> {
                // 第2名
                vip.visibility = View.VISIBLE
                vip.text = "2"
                vip.setBackgroundColor(Color.parseColor("#FB9003"))
            }
            2 -> {
                vip.visibility = View.VISIBLE
                vip.text = "3"
                vip.setBackgroundColor(Color.parseColor("#FFCB00"))
            }
            else -> vip.visibility = View.GONE

        }

        val update = helper.getView<TextView>(R.id.itemRankUpdate)
        AlbumProgressLabel.bindShelveAsset(item, update, isAds = false)
    }
}
