/*
 * Renders a home screen as a list of typed rows, where each row is a HomeModuleItem or a
 * ShelveAssetItem and its view type picks both a layout and a bind method. The init block
 * registers the layout for each type, and convert hands every row to bindItem, which switches on
 * the holder's view type and casts the item to match. Most bind methods read only the first entry
 * of the row's recommendList and fill a banner, a nested RecyclerView or a linear layout from its
 * contentList. Clicks go back to the activity passed in, through its openContentList, openColumn
 * and startPlay helpers. The refreshable grid keeps its paging position in the item's spanSize, so
 * that position lives in the data and outlasts rebinding.
 */
package com.fenrelia.evvorix.adapter

import android.graphics.drawable.Drawable
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.fenrelia.evvorix.R
import com.fenrelia.evvorix.activity.BaseActivity
import com.fenrelia.evvorix.base.adapter.BaseListAdapter
import com.fenrelia.evvorix.base.adapter.BaseMultiItemListAdapter
import com.fenrelia.evvorix.utils.firstNonEmpty
import com.fenrelia.evvorix.utils.openColumn
import com.fenrelia.evvorix.utils.openContentList
import com.fenrelia.evvorix.utils.startPlayFromAssetList
import com.fenrelia.evvorix.utils.startPlayFromShelfAsset
import com.fenrelia.evvorix.view.GridLayoutManagerWrapper
import com.fenrelia.evvorix.view.EvvorixDescView
import com.fenrelia.evvorix.view.EvvorixMultifunImageView
import com.fenrelia.evvorix.view.EvvorixMultifunScoreView
import com.fenrelia.evvorix.view.EvvorixTitleView
import com.fenrelia.evvorix.view.PaddingItemDecoration
import com.fenrelia.evvorix.view.banner.LoopBannerView
import swl.com.requestframe.entity.ShelveAsset
import swl.com.requestframe.entity.home.AssetList
import swl.com.requestframe.entity.home.ContentList

/**
 * The adapter is built with no rows.
 */
class HomeAdapter(private val activity: BaseActivity) : BaseMultiItemListAdapter<MultiItemEntity, BaseViewHolder>(emptyList()) {

    init {
        // Each view type maps to a layout. horizontal2Type, quartetType and horizontal3Type share
        // item_home_horizontal2, so only their bind methods tell them apart. The single-asset type
        // reuses the row layout that bindVerticalList inflates by hand.
        addItemType(HomeModuleItem.companion.rotationType, R.layout.item_home_rotation)
        addItemType(HomeModuleItem.companion.fixedType, R.layout.item_home_fixed)
        addItemType(HomeModuleItem.companion.verticalType, R.layout.item_home_vertical)
        addItemType(HomeModuleItem.companion.horizontal1Type, R.layout.item_home_horizontal1)
        addItemType(HomeModuleItem.companion.horizontal2Type, R.layout.item_home_horizontal2)
        addItemType(HomeModuleItem.companion.quartetType, R.layout.item_home_horizontal2)
        addItemType(ShelveAssetItem.companion.assetItemType, R.layout.item_home_vertical_item)
        addItemType(HomeModuleItem.companion.defaultType, R.layout.item_home_error)
        addItemType(HomeModuleItem.companion.horizontal3Type, R.layout.item_home_horizontal2)
        addItemType(HomeModuleItem.companion.facebookAdsType, R.layout.item_home_ads)
        addItemType(HomeModuleItem.companion.buttonType, R.layout.item_home_button)
    }

    /**
     * Exposes the activity given at construction, the same one that every click handler in this
     * adapter calls into.
     */
    fun getActivity() : BaseActivity {
        return activity
    }

    /**
     * Fills the banner from the first recommend entry's contentList. With no recommend entries or
     * a null contentList nothing is set, and the banner's visibility stays as the layout or a
     * previous bind left it.
     */
    private fun bindBannerView(holder: BaseViewHolder, item: HomeModuleItem) {
        val bannerView = holder.getView<LoopBannerView>(com.fenrelia.evvorix.R.id.bannerView)
        val bannerList = item.body?.recommendList?.takeIf { it.isNotEmpty() }?.get(0)?.contentList
        bannerList?.apply {
            bannerView.visibility = View.VISIBLE
            val adapter = HomeBannerAdapter(bannerView, this, true, EvvorixMultifunScoreView.Type.HOME)
            bannerView.setAdapter(adapter)
            // Positions are looked up in the banner adapter's own items rather than in bannerList,
            // and each is cast to ContentList before it is opened.
            bannerView.setOnItemClickListener { position ->
                activity.openContentList(adapter.items[position] as ContentList)
            }
        }
    }

