/*
 * Renders each ChildColumn as a row with a banner image and a horizontally scrolling inner
 * RecyclerView showing up to ten of its assets. On each bind, convert wraps the assets in
 * SpecialItem copies and builds a fresh ItemAdapter, with every item in a row sharing one item
 * type chosen by whether specialFlag equals "11". A header with the column title and asset count,
 * plus a footer tile, is attached to the inner adapter. The title area and footer open
 * SpecialPlayAty for the "11" layout and SpecialDescAty otherwise, passing the column as an extra.
 * Tapping an inner item starts playback of that asset through the hosting activity.
 */
package com.fenrelia.evvorix.adapter

import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.fenrelia.evvorix.R
import com.fenrelia.evvorix.activity.BaseActivity
import com.fenrelia.evvorix.activity.SpecialDescAty
import com.fenrelia.evvorix.activity.SpecialPlayAty
import com.fenrelia.evvorix.app.App
import com.fenrelia.evvorix.base.adapter.BaseListAdapter
import com.fenrelia.evvorix.base.adapter.BaseMultiItemListAdapter
import com.fenrelia.evvorix.utils.firstNonEmpty
import com.fenrelia.evvorix.utils.startActivityWithExtras
import com.fenrelia.evvorix.utils.startPlayFromAsset
import com.fenrelia.evvorix.utils.image.ImageLoader
import com.fenrelia.evvorix.utils.image.PosterRepository
import com.fenrelia.evvorix.view.EvvorixVipFlagView
import com.zhy.autolayout.AutoLinearLayout
import com.zhy.autolayout.utils.AutoUtils
import swl.com.requestframe.entity.ChildColumn
import swl.com.requestframe.entity.home.Asset

/**
 * @Description: 专题内容列表Adapter (recyclerview nested in recyclerview)
 */
class SpecialListAdapter(private val activity: BaseActivity) : BaseListAdapter<ChildColumn, BaseViewHolder>(R.layout.item_special_list, null) {

    /**
     * Runs on every bind, so each bind creates a new LinearLayoutManager, ItemAdapter, header and
     * footer for the recycled row view.
     */
    override fun convert(helper: BaseViewHolder, item: ChildColumn) {
        val channel = item
        val recyclerView = helper.getView<RecyclerView>(com.fenrelia.evvorix.R.id.recyclerView)
        val layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false)
        recyclerView.layoutManager = layoutManager
        recyclerView.overScrollMode = View.OVER_SCROLL_NEVER
        // A column whose assetList is null collapses its whole row to GONE and skips the rest of
        // the binding.
        if (channel.assetList == null) {
            helper.getConvertView().visibility = View.GONE
            return
        }
        // 海报列表
        val posterImg = helper.getView<ImageView>(R.id.itemCover)
        // Asks the repository for a banner-type poster from the column's posterList and loads its
        // fileUrl asynchronously; if the stream errors, the default banner drawable is shown
        // instead.
        PosterRepository.INSTANCE.getShelvePosters(channel.posterList, PosterRepository.INSTANCE.bannerType)
                .subscribe({ poster -> ImageLoader.INSTANCE.loadImage(mContext, poster.fileUrl, posterImg, R.drawable.bg_banner_default) }) { posterImg.setImageResource(R.drawable.bg_banner_default) }
        // Restores visibility, because this row view may be recycled from a column that was hidden
        // above.
        helper.getConvertView().visibility = View.VISIBLE
        // Caps the inner list at ten items. For example, 14 assets give subList(0, 10), a view
        // over the original list, while the header count below still reports 14.
        val contents = if (channel.assetList.size > 10) channel.assetList.subList(0, 10) else channel.assetList
        // Only the exact value "11" selects the vertical layout, which means item type 1, the
        // play-page navigation and the count_video string. Any other value, including null, gives
        // the horizontal one.
        val vertical = channel.specialFlag == "11"
        val adapter = ItemAdapter(SpecialItem.toItems(contents, vertical))
        // The adapter is bound to the inner RecyclerView before its header and footer are added.
        adapter.bindToRecyclerView(recyclerView)
        adapter.setOnItemClickListener { adapter, view, position ->
            val asset = adapter.getItem(position) as Asset
            activity.startPlayFromAsset(asset)
        }

