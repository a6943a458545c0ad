/*
 * Starts playback of the row nearest the top of a vertical list once scrolling stops, and stops it
 * once that row has been scrolled half out of view. When scrolling goes idle, playCenterItem picks
 * the row, clears the previous one and asks the portal for a URL. The URL arrives asynchronously;
 * updatePlayUrl stores it on the asset, redraws the row and only then records playingPosition.
 * Scroll offsets are computed on the assumption that every row has the height of the first visible
 * row. A value of -1 means no row.
 */
package com.fenrelia.evvorix.utils

import android.content.Context
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import com.base.app.utils.PermissionUtils
import com.chad.library.adapter.base.BaseViewHolder
import com.fenrelia.evvorix.R
import com.fenrelia.evvorix.base.adapter.BaseListAdapter
import com.fenrelia.evvorix.bean.MemberInfo
import com.fenrelia.evvorix.player.VodPlayer
import com.fenrelia.evvorix.remote.PortalRepository
import com.trello.rxlifecycle.components.support.RxAppCompatActivity
import swl.com.requestframe.entity.ShelveAsset
import swl.com.requestframe.subscriber.ErrorSubscriber

/**
 * 用途：列表滑动停止时自动播放居中的Item
 */
class AutoPlayScrollHelper(private val context: Context,
                           private val recyclerView: RecyclerView,
                           private val adapter: BaseListAdapter<ShelveAsset, BaseViewHolder>) {

    /**
     * 当前列表中每个Item的高度
     */
    private var itemHeight: Int = 0

    /**
     * The RecyclerView must already have a LinearLayoutManager attached before construction, or
     * this cast throws.
     */
    private val layoutManager = recyclerView.layoutManager as LinearLayoutManager

    /**
     * 当前居中的Item位置
     */
    private var centerPosition: Int = -1

    /**
     * 当前播放Item位置
     */
    private var playingPosition: Int = -1

    init {
        // setOnScrollListener keeps a single listener, so a helper attached later to the same list
        // replaces this one.
        recyclerView.setOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    playCenterItem()
                }
            }

            // This runs on every scroll frame, while choosing a new row waits for the idle state.
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                stopIfScrolledAway()
            }
        })
    }

    /**
     * 请求播放地址
     */
    private fun requestPlayUrl(position: Int) {

        // Without a network connection or a login, no URL is requested and nothing plays.
        if (!PermissionUtils.checkNetwork(context)) {
            return
        }

        if (!MemberInfo.isLogin()) {
            return
        }

        val num = adapter.data.size
        // This range is empty when the list is empty, so it also rejects -1 and any stale
        // position.
        if (position in 0..(num - 1)) {
            val assetItem = adapter.getItem(position)
            // The context must be an RxAppCompatActivity. Binding to its lifecycle drops the
            // response once the activity goes away. The filters silently drop responses that have
            // no movie or no file URL. Only the first URL of the first movie is used.
            PortalRepository.getSharedInstance().getVodAuth(assetItem.contentId, 0)
                    .compose((context as RxAppCompatActivity).bindToLifecycle())
                    .filter {
                        it.data.movieList != null
                                && it.data.movieList.size != 0
                    }.filter {
                        it.data.movieList[0].fileUrl != null
                                && it.data.movieList[0].fileUrl.size != 0
                    }.map {
                        it.data.movieList[0].fileUrl[0]
                    }.subscribe(object : ErrorSubscriber<String>() {
                        override fun onNext(url: String) {
                            updatePlayUrl(position, url)
                        }

                        override fun onErrorCode(returnCode: String) {
                            return
                        }
                    })
        }
    }

    private fun updatePlayUrl(position: Int, url: String) {
        // The row may no longer be the centred one by the time the URL arrives, so a late URL is
        // discarded.
        if (findCenterPosition() != position) {
            return
        }
        val assetItem = adapter.getItem(position)
        assetItem.playUrl = url
        adapter.notifyItemChanged(position)

        playingPosition = position
    }

    /**
     * 播放中的Item已滑过一半时停止播放
     */
    private fun stopIfScrolledAway() {
        if (playingPosition == -1) {
            return
        }
        // For example, with itemHeight 300 and playingPosition 2, the row starts at offset 600,
        // and playback stops once the offset passes 750.
        val displayedPixels = playingPosition * itemHeight
        val scrolledPixels = computeScrollOffset()
        if (scrolledPixels > (displayedPixels + itemHeight * 0.5)) {
            stopPlayback()
        }
    }

    /**
     * 得到正在展示的Item的position
     */
    private fun findCenterPosition(): Int {
        // This also refreshes itemHeight, which stopIfScrolledAway depends on. For example, with
        // first row 3, height 200 and offset 650, 650 < 700 gives row 3. With offset 700 the
        // result is row 4.
        val firstPosition = findFirstVisiblePosition()
        val view = layoutManager.findViewByPosition(firstPosition)
        view?.let {
            itemHeight = view.height
            val displayedPixels = firstPosition * view.height
            val scrolledPixels = computeScrollOffset()
            return if (scrolledPixels < displayedPixels + view.height * 0.5) {
                firstPosition
            } else {
                firstPosition + 1
            }
        }
        // This is reached when no view is laid out for the first position, for example when the
        // list is empty.
        return -1
    }

    /**
     * 已经滑过的距离
     */
    private fun computeScrollOffset(): Int {
        val firstPosition = findFirstVisiblePosition()
        val view = layoutManager.findViewByPosition(firstPosition) ?: return 0
        // For example, if row 3 has height 200 and top -50, the offset is 600 - (-50) = 650.
        val displayedPixels = firstPosition * view.height
        return displayedPixels - view.top
    }

    private fun findFirstVisiblePosition(): Int {
        return layoutManager.findFirstVisibleItemPosition()
    }

    /**
     * 停止播放
     */
    fun stopPlayback() {
        val assetItem = adapter.getItem(playingPosition)
        // When the row has no playUrl, nothing was started for it, so there is nothing to undo.
        if (assetItem == null || assetItem.playUrl == null) {
            return
        }
        // playingPosition is reset below, so later scroll frames return early in
        // stopIfScrolledAway and the same row can be played again.
        assetItem.playUrl = null
        adapter.notifyItemChanged(playingPosition)

        // Pause the old player
        val view = layoutManager.findViewByPosition(playingPosition)
        // If the row is off screen, its view is null and only the data change applies. Only a
        // VodPlayer that is the container's first child is paused.
        view?.let {
            val container = view.findViewById<View>(R.id.itemPlayerContainer) as ViewGroup
            if (container.getChildAt(0) is VodPlayer) {
                (container.getChildAt(0) as VodPlayer).pause()
            }
        }
        playingPosition = -1
    }

    /**
     * 播放中间Item
     */
    fun playCenterItem(force: Boolean = false) {
        centerPosition = findCenterPosition()
        if (centerPosition == -1) {
            return
        }
        // force lets a caller restart the row already marked as playing. Without it, repeated idle
        // events on the same row are ignored.
        if (!force && centerPosition == playingPosition) {
            return
        }
        stopPlayback()
        requestPlayUrl(centerPosition)
    }
}