    /**
     * Binds two fixed tiles from the first and second ContentList of the first recommend entry.
     * Each tile is filled only when its entry exists, so a one-entry list leaves the second tile
     * untouched.
     */
    private fun bindFixedItem(holder: BaseViewHolder, item: HomeModuleItem)  {
        val recommendList = item.body?.recommendList?.takeIf { it.isNotEmpty() }
        var list = recommendList?.get(0)
        val contentList = list?.contentList?.firstOrNull()
        contentList?.apply {
            // Titles prefer the column alias over its name, with every "#" stripped from both; for
            // example, an alias of "#Top#" shows as "Top".
            val title1 = column?.alias?.replace("#", "")
            val title = firstNonEmpty(title1, column?.name?.replace("#", ""))
            holder.setText(R.id.itemFragToVipTitle, title)
            val drawableSpecial: Drawable
            val drawableDisplay: Drawable
            // A specialFlag of "6" puts the vip icon in the vipFlag slot and the display icon in
            // the displayFlag slot. Any other value, null included, swaps the two.
            if (column?.specialFlag == "6") {
                drawableSpecial = activity.resources.getDrawable(R.drawable.icon_home_vip)
                drawableDisplay = activity.resources.getDrawable(R.drawable.icon_home_display)
            } else {
                drawableSpecial = activity.resources.getDrawable(R.drawable.icon_home_display)
                drawableDisplay = activity.resources.getDrawable(R.drawable.icon_home_vip)
            }
            holder.setImageDrawable(R.id.vipFlag, drawableSpecial)
            holder.setImageDrawable(R.id.displayFlag, drawableDisplay)
            holder.getView<View>(R.id.itemFragToVip).setOnClickListener { _ ->
                activity.openContentList(this)
            }
        }

        // Index 1 is read only when the list holds at least two entries, which keeps the get in
        // range.
        val contentList1 = if ((list?.contentList?.size ?: 0) > 1) {
            list?.contentList?.get(1)
        } else {
            null
        }
        contentList1?.apply {
            val title1 = column?.alias?.replace("#", "")
            val title = firstNonEmpty(title1, column?.name?.replace("#", ""))
            holder.setText(R.id.itemFragToDisplayTitle, title)
            holder.getView<View>(R.id.itemFragToDisplay).setOnClickListener {
                activity.openContentList(contentList1)
            }
        }
    }

    /**
     * Builds one inflated row per ContentList into a plain LinearLayout rather than a nested
     * RecyclerView.
     */
    private fun bindVerticalList(holder: BaseViewHolder, item: HomeModuleItem) {
        val verticalView = holder.getView<LinearLayout>(R.id.itemHomeVertical)
        // The holder can be recycled from another row, so old children are cleared before new rows
        // are added. With no list the layout stays empty and its visibility is unchanged.
        verticalView.removeAllViews()

        val list = item.body?.recommendList?.takeIf { it.isNotEmpty() }?.get(0)?.contentList
        list ?: return
        list.forEach { contentList ->
            val itemView = LayoutInflater.from(activity).inflate(R.layout.item_home_vertical_item, verticalView, false)
            val imageView = itemView.findViewById<EvvorixMultifunImageView>(R.id.evvorixMultifunImageView)!!
            val title = itemView.findViewById<EvvorixTitleView>(R.id.itemHomeTitle)!!
            val desc = itemView.findViewById<EvvorixDescView>(R.id.itemHomeDesc)!!
            imageView.setData(contentList, R.drawable.bg_banner_default, true, false, EvvorixMultifunScoreView.Type.PROGRAM)
            title.setText(contentList)
            desc.setText(contentList)
            itemView.setOnClickListener {
                activity.openContentList(contentList)
            }
            verticalView.addView(itemView)
        }
        verticalView.visibility = View.VISIBLE
    }

