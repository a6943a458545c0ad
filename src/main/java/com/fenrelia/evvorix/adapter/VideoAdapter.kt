/*
 * Binds ShelveAsset items into grid cells, and places each card by its position in one of two
 * modes picked by the layout id. The default item_video_data layout uses a three-column placement
 * that skips one header, and it asks EvvorixMultifunImageView for the poster type held by
 * PosterRepository. Any other layout uses a two-column left/right placement, a banner placeholder
 * image, and a title and subtitle that change for the "news" program type. The two companion
 * functions turn ContentList or AssetList server objects into ShelveAsset, so both sources can
 * feed the same adapter. onCreateViewHolder scales each new cell with AutoUtils before it is
 * bound.
 */
package com.fenrelia.evvorix.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import com.chad.library.adapter.base.BaseViewHolder
import com.fenrelia.evvorix.R
import com.fenrelia.evvorix.base.adapter.BaseListAdapter
import com.fenrelia.evvorix.utils.firstNonEmpty
import com.fenrelia.evvorix.utils.image.PosterRepository
import com.fenrelia.evvorix.view.EvvorixMultifunImageView
import com.fenrelia.evvorix.view.EvvorixMultifunScoreView
import com.zhy.autolayout.utils.AutoUtils
import swl.com.requestframe.entity.ShelveAsset
import swl.com.requestframe.entity.home.AssetList
import swl.com.requestframe.entity.home.ContentList

