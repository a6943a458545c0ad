/*
 * Shows a list of shelved assets, each row with a title, a poster, like and share icons, and an
 * inline video player that plays when the asset has a URL and the network is up. bindAsset runs
 * for each row through convert. It resets the row's playback state, swaps in a fresh IjkPlayer and
 * wires the player's time, completion and info callbacks to the row's seek bar, its overlays and
 * the ShelveAsset itself. Those callbacks write playPosition and isOver back into the item. Taps
 * on the like and share icons go to ChildClickListener, registered once in init.
 */
package com.fenrelia.evvorix.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.SeekBar
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.fenrelia.evvorix.R
import com.fenrelia.evvorix.activity.BaseActivity
import com.fenrelia.evvorix.app.App
import com.fenrelia.evvorix.base.adapter.BaseListAdapter
import com.fenrelia.evvorix.remote.PortalRepository
import com.fenrelia.evvorix.player.IjkPlayer
import com.fenrelia.evvorix.player.VodPlayer
import com.fenrelia.evvorix.utils.DensityUtils
import com.fenrelia.evvorix.utils.firstNonEmpty
import com.fenrelia.evvorix.view.EvvorixMultifunImageView
import com.fenrelia.evvorix.view.ShareWindow
import com.wx.goodview.GoodView
import swl.com.requestframe.entity.ItemAssetData
import swl.com.requestframe.entity.ItemAssetSimpleProgram
import swl.com.requestframe.entity.ShelveAsset
import com.fenrelia.evvorix.utils.NetworkUtils

/**
 * showStatus makes the status icon visible on every row and removes the top padding of the first
 * row only.
 */
class DisplayAdapter(private val context: Context, private val showStatus: Boolean) : BaseListAdapter<ShelveAsset, BaseViewHolder>(R.layout.item_display_aty, null) {
    init {
        setOnItemChildClickListener(ChildClickListener())
    }