    /**
     * Shows the first ContentList of the first recommend entry as a headline with its title and
     * image, and shows that entry's assetList as a horizontal strip below it.
     */
    private fun bindFeatureItem(baseItem: BaseViewHolder, item: HomeModuleItem)  {
        val imageView = baseItem.getView<EvvorixMultifunImageView>(R.id.evvorixMultifunImageView)
        val title = baseItem.getView<EvvorixTitleView>(R.id.itemHomeTitle)

        val feature = item.body?.recommendList?.takeIf { it.isNotEmpty() }
                ?.get(0)?.contentList?.takeIf { it.isNotEmpty() }
                ?.get(0)

        if (feature != null) {
            title.setText(feature, true)
            imageView.setData(feature, R.drawable.bg_banner_default, false, false, EvvorixMultifunScoreView.Type.PROGRAM)
            imageView.setOnClickListener { activity.openContentList(feature) }

            val featureList = baseItem.getView<RecyclerView>(R.id.itemHomeFragRecycler)
            // A null layout manager marks the first bind of this holder. Setup runs only then, so item
            // decorations are not added again on each rebind.
            if (featureList.layoutManager == null) {
                val linearLayoutManager = LinearLayoutManager(activity)
                linearLayoutManager.orientation = LinearLayoutManager.HORIZONTAL
                featureList.layoutManager = linearLayoutManager
                featureList.isFocusable = false
                featureList.isFocusableInTouchMode = false
                featureList.addItemDecoration(PaddingItemDecoration(activity, 16, true, true))
                featureList.overScrollMode = View.OVER_SCROLL_NEVER
            }

            // With no assetList, the strip gets no adapter.
            featureList.adapter = null
            // The adapter was just cleared, so a recycled holder never keeps the previous row's
            // strip.
            feature.assetList?.apply {
                // The feature's type is passed along with its assets. A click casts the tapped
                // item to AssetList and starts playback from it.
                val adapter = HomeItemAdapter(this, feature.type)
                featureList.adapter = adapter
                adapter.setOnItemClickListener { _, _, position ->
                    activity.startPlayFromAssetList(adapter.getItem(position) as AssetList)
                }
            }
        }
    }

    /**
     * A new HomeContentAdapter is created on every bind and handed to bindRecommendList.
     */
    private fun bindHorizontalList(baseItem: BaseViewHolder, item: HomeModuleItem) {
        bindRecommendList(baseItem, item, HomeContentAdapter())
    }

    /**
     * Shows the first recommend entry's contentList in a horizontal strip using the given adapter.
     * It returns early, leaving the holder as it was, when there are no recommend entries or the
     * contentList is null.
     */
    private fun bindRecommendList(baseItem: BaseViewHolder, item: HomeModuleItem, recommendAdapter: BaseListAdapter<ContentList, BaseViewHolder>) {
        val recommendList = item.body?.recommendList?.takeIf { it.isNotEmpty() }
        recommendList ?: return
        val list = recommendList[0].contentList
        list ?: return
        val recyclerView = baseItem.getView<RecyclerView>(R.id.itemHomeFragRecycler)

        // As with the feature strip, the layout manager and decoration are set only on the
        // holder's first bind. The data is set on every bind.
        if (recyclerView.adapter == null) {
            val linearLayoutManager = LinearLayoutManager(activity)
            linearLayoutManager.orientation = LinearLayoutManager.HORIZONTAL
            recyclerView.layoutManager = linearLayoutManager
            recyclerView.isFocusable = false
            recyclerView.isFocusableInTouchMode = false

            recyclerView.addItemDecoration(PaddingItemDecoration(activity, 16, false, true))
            recyclerView.overScrollMode = View.OVER_SCROLL_NEVER
        }
        // The adapter is replaced on each bind. Since it is then non-null, later binds of this
        // holder skip the setup block above.
        recyclerView.adapter = recommendAdapter
        recommendAdapter.setNewData(list)
        recommendAdapter.setOnItemClickListener { _, _, position ->
            activity.openContentList(recommendAdapter.getItem(position))
        }

    }

    /**
     * Lays the first recommend entry's contentList out in three columns. The layout manager and a
     * fresh RecGridAdapter are set on every bind, and no decoration is added, so repeated binds do
     * not stack decorations.
     */
    private fun bindGrid3(baseItem: BaseViewHolder, item: HomeModuleItem) {
        val list = (item.body?.recommendList?.takeIf { it.isNotEmpty() }
                ?.get(0)?.contentList)
        list ?: return
        val recyclerView = baseItem.getView<RecyclerView>(R.id.itemHomeFragRecycler)
        recyclerView.layoutManager = GridLayoutManagerWrapper(activity, 3)
        recyclerView.isFocusable = false
        recyclerView.isFocusableInTouchMode = false
        val adapter = RecGridAdapter()
        adapter.setNewData(list)
        recyclerView.adapter = adapter
        adapter.setOnItemClickListener { _, _, position ->
            activity.openContentList(adapter.getItem(position) as ContentList)
        }
    }