class VideoAdapter(
    private val layoutId:Int = R.layout.item_video_data,
    private val showVipMark: Boolean = false,
    private val scoreType: EvvorixMultifunScoreView.Type = EvvorixMultifunScoreView.Type.NO
) : BaseListAdapter<ShelveAsset, BaseViewHolder>(layoutId, null) {

    /**
     * Side margin for edge cards, computed once on first use as the AutoUtils-scaled width of 16.
     */
    val marginSize by lazy {
        AutoUtils.getPercentWidthSize(16)
    }

    companion object {
        /**
         * Most fields come from the nested asset, while type, contentZh, contentEn, description
         * and posterList come from the ContentList itself.
         */
        fun toShelveAssetsFromContent(oldList: List<ContentList>): List<ShelveAsset> {
            return oldList.map {
                val shelveAsset = ShelveAsset()
                shelveAsset.name = it.asset.name
                shelveAsset.contentId = it.asset.contentId
                shelveAsset.actorDisplay = it.asset.actorDisplay
                shelveAsset.type = it.type
                shelveAsset.programType = it.asset.programType
                shelveAsset.volumnCount = it.asset.volumnCount
                shelveAsset.updateCount = it.asset.updateCount
                shelveAsset.alias = it.asset.alias
                shelveAsset.vipType = it.asset.vipType
                shelveAsset.duration = it.asset.duration
                shelveAsset.director = it.asset.director
                // score is converted to Float for ShelveAsset.
                shelveAsset.score = it.asset.score.toFloat()
                // releaseTime fills updateTime.
                shelveAsset.updateTime = it.asset.releaseTime
                // size is copied only when present and converted with toInt; otherwise the new
                // object's default size stays.
                if (it.asset.size != null) {
                    shelveAsset.size = it.asset.size.toInt()
                }
                shelveAsset.tags = it.asset.tags
                shelveAsset.contentZh = it.contentZh
                shelveAsset.contentEn = it.contentEn
                shelveAsset.viewPoint = it.asset.viewPoint
                shelveAsset.description = it.description
                shelveAsset.currencySymbol = it.asset.currencySymbol
                shelveAsset.referencePrices = it.asset.referencePrices
                shelveAsset.whetherLoveCount = it.asset.isWhetherLoveCount
                shelveAsset.posterList = it.posterList
                shelveAsset.packagePrice = it.asset.packagePrice
                shelveAsset
            }
        }

        /**
         * Unlike the ContentList variant, this one also copies packageCode and loveCount, and
         * takes updateTime from the asset's own updateTime.
         */
        fun toShelveAssetsFromAsset(oldList: List<AssetList>): List<ShelveAsset> {
            return oldList.map {
                val shelveAsset = ShelveAsset()
                shelveAsset.contentId = it.contentId
                shelveAsset.name = it.name
                shelveAsset.actorDisplay = it.actorDisplay
                shelveAsset.type = it.type
                shelveAsset.programType = it.programType
                shelveAsset.volumnCount = it.volumnCount
                shelveAsset.updateCount = it.updateCount
                shelveAsset.alias = it.alias
                shelveAsset.vipType = it.vipType
                shelveAsset.duration = it.duration
                shelveAsset.director = it.director
                shelveAsset.score = it.score.toFloat()
                // A null updateTime stays null instead of becoming the text "null".
                shelveAsset.updateTime = it.updateTime?.toString()
                shelveAsset.size = it.size
                shelveAsset.tags = it.tags
                shelveAsset.contentZh = it.contentZh
                shelveAsset.contentEn = it.contentEn
                shelveAsset.viewPoint = it.viewPoint
                shelveAsset.description = it.description
                shelveAsset.packageCode = it.packageCode
                shelveAsset.currencySymbol = it.currencySymbol
                shelveAsset.referencePrices = it.referencePrices
                shelveAsset.loveCount = it.loveCount
                shelveAsset.whetherLoveCount = it.isWhetherLoveCount
                shelveAsset.posterList = it.posterList
                shelveAsset.packagePrice = it.packagePrice
                shelveAsset
            }
        }
    }

    private fun applyCardMargin(view: RelativeLayout, position: Int) {
        // The layout's root RelativeLayout must hold the card as its first child.
        val innerCardView = view.getChildAt(0)
        val cardLayoutParams = innerCardView.layoutParams as RelativeLayout.LayoutParams
        // Even positions sit in the left column and odd ones in the right; for example, position 3
        // is odd, so it goes right with the right margin set.
        val isLeftSpot = position % 2 == 0
        if (isLeftSpot) {
            cardLayoutParams.leftMargin = marginSize
            cardLayoutParams.rightMargin = 0
            cardLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT)
            // Passing 0 removes the opposite alignment rule that a recycled view may still carry;
            // without it the card could keep both rules and stretch.
            cardLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, 0)
        } else {
            cardLayoutParams.rightMargin = marginSize
            cardLayoutParams.leftMargin = 0
            cardLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
            cardLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT, 0)
        }
    }

    // Lays items out in three columns (left, center, right), not counting a single header.
    private fun applyBannerMargin(view: RelativeLayout, position: Int) {
        // With exactly one header, for example, layoutPosition 4 becomes 3, and 3 % 3 = 0 puts the
        // card in the left column.
        val newPosition = if (headerLayoutCount == 1) position - 1 else position
        val innerCardView = view.getChildAt(0) as RelativeLayout
        val cardLayoutParams = innerCardView.layoutParams as RelativeLayout.LayoutParams
        when (newPosition % 3) {
            0 -> {
                cardLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT)
                cardLayoutParams.setMargins(marginSize, 0, 0, 0)
                // Each branch clears the other two alignment rules, so a recycled cell does not
                // keep the placement of its earlier column.
                cardLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, 0)
                cardLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, 0)
            }
            1 -> {
                cardLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL)
                cardLayoutParams.setMargins(0, 0, 0, 0)
                cardLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT, 0)
                cardLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, 0)
            }
            2 -> {
                cardLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
                cardLayoutParams.setMargins(0, 0, marginSize, 0)
                cardLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, 0)
                cardLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT, 0)
            }
            else -> {
            }
        }
    }

    override fun convert(helper: BaseViewHolder, item: ShelveAsset) {
        // The layout id picks the mode: the default grid layout uses three-column placement, and
        // any other layout uses two-column placement with a title and subtitle.
        if (layoutId == R.layout.item_video_data) {
            applyBannerMargin(helper.convertView as RelativeLayout, helper.layoutPosition)
            helper.getView<EvvorixMultifunImageView>(R.id.evvorixMultifunImageView).setData(
                item, R.drawable.bg_program_default, showVipMark, scoreType = scoreType, imageType = PosterRepository.INSTANCE.posterType
            )
        } else {
            applyCardMargin(helper.convertView as RelativeLayout, helper.layoutPosition)
            helper.getView<EvvorixMultifunImageView>(R.id.evvorixMultifunImageView).setData(
                item, R.drawable.bg_banner_default, showVipMark, scoreType = scoreType
            )
            val itemVideoTitle = helper.getView<TextView>(R.id.itemVideoTitle)
            val itemVideoSecondTitle = helper.getView<TextView>(R.id.itemVideoSecondTitle)
            // News items give the title two lines and hide the subtitle; all other items keep one
            // title line and show the description.
            if (item.programType == "news") {
                itemVideoTitle.maxLines = 2
                itemVideoSecondTitle.visibility = View.GONE
            } else {
                itemVideoTitle.maxLines = 1
                itemVideoSecondTitle.visibility = View.VISIBLE
                // When description is null, the subtitle is cleared.
                itemVideoSecondTitle.text = item.description ?: ""
            }
        }
        // Runs in both modes; alias is passed before name to firstNonEmpty.
        helper.setText(R.id.itemVideoTitle, firstNonEmpty(item.alias, item.name))
    }

    override fun onCreateViewHolder(group: ViewGroup, viewType: Int): BaseViewHolder {
        val holder = super.onCreateViewHolder(group, viewType)
        // Scales the new cell's dimensions with AutoUtils before it is bound.
        AutoUtils.autoSize(holder.convertView)
        return holder
    }
}