    /**
     * Handles taps on the icons registered with addOnClickListener in bindAsset; the share branch
     * casts the clicked view's context to BaseActivity.
     */
    inner class ChildClickListener : BaseQuickAdapter.OnItemChildClickListener {
        override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
            val data = adapter.getItem(position) as ShelveAsset
            val context = view.context
            when (view.id) {
                R.id.imgShare -> {
                    val base = context as BaseActivity
                    val shareWindow = ShareWindow(base, data.contentId, data.type, "none", firstNonEmpty(data.alias, data.name), data.contentId, true)
                    shareWindow.setShareData(data.contentId, data.name, data.programType)
                    shareWindow.showMoreWindow(view)
                }

                R.id.imgLike -> {
                    val isWhetherLoveCount = data.isWhetherLoveCount
                    // Sends "0" when the item is liked now and "1" otherwise; the empty subscribe
                    // handlers drop both result and error, and the local flag flips at once
                    // without waiting.
                    PortalRepository.getInstance().likeContent("1", if (isWhetherLoveCount) "0" else "1", data.contentId, data.name)
                            .subscribe({}, {})
                    data.isWhetherLoveCount = !isWhetherLoveCount
                    // Only a new like plays the floating GoodView animation; unliking just swaps
                    // the icon.
                    if (data.isWhetherLoveCount) {
                        val goodView = GoodView(context)
                        goodView.setImage(R.drawable.home_like)
                        goodView.show(view)
                        (view as ImageView).setImageResource(R.drawable.home_like)
                    } else {
                        (view as ImageView).setImageResource(R.drawable.home_no_like)
                    }
                }
            }
        }
    }

    override fun convert(helper: BaseViewHolder?, item: ShelveAsset?) {
        bindAsset(helper!!, item!!)
    }

    protected fun bindAsset(helper: BaseViewHolder, item: ShelveAsset) {
        helper.setText(R.id.itemDisplayTitle, firstNonEmpty(item.alias, item.name))
        helper.getView<EvvorixMultifunImageView>(R.id.evvorixMultifunImageView).setData(item, R.drawable.bg_banner_default, false)
        helper.addOnClickListener(R.id.imgLike)
        helper.addOnClickListener(R.id.imgShare)
        // Set on every bind because a recycled row keeps the previous item's icon.
        helper.setImageResource(R.id.imgLike, if (item.isWhetherLoveCount) R.drawable.home_like else R.drawable.home_no_like)
        if (showStatus) helper.setVisible(R.id.itemDisplayStatus, true)
        val mainLayout = helper.getView<LinearLayout>(R.id.mainLayout)
        // The first row with status shown gets no top padding; other rows get 10dp, applied only
        // while the top padding is still zero.
        if (true == showStatus && 0 == helper.layoutPosition) {
            mainLayout.setPadding(0, 0, 0, 0)
        } else if (0 == mainLayout.paddingTop) {
            mainLayout.setPadding(0, DensityUtils.dpToPx(helper.convertView.context, 10f), 0, 0)
        }
        // Each bind starts from scratch: the finished flag, status icon and progress are reset
        // before a new player is attached.
        item.isOver = false
        helper.setImageResource(R.id.itemDisplayStatus, R.drawable.discovery_icon_play)
        val seekBar = helper.getView<SeekBar>(R.id.itemSeekBar)
        seekBar.progress = 0
        seekBar.setPadding(0, 0, 0, 0)
        // Returning true consumes every touch, so the seek bar only shows progress and cannot be
        // dragged.
        seekBar.setOnTouchListener { _, _ -> true }
        val itemAssetSimpleProgram = ItemAssetSimpleProgram()
        itemAssetSimpleProgram.contentId = item.contentId
        itemAssetSimpleProgram.name = item.name
        itemAssetSimpleProgram.programType = item.programType
        val itemAssetData = ItemAssetData()
        itemAssetData.contentId = item.contentId
        itemAssetData.name = item.name
        itemAssetData.programType = item.programType

        // A recycled container may still hold the previous item's player, stopped and released here
        val itemPlayerContainer = helper.getView<ViewGroup>(R.id.itemPlayerContainer)
        if (itemPlayerContainer.getChildAt(0) is VodPlayer) {
            (itemPlayerContainer.getChildAt(0) as? IjkPlayer)?.stopVideo()
            itemPlayerContainer.removeViewAt(0)
        }
        val vodPlayer = IjkPlayer(context)
        vodPlayer.setDisplayMode(1)
        val layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
        vodPlayer.layoutParams = layoutParams
        // Adding at index 0 puts the player in the slot the check above inspects on the next bind.
        itemPlayerContainer.addView(vodPlayer, 0)
        vodPlayer.prepareAsync()
            vodPlayer.setOnTimeChangeListener(object : VodPlayer.TimeChangeListener {
                override fun onTimeChange() {
                    if (0L != vodPlayer.playDuration) {
                        // Multiplying before dividing keeps the long arithmetic from truncating:
                        // position 30000 of duration 120000 with max 100 gives 3000000 / 120000 =
                        // 25. The zero check guards this division.
                        seekBar.progress = (vodPlayer.curPosition * seekBar.max / vodPlayer.playDuration).toInt()
                        item.playPosition = vodPlayer.curPosition
                    }
                }
            })
            helper.setVisible(R.id.itemDisplayReplayGray, false)
            // On finish the player is hidden behind the grey replay overlay, and the item is
            // marked over with its position reset to zero.
            vodPlayer.setOnCompletionListener(object : VodPlayer.CompletionListener {
                override fun onCompletion(vodPlayer: VodPlayer) {
                    helper.setVisible(R.id.itemDisplayReplayGray, true)
                    helper.setVisible(R.id.itemPlayerContainer, false)
                    helper.setImageResource(R.id.itemDisplayStatus, R.drawable.discovery_icon_replay)
                    item.isOver = true
                    item.playPosition = 0
                }
            })

        // Buffering toggles the spinner view; the ready background covers the player until the
        // first frame renders.
        vodPlayer.setOnInfoListener(object : VodPlayer.InfoListener{
            override fun onBufferingStart() {
                helper.setVisible(com.fenrelia.evvorix.R.id.mBufferView, true)
            }

            override fun onBufferingEnd() {
                helper.setVisible(com.fenrelia.evvorix.R.id.mBufferView, false)
            }

            override fun onRenderStart() {
                helper.setVisible(R.id.mReadyBg, false)
            }
        })
        // Playback needs a URL and a connected network. Otherwise the player
        // stays paused and hidden.
        if (null != item.playUrl && NetworkUtils.isNetworkAvailable(App.instance)) {
            helper.setVisible(R.id.itemPlayerContainer, true)
            helper.setVisible(R.id.mReadyBg, true)
            vodPlayer.start()
            val playUrl = item.playUrl
            vodPlayer.setVideoPath(playUrl)
        } else {
            vodPlayer.pause()
            helper.setVisible(R.id.itemPlayerContainer, false)
        }
    }
}