    /**
     * Shows the first recommend entry's contentList as a two-column grid of at most four items,
     * converted to shelf assets for VideoAdapter.
     */
    private fun bindGridItem(baseItem: BaseViewHolder, item: HomeModuleItem) {
        val list = (item.body?.recommendList?.takeIf { it.isNotEmpty() }
            ?.get(0)?.contentList?.takeIf { it.isNotEmpty() })
        list ?: return
        var recommendArray = (item.body!!.recommendList!![0].contentList)

        // A single entry binds nothing, so whatever the holder showed before stays.
        if (recommendArray!!.size == 1) {
            return
        }

        if (recommendArray == null || recommendArray.isEmpty()) {
            return
        }

        // The count is trimmed to fit two columns: 3 becomes 2 and anything above 4 becomes 4,
        // while 2 and 4 pass through unchanged.
        if (recommendArray.size == 3) {
            recommendArray = recommendArray.subList(0, 2)
        }

        if (recommendArray.size > 4) {
            recommendArray = recommendArray.subList(0, 4)
        }

        val recommendView = baseItem.getView<RecyclerView>(R.id.itemHomeFragRecycler)
        recommendView.isFocusable = false
        recommendView.isFocusableInTouchMode = false
        recommendView.layoutManager = GridLayoutManagerWrapper(activity, 2)
        val adapter = VideoAdapter(R.layout.item_display_video_data, true, EvvorixMultifunScoreView.Type.PROGRAM)
        adapter.setNewData(VideoAdapter.toShelveAssetsFromContent(recommendArray))
        recommendView.adapter = adapter
        // Positions index the trimmed recommendArray, the same list that was converted for the
        // adapter, so a tap opens the ContentList behind the tapped tile.
        adapter.setOnItemClickListener { _, _, position ->
            activity.openContentList(recommendArray[position])
        }
    }

    /**
     * Binds a standalone shelf asset row; a tap anywhere on the row starts playback of that asset.
     */
    private fun bindVideoItem(holder: BaseViewHolder, item: ShelveAssetItem) {
        val imageView = holder.getView<EvvorixMultifunImageView>(R.id.evvorixMultifunImageView)
        imageView.setData(item, R.drawable.bg_banner_default, true, EvvorixMultifunScoreView.Type.PROGRAM)
        val title = holder.getView<EvvorixTitleView>(R.id.itemHomeTitle)
        title.setText(item)
        holder.convertView.setOnClickListener {
            activity.startPlayFromShelfAsset(item)
        }
    }
    private fun bindErrorItem(holder: BaseViewHolder, item: HomeModuleItem) {

    }