        // Inflated against the row so layout params resolve, but not attached, because the inner
        // adapter takes ownership of the header.
        val fieldHeader = LayoutInflater.from(mContext).inflate(R.layout.header_special_list, helper.getConvertView() as ViewGroup, false)
        // The title is whatever firstNonEmpty returns for alias and name. The count line uses the
        // full assetList size, not the capped list.
        val name = firstNonEmpty(channel.alias, channel.name)
        (fieldHeader.findViewById<TextView>(R.id.title)!!).text = name
        (fieldHeader.findViewById<TextView>(R.id.count)!!).text = App.instance
                .getString(if (vertical) R.string.count_video else R.string.count_movie, channel.assetList.size)
        // Views inflated here bypass onCreateViewHolder, so they need their own autoSize call.
        AutoUtils.autoSize(fieldHeader)
        adapter.addHeaderView(fieldHeader)
        // Sets the header container to WRAP_CONTENT width so it sits beside the posters in the
        // horizontal list as a single item.
        adapter.headerLayout.layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
        (fieldHeader.findViewById<AutoLinearLayout>(R.id.contentLayout)!!).setOnClickListener {
            // 点击标题区域
            if (vertical) {
                // For the "11" layout, the title opens the play page rather than the description
                // page.
                openPlayPage(channel)
            } else {
                openDescPage(channel)
            }
        }
        // The footer tile reuses the same layout as the inner items of the matching direction, so
        // it matches their size.
        if (vertical) {
            // 列表尾部入口
            val footerView = LayoutInflater.from(mContext).inflate(R.layout.item_special_vertical, helper.getConvertView() as ViewGroup, false)
            AutoUtils.autoSize(footerView)
            adapter.addFooterView(footerView)
            adapter.footerLayout.layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
            // The footer uses the same navigation target as the title area for this direction.
            footerView.setOnClickListener { openPlayPage(channel) }
        } else {
            val footerView = LayoutInflater.from(mContext).inflate(R.layout.item_special_horizontal, helper.getConvertView() as ViewGroup, false)
            AutoUtils.autoSize(footerView)
            adapter.addFooterView(footerView)
            adapter.footerLayout.layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
            footerView.setOnClickListener { openDescPage(channel) }
        }
    }

    /**
     * Scales every row holder's root view through AutoUtils once, at creation.
     */
    override fun onCreateViewHolder(parent: ViewGroup?, viewType: Int): BaseViewHolder {
        val holder = super.onCreateViewHolder(parent, viewType)
        AutoUtils.autoSize(holder.convertView)
        return holder
    }

    /**
     * Sends the whole column to the description screen as an extra under columnDataKey.
     */
    private fun openDescPage(channel: ChildColumn) {
        activity.startActivityWithExtras(SpecialDescAty::class.java) { intent -> intent.putExtra(SpecialDescAty.columnDataKey, channel) }
    }

    private fun openPlayPage(channel: ChildColumn) {
        // Uses the same SpecialDescAty.columnDataKey extra key as openDescPage, but targets
        // SpecialPlayAty.
        activity.startActivityWithExtras(SpecialPlayAty::class.java) { intent -> intent.putExtra(SpecialDescAty.columnDataKey, channel) }
    }

    /**
     * Direction ( 0: horizontal, 1: vertical )
     */
    private class ItemAdapter(datas: List<SpecialItem>) : BaseMultiItemListAdapter<MultiItemEntity, BaseViewHolder>(datas) {

        /**
         * The type ids registered here must match SpecialItem.getItemType, or items would get no
         * matching layout.
         */
        init {
            addItemType(1, R.layout.item_special_vertical)
            addItemType(0, R.layout.item_special_horizontal)
        }

        override fun convert(helper: BaseViewHolder, item: MultiItemEntity) {
            // Type 0 is the horizontal card, which binds to the itemSpecial* view ids. Type 1
            // binds to image_video and text_score instead.
            if (item.itemType == 0) {
                val videoItem = item as SpecialItem
                val imageCover = helper.getView<ImageView>(R.id.itemSpecialCover)
                helper.setVisible(R.id.itemSpecialAlpha, true)
                // Uses the poster type rather than the banner type, falling back to the program
                // default drawable on error.
                PosterRepository.INSTANCE.getShelvePosters(videoItem.posterList, PosterRepository.INSTANCE.posterType)
                        .subscribe({ poster -> ImageLoader.INSTANCE.loadImage(mContext, poster.fileUrl, imageCover, R.drawable.bg_program_default) }) { imageCover.setImageResource(R.drawable.bg_program_default) }
                // The score label is hidden when the score's string form is "0.0". For example,
                // 0.0 hides it and 7.5 shows "7.5".
                if (videoItem.score.toString() == "0.0") {
                    helper.setVisible(R.id.itemSpecialScore, false)
                } else {
                    helper.setVisible(R.id.itemSpecialScore, true)
                    helper.setText(R.id.itemSpecialScore, videoItem.score.toString())
                }
                val flagVip = helper.getView<EvvorixVipFlagView>(R.id.flagVip)
                // The VIP badge is driven by four asset fields passed straight to
                // EvvorixVipFlagView.
                flagVip.setVipData(videoItem.vipType, videoItem.packagePrice, videoItem.programType, videoItem.currencySymbol)
                helper.setText(R.id.specialTitle, firstNonEmpty(videoItem.alias, videoItem.name))
            } else {
                val asset = item as SpecialItem
                PosterRepository.INSTANCE.getShelvePosters(asset.posterList, PosterRepository.INSTANCE.posterType)
                        .subscribe({ poster -> ImageLoader.INSTANCE.loadImage(mContext, poster.fileUrl, helper.getView(R.id.image_video), R.drawable.bg_banner_default) }
                        ) { throwable ->
                            throwable.printStackTrace()
                            // On a poster error, the vertical card logs the stack trace and shows
                            // the default banner drawable rather than the program one.
                            helper.setImageResource(R.id.image_video, R.drawable.bg_banner_default)
                        }
                // Besides "0.0", an empty string form also hides the label.
                if (TextUtils.isEmpty(asset.score.toString()) || asset.score.toString() == "0.0") {
                    helper.setVisible(R.id.text_score, false)
                } else {
                    helper.setVisible(R.id.text_score, true)
                    helper.setText(R.id.text_score, asset.score.toString())
                }
                helper.setText(R.id.text_name, firstNonEmpty(asset.alias, asset.name))
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup?, viewType: Int): BaseViewHolder {
            val holder = super.onCreateViewHolder(parent, viewType)
            AutoUtils.autoSize(holder.convertView)
            return holder
        }
    }

    /**
     * Subclasses Asset so the click listener can still cast items to Asset, while adding the
     * per-item type that the multi-type adapter needs.
     */
    private class SpecialItem : Asset(), MultiItemEntity {

        /**
         * Set only by toItems, and read by getItemType to pick layout 1 or 0.
         */
        private var vertical: Boolean = false

        companion object Factory {
            /**
             * Builds one SpecialItem per asset, in the same order, by copying fields one by one.
             * Fields not listed keep SpecialItem's defaults. List fields such as posterList are
             * assigned by reference, so the copies share them with the source assets. An empty
             * input yields an empty list.
             */
            fun toItems(data: List<Asset>, vertical: Boolean): List<SpecialItem> {
                val videos = ArrayList<SpecialItem>(data.size)
                for (asset in data) {
                    val videoItem = SpecialItem()
                    videoItem.vertical = vertical
                    videoItem.id = asset.id
                    videoItem.contentId = asset.contentId
                    videoItem.name = asset.name
                    videoItem.type = asset.type
                    videoItem.volumnCount = asset.volumnCount
                    videoItem.updateCount = asset.updateCount
                    videoItem.alias = asset.alias
                    videoItem.subtitleFlag = asset.subtitleFlag
                    videoItem.director = asset.director
                    videoItem.score = asset.score
                    videoItem.updateTimeParam = asset.updateTimeParam
                    videoItem.duration = asset.duration
                    videoItem.hasPositive = asset.hasPositive
                    videoItem.hasTidbits = asset.hasTidbits
                    videoItem.hasTrailer = asset.hasTrailer
                    videoItem.loveCount = asset.loveCount
                    videoItem.restricted = asset.restricted
                    videoItem.referencePrices = asset.referencePrices
                    videoItem.actorDisplay = asset.actorDisplay
                    videoItem.language = asset.language
                    videoItem.originalCountry = asset.originalCountry
                    videoItem.releaseTime = asset.releaseTime
                    videoItem.viewPoint = asset.viewPoint
                    videoItem.keyWords = asset.keyWords
                    videoItem.tags = asset.tags
                    videoItem.description = asset.description
                    videoItem.descEn = asset.descEn
                    videoItem.status = asset.status
                    videoItem.programType = asset.programType
                    videoItem.blackList = asset.blackList
                    videoItem.size = asset.size
                    videoItem.vipType = asset.vipType
                    videoItem.currencySymbol = asset.currencySymbol
                    videoItem.whetherLoveCount = asset.whetherLoveCount
                    videoItem.model = asset.model
                    videoItem.cacheFlag = asset.cacheFlag
                    videoItem.posterList = asset.posterList
                    videoItem.simpleProgramList = asset.simpleProgramList
                    videoItem.packagePrice = asset.packagePrice
                    videos.add(videoItem)
                }
                return videos
            }
        }

        /**
         * true maps to 1 (vertical) and false to 0 (horizontal), matching the addItemType
         * registrations.
         */
        override fun getItemType(): Int {
            return if (vertical) 1 else 0
        }
    }
}