    /**
     * Shows four assets of the first ContentList in a two-column grid under a column title, and
     * the refresh view pages through the rest four at a time.
     */
    private fun bindRefreshableGrid(baseItem: BaseViewHolder, item: HomeModuleItem)  {
        val recommend = item.body?.recommendList?.takeIf { it.isNotEmpty() }?.get(0)?.contentList?.takeIf { it.isNotEmpty() }?.get(0)
        recommend?: return
        val column = recommend.column
        val assetList = recommend.assetList
        val shelveAssets = if (assetList != null) VideoAdapter.toShelveAssetsFromAsset(assetList) else null
        // With no assetList the whole row is hidden. Because holders are reused, it is made
        // visible again on the next bind that has one.
        if (shelveAssets == null) {
            baseItem.convertView.visibility = View.GONE
            return
        }
        baseItem.convertView.visibility = View.VISIBLE
        // The title takes the alias when it is non-empty and otherwise the name, followed by " >".
        // Tapping the title opens the column.
        baseItem.setText(com.fenrelia.evvorix.R.id.mTextTitle, firstNonEmpty(column?.alias, column?.name) + " >")
        baseItem.getView<View>(com.fenrelia.evvorix.R.id.mTextTitle).setOnClickListener {
            activity.openColumn(column) {}
        }
        val adapter = VideoAdapter(R.layout.item_display_video_data, true, EvvorixMultifunScoreView.Type.PROGRAM)
        // Shows the next four assets starting at spanSize; starts over from the beginning when they run out.
        fun refresh() {
            // Worked example with 10 assets and spanSize 0: the first call shows 0 to 3 and sets
            // spanSize to 4, and the next shows 4 to 7 and sets 8. The call after that clamps
            // toIndex to 9, shows just 8 and 9, and sets 12.
            val fromIndex = item.spanSize
            val toIndex = minOf(fromIndex + 3, shelveAssets.size - 1)
            if (fromIndex >= 0 && shelveAssets.size > fromIndex) {
                if (toIndex >= 0 && shelveAssets.size > toIndex) {
                    val subList = shelveAssets.subList(fromIndex, toIndex + 1)
                    adapter.setNewData(subList)
                    item.spanSize += 4
                    return
                }
            }
            // Reached when fromIndex is past the end, as at 12 in the example. The first four
            // assets are shown and spanSize becomes 4, so the next tap continues at 4. With fewer
            // than four assets, all of them are shown and spanSize equals their count, which sends
            // every later call back here.
            item.spanSize = minOf(4, shelveAssets.size)
            if (shelveAssets.size < 4) {
                adapter.setNewData(shelveAssets)
            } else {
                adapter.setNewData(shelveAssets.subList(0, 4))
            }
        }
        // Runs on every bind. Because spanSize is stored on the item, a rebind of the same item
        // also advances the page.
        refresh()
        baseItem.getView<View>(R.id.mImgRefresh).setOnClickListener {
            refresh()
        }
        val recyclerView = baseItem.getView<RecyclerView>(R.id.mRecyclerButton)
        recyclerView.isFocusableInTouchMode = false
        recyclerView.isFocusable = false
        recyclerView.layoutManager = GridLayoutManagerWrapper(activity, 2)
        recyclerView.adapter = adapter
        // Positions index the adapter's current page, not shelveAssets, so the tapped asset is
        // read back from the adapter.
        adapter.setOnItemClickListener { _, _, position ->
            val shelveAsset = adapter.getItem(position) as ShelveAsset
            activity.startPlayFromShelfAsset(shelveAsset)
        }
    }

    private fun bindAds(baseItem: BaseViewHolder) {

    }
    /**
     * Forwards every row to bindItem, which does the per-type work.
     */
    override fun convert(holder: BaseViewHolder, item: MultiItemEntity) {
        bindItem(holder, item as MultiItemEntity)
    }

    /**
     * Dispatch goes by the holder's view type rather than by the item, and each branch casts the
     * item to the type registered for that view type. A view type with no branch binds nothing.
     */
    protected fun bindItem(helper: BaseViewHolder, item: MultiItemEntity) {
        when(helper.itemViewType) {
            HomeModuleItem.companion.rotationType -> bindBannerView(helper, item as HomeModuleItem)
            HomeModuleItem.companion.fixedType -> bindFixedItem(helper, item as HomeModuleItem)
            HomeModuleItem.companion.verticalType -> bindVerticalList(helper, item as HomeModuleItem)
            HomeModuleItem.companion.horizontal1Type -> bindFeatureItem(helper, item as HomeModuleItem)
            HomeModuleItem.companion.horizontal2Type -> bindHorizontalList(helper, item as HomeModuleItem)
            HomeModuleItem.companion.horizontal3Type -> bindGrid3(helper, item as HomeModuleItem)
            HomeModuleItem.companion.quartetType -> bindGridItem(helper, item as HomeModuleItem)
            ShelveAssetItem.companion.assetItemType -> bindVideoItem(helper, item as ShelveAssetItem)
            HomeModuleItem.companion.defaultType -> bindErrorItem(helper, item as HomeModuleItem)
            HomeModuleItem.companion.facebookAdsType -> bindAds(helper)
            HomeModuleItem.companion.buttonType -> bindRefreshableGrid(helper, item as HomeModuleItem)
        }
    }

    /**
     * Only quartet rows are built with onCreateDefViewHolder; every other type goes through the
     * base onCreateViewHolder.
     */
    override fun onCreateViewHolder(parent: ViewGroup?, viewType: Int): BaseViewHolder {
        return if (viewType == HomeModuleItem.companion.quartetType) {
            super.onCreateDefViewHolder(parent, viewType)
        } else {
            super.onCreateViewHolder(parent, viewType)
        }
    }
}
