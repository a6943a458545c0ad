/*
 * Drives a video-on-demand player overlay: it inflates the control layout, hosts a player view
 * inside playerContainer and reacts to EventBus events that load program data and switch episodes.
 * A ProgramInfoEvent fills data and the episode grid, then posts PlaySetIndexEvent(0).
 * handlePlaySetIndexEvent picks curPlayProgram and posts RequestAuthEvent, after which setUrlList
 * rebuilds the player and starts the URL. Player callbacks feed the seek bar, the position used
 * for retries and bookmark seeks, buffering and ad visibility, and auto-advance on completion.
 * Scrolls in landscape become volume, brightness or seek gestures, and orientation changes switch
 * the layout between full-screen and compact modes.
 */
package com.fenrelia.evvorix.player

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.graphics.Bitmap
import android.provider.Settings
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.SeekBar

import com.chad.library.adapter.base.BaseViewHolder
import com.common.device.util.NetworkStateChecker
import com.common.device.util.VolumeHelper
import com.fenrelia.evvorix.R
import com.fenrelia.evvorix.activity.BaseActivity
import com.fenrelia.evvorix.activity.PlayAty
import com.fenrelia.evvorix.base.orientation.OrientationLocker
import com.fenrelia.evvorix.bean.EnterType
import com.fenrelia.evvorix.bean.SubTitleData
import com.fenrelia.evvorix.bean.event.NetworkEvent
import com.fenrelia.evvorix.bean.event.PlaySetIndexEvent
import com.fenrelia.evvorix.bean.event.RequestAuthEvent
import com.fenrelia.evvorix.bean.event.ProgramInfoEvent
import com.fenrelia.evvorix.bean.event.UpdateRecordAtyEvent
import com.fenrelia.evvorix.db.Links
import com.fenrelia.evvorix.db.VodDao
import com.fenrelia.evvorix.player.adapter.ProgramListAdapter
import com.fenrelia.evvorix.player.adapter.SelectTvLandProgramAdapter
import com.fenrelia.evvorix.player.adapter.SubtitleChangeAdapter
import com.fenrelia.evvorix.player.view.PauseAdView
import com.fenrelia.evvorix.popup.SubtitlePopup
import com.fenrelia.evvorix.utils.ToastUtils
import com.fenrelia.evvorix.utils.animation.ViewSlideAnimator
import com.fenrelia.evvorix.utils.consume
import com.fenrelia.evvorix.utils.time.DateTimeUtils
import com.fenrelia.evvorix.utils.isNotEmpty
import com.fenrelia.evvorix.utils.firstNonEmpty
import com.fenrelia.evvorix.utils.startWebView
import com.fenrelia.evvorix.view.BottomDecoration
import com.fenrelia.evvorix.view.GridDecoration
import com.fenrelia.evvorix.view.GridLayoutManagerWrapper
import com.fenrelia.evvorix.view.LinearLayoutManagerWrapper
import com.zhy.autolayout.AutoFrameLayout
import com.zhy.autolayout.utils.AutoUtils

import kotlinx.android.synthetic.main.layout_ijk_vod_player_controller.view.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

import java.util.concurrent.TimeUnit

import kotlin.math.abs

import rx.Observable
import rx.android.schedulers.AndroidSchedulers

import swl.com.requestframe.cyhd.response.AssetData
import swl.com.requestframe.cyhd.response.SimpleProgramList

/**
 * Hosts the player view as the first child of playerContainer, with the inflated controls drawn
 * above it. The context must be a BaseActivity, and ctrlResume further casts it to PlayAty.
 */
class VodPlayerController @JvmOverloads constructor(context: Context, attr: AttributeSet? = null, defStyleAttrs: Int = 0) : AutoFrameLayout(context, attr, defStyleAttrs) {

    /**
     * The cast is lazy but init uses it at once, so construction fails if the context is not a
     * BaseActivity.
     */
    val mActivity by lazy { context as BaseActivity }
    // 视频的位置
    private var playSetIndex = -1
    // 视频的选集列表助手
    private val setInfoAdapter: ProgramListAdapter<SimpleProgramList, BaseViewHolder> by lazy { SelectTvLandProgramAdapter() }
    // 是否恢复播放
    var isResumed = false
    // 标记手势状态
    private var gestureState = GestureMode.NONE
    // 手势改变位置
    private var isSeeking = false
    /**
     * Absolute target position computed by seekIncrement during a horizontal drag; dealTouch
     * applies it on ACTION_UP only while isSeeking is true.
     */
    private var pendingSeekPos: Int = 0
    // 是否允许在流量情况下播放
    var enableNoWifiPlay = false
    // 方向布局帮助类
    var mOrientationHelper: OrientationLocker
    // 当前的播放链接
    private var curPlayUrl: String? = null

    /**
     * Episode taken from data.simpleProgramList at playSetIndex by handlePlaySetIndexEvent. It
     * stays null until the first index event, which keeps the buffering view and playNext
     * inactive.
     */
    var curPlayProgram: SimpleProgramList? = null
    /**
     * Asset delivered by ProgramInfoEvent. Several methods dereference it with !!, so they may run
     * only after that event.
     */
    var data: AssetData? = null
    /**
     * Subtitle list set by setSubData and cleared by setVideoPathAndSubPath for every new URL. A
     * non-empty list decides whether setFullScreenParams shows a subtitle button.
     */
    private var subData: List<SubTitleData>? = null
    var mVodDao: VodDao? = null
    /**
     * Stored record for the current asset and episode, loaded in setUrlList. restoreBookmark seeks
     * to its recordTime when no retry position is pending.
     */
    var programBookMark: Links? = null
    /**
     * Passed on to each new player. A value of HISTORY makes onDetachedFromWindow post a sticky
     * UpdateRecordAtyEvent.
     */
    var enterType: EnterType? = EnterType.CATEGORY
    var topicName: String? = null
    /**
     * Popup subtitle picker used in portrait. Entering full screen dismisses it, because landscape
     * uses the inline mLayoutSubtitle list instead.
     */
    private var subWindow: SubtitlePopup? = null

    // 点播类型
    private var type = "0"

    //广告view
    private var adView: PauseAdView? = null
    /**
     * Cleared on episode change and on completion, so a new episode does not inherit the previous
     * seek target.
     */
    private var position: Long = 0
    //播放器
    private var mPlayer: ProgramPlayer? = null

    // 音频声音控制
    private var volumeController: VolumeHelper

    init {
        // Inflation must come first, because the synthetic view fields used below resolve against
        // the inflated children.
        LayoutInflater.from(context).inflate(R.layout.layout_ijk_vod_player_controller, this, true)
        mOrientationHelper = OrientationLocker(mActivity)
        // Listening starts here and is stopped in onDetachedFromWindow.
        mOrientationHelper.startListening()
        // The change callback does nothing. adjustVolume reads the current level from the helper
        // on every step instead.
        volumeController = object : VolumeHelper(mActivity) {
            override fun onVolumeChanged(i: Int) {
            }
        }
        // Paired with unregister in onDetachedFromWindow.
        volumeController.start()
        // The back button passes true, which goes straight to handleBackOrientation without
        // closing open side panels first.
        mImageBack.setOnClickListener { showOrHideControls(true) }
        setBackgroundColor(resources.getColor(R.color.color_000000))
    }

    /**
     * Adds a delta to the window brightness and mirrors the result in the gesture bar. A negative
     * screenBrightness means the window follows the system setting, so the start value is read
     * from Settings (0..255, default 255) and scaled to 0..1. Example: system value 128 gives
     * 0.502; a delta of 0.1 makes 0.602, which is then clamped to [0, 1].
     */
    private fun adjustBrightness(f: Float) {
        mImgGesture.setImageResource(R.drawable.bg_video_brightness)
        mLayoutGesture.visibility = View.VISIBLE
        mTextGesture.visibility = View.GONE
        val lp = mActivity.window.attributes
        var f = f
        f = (if (lp.screenBrightness < 0) Settings.System.getInt(mActivity.contentResolver, Settings.System.SCREEN_BRIGHTNESS, 255) / 255f else lp.screenBrightness) + f
        if (f > 1.0f)
            f = 1.0f
        else if (f < 0)
            f = 0f
        lp.screenBrightness = f
        mActivity.window.attributes = lp
        // The bar width is the full bar width times the brightness fraction, e.g. 200 px × 0.6 =
        // 120 px.
        val padLayoutParams = mImgPercent.layoutParams
        val percentWidth = mImgfull.layoutParams.width * f
        padLayoutParams.width = percentWidth.toInt()
        mImgPercent.layoutParams = padLayoutParams
    }

    /**
     * Stores a history record for the current episode together with the player's duration. A time
     * of 0 falls back to the player's current position, so passing 0 also records the live
     * position. Nothing is stored when no player exists.
     */
    private fun saveVideoRecord(time: Long = 0) {
        mPlayer ?: return
        val curTime = if (time != 0L) time else mPlayer!!.getCurPosition()
        mVodDao?.addRecord(data, curPlayProgram, curTime, playSetIndex, type, mPlayer!!.getPlayDuration())
    }

    /**
     * Slides the panel in, using its current width as the travel distance. collapseLayout is the
     * reverse. Other methods close panels by checking for VISIBLE.
     */
    private fun expandLayout(view: View) {
        ViewSlideAnimator.slideIn(view, view.width)
    }

    /**
     * The default argument re-reads the player's own path, so a call with no argument reloads the
     * same stream; the Wi-Fi reconnect and the mobile-data notice rely on this. A known subtitle
     * path is set again after the video path.
     */
    private fun setVideoPath(url: String? = mPlayer?.getVideoPath()) {
        mPlayer ?: return
        url?.let { mPlayer!!.setVideoPath(url) }
        mPlayer!!.getSubPath()?.let { mPlayer!!.setSubPath(mPlayer!!.getSubPath()!!) }
    }

    /**
     * Classifies the drag on its first scroll after onDown and keeps that mode for the rest of the
     * touch. A vertical drag on the right half becomes VOLUME, but only once a step exceeds 3 px;
     * on the left half it becomes BRIGHTNESS. A horizontal drag whose x travel beats the y travel
     * by more than 30 px becomes FF_REW. The method returns true in every case.
     */
    private fun dealScroll(e1: MotionEvent?, e2: MotionEvent?, distanceX: Float, distanceY: Float): Boolean {
        // Without a start event there is no origin to measure from, so the scroll is swallowed
        // without action.
        if (e1 == null || e2 == null) {
            return true
        }
        val curX = e2.rawX
        val curY = e2.rawY
        val oldx = e1.rawX
        val oldY = e1.rawY
        val width = width
        // 首次滑动时按方向和位置确定手势类型
        if (gestureState == GestureMode.NONE) {
            this@VodPlayerController.consume("NONE")
            // Compares total travel from the touch-down point, not the distance of a single event.
            if (abs(oldx - curX) < abs(oldY - curY)) {

                if (oldx > width * 1.0 / 2) {
                    if (Math.abs(distanceY) > 3)
                        gestureState = GestureMode.VOLUME
                } else {
                    gestureState = GestureMode.BRIGHTNESS
                }
            } else if (abs(curX - oldx) > abs(oldY - curY) + 30) {
                gestureState = GestureMode.FF_REW
            }
        }
        // Each mode checks direction and side again, so a drag that crosses the midline or turns
        // sideways stops adjusting without switching mode.
        when (gestureState) {
            GestureMode.VOLUME -> {
                this@VodPlayerController.consume("VOLUME")
                if (abs(oldx - curX) < abs(oldY - curY)) {
                    if (oldx > width * 1.0 / 2) {
                        if (abs(distanceY) > 3)
                            adjustVolume(distanceY)
                    }
                }
            }
            GestureMode.BRIGHTNESS -> {
                this@VodPlayerController.consume("BRIGHTNESS")
                if (abs(oldx - curX) < abs(oldY - curY)) {

                    if (oldx <= width * 1.0 / 2) {
                        // distanceY is positive when the finger moves up, so an upward drag
                        // brightens. 300 px of travel changes brightness by 1.0; a 30 px step adds
                        // 0.1.
                        adjustBrightness(distanceY / 300)
                    }
                }
            }
            GestureMode.FF_REW -> {
                this@VodPlayerController.consume("FF_REW")
                val forward = curX - oldx
                if (Math.abs(forward) > Math.abs(oldY - curY) + 30)
                    // Turns total horizontal travel into a fraction of the duration: a drag across
                    // the full view width is one third of the video. Example: width 1800 and a 600
                    // px drag give 600/1800/3 ≈ 0.111 of the duration.
                    seekIncrement(forward / width / 3)
            }
            else -> {
            }
        }

        return true
    }

    /**
     * Touch does nothing while reverse landscape is locked or no player exists. On ACTION_UP the
     * gesture overlay hides and any pending drag seek is committed once, before the event reaches
     * the detector.
     */
    private fun dealTouch(view: View, event: MotionEvent, detector: GestureDetector): Boolean {
        if (mOrientationHelper.isReverseLandscape()) {
            return false
        }
        if (mPlayer == null) {
            return false
        }

        if (event.action == MotionEvent.ACTION_UP) {
            mLayoutGesture.visibility = View.GONE
            if (isSeeking) {
                mPlayer!!.seekTo(pendingSeekPos.toLong())
                isSeeking = false
            }
        }
        return detector.onTouchEvent(event)
    }

    /**
     * Moves the volume exactly one step per qualifying scroll event, whatever the distance. Up
     * (positive distanceY) raises it, down lowers it, clamped to 0..max. The bar uses integer
     * math: a full width of 200 px at level 7 of 15 gives 200*7/15 = 93 px.
     */
    private fun adjustVolume(distanceY: Float) {
        mImgGesture.setImageResource(R.drawable.bg_video_volumn)
        mLayoutGesture.visibility = View.VISIBLE
        mTextGesture.visibility = View.GONE
        val maxVolume = volumeController.getMaxVolume()
        var distance: Float = 0f
        distance = if (distanceY > 0) {
            (volumeController.getVolume() + 1).toFloat()
        } else {
            (volumeController.getVolume() - 1).toFloat()

        }
        if (distance > maxVolume)
            distance = maxVolume.toFloat()
        else if (distance < 0)
            distance = 0f
        volumeController.setVolume(distance.toInt())
        val padLayoutParams = mImgPercent.layoutParams
        val fullWidth = mImgfull.layoutParams.width
        padLayoutParams.width = fullWidth * distance.toInt() / maxVolume
        mImgPercent.layoutParams = padLayoutParams
    }


    /**
     * Episode changes are posted as PlaySetIndexEvent, so handlePlaySetIndexEvent handles the
     * initial load, next and list clicks the same way. An index of -1 is never posted.
     */
    private fun setPlayIndex(index: Int) {
        if (index != -1) {
            EventBus.getDefault().post(PlaySetIndexEvent(index))
        }
    }

    private fun collapseLayout(view: View) {
        ViewSlideAnimator.slideOut(view, view.width)
    }

    /**
     * Rearranges the controls for landscape (true) or compact portrait (false), then refreshes the
     * time labels. In full screen the seek bar sits above the play controls with side margins; in
     * compact mode it sits on one row between the play controls and mLayoutFun.
     */
    private fun setFullScreenParams(full: Boolean) {
        if (full) {
            // The first full-screen entry ever shows the gesture hint and the controls. commit
            // writes the flag at once, so later entries skip the hint.
            val prf = context.getSharedPreferences("show_gesture", Activity.MODE_PRIVATE)
            if (!prf.getBoolean("keyFirstPlayVOD", false)) {
                prf.edit().putBoolean("keyFirstPlayVOD", true).commit()
                mImageGesture.visibility = View.VISIBLE
                mLayoutController.visibility = View.VISIBLE
            }
            if (mLayoutController.visibility == View.VISIBLE) {
                mImageLock.visibility = View.VISIBLE
            }
            mImageLock.setImageResource(R.drawable.fullscreen_icon_unlock_normal)
            val params = mLayoutSeekBarContainer.layoutParams as RelativeLayout.LayoutParams
            // An anchor of 0 removes a rule set by the compact branch; each branch clears the
            // other branch's rules.
            params.addRule(RelativeLayout.ALIGN_TOP, 0)
            params.addRule(RelativeLayout.LEFT_OF, 0)
            params.addRule(RelativeLayout.RIGHT_OF, 0)
            params.addRule(RelativeLayout.ABOVE, mLayoutPlayCtrl.id)
            params.leftMargin = AutoUtils.getPercentWidthSize(24)
            params.rightMargin = AutoUtils.getPercentWidthSize(24)
            mLayoutSeekBarContainer.gravity = Gravity.BOTTOM
            val paramsBack = mImageBack.layoutParams as RelativeLayout.LayoutParams
            paramsBack.leftMargin = AutoUtils.getPercentHeightSize(20)
            // The portrait popup is closed because landscape uses the inline subtitle panel.
            if (subWindow != null)
                subWindow!!.dismiss()
            if (subData != null) {
                if (subData!!.size > 0) {
                    mImageFullSubTitle.visibility = View.VISIBLE
                }
            }
            mTextTitle.visibility = View.VISIBLE
            mImageFullScreen.visibility = View.GONE
            mImageSubTitle.visibility = View.GONE
            mTextCurTime.textSize = 15F
            mTextTotalTime.textSize = 15F
            data?.let {
                // Only non-movie types get the next and episode buttons. While data is null, both
                // keep their previous visibility.
                if ("movie" == it.programType) {
                    mImageNext.visibility = View.GONE
                    mImageSelectSet.visibility = View.GONE
                } else {
                    mImageNext.visibility = View.VISIBLE
                    mImageSelectSet.visibility = View.VISIBLE
                }
            }
        } else {
            // Compact mode hides every landscape-only control and closes open side panels by
            // setting them GONE, without the slide animation.
            mImageGesture.visibility = View.GONE
            val params = mLayoutSeekBarContainer.layoutParams as RelativeLayout.LayoutParams
            params.addRule(RelativeLayout.ALIGN_TOP, mLayoutPlayCtrl.id)
            params.addRule(RelativeLayout.LEFT_OF, mLayoutFun.id)
            params.addRule(RelativeLayout.RIGHT_OF, mLayoutPlayCtrl.id)
            params.addRule(RelativeLayout.ABOVE, 0)
            params.leftMargin = 0
            params.rightMargin = 0
            mLayoutSeekBarContainer.gravity = Gravity.CENTER_VERTICAL
            val paramsBack = mImageBack.layoutParams as RelativeLayout.LayoutParams
            paramsBack.leftMargin = 0
            if (subData != null) {
                if (subData!!.size > 0) {
                    mImageSubTitle.visibility = View.VISIBLE
                }
            }
            mImageLock.visibility = View.GONE
            mTextTitle.visibility = View.GONE
            mImageNext.visibility = View.GONE
            mImageFullScreen.visibility = View.VISIBLE
            mImageSelectSet.visibility = View.GONE
            mLayoutSetInfo.visibility = View.GONE
            mLayoutSubtitle.visibility = View.GONE
            mImageFullSubTitle.visibility = View.GONE
            mTextCurTime.textSize = 11F
            mTextTotalTime.textSize = 11F
        }
        updateView()

    }

    /**
     * Works only while playing. It sets isSeeking and makes pendingSeekPos the current position
     * plus value times the duration; the real seek waits for ACTION_UP in dealTouch. Example:
     * duration 3,600,000, current 600,000 and value 0.1 give 960,000.
     */
    private fun seekIncrement(value: Float) {
        if (mPlayer == null)
            return
        if (!mPlayer!!.isPlaying())
            return
        val incrementPosition = (value * mPlayer!!.getPlayDuration()).toInt()
        // The icon is chosen by the sign of the offset.
        mImgGesture.setImageResource(if (incrementPosition > 0) R.drawable.bg_video_speed else R.drawable.bg_video_foward)
        mLayoutGesture.visibility = View.VISIBLE
        mTextGesture.visibility = View.VISIBLE
        isSeeking = true
        pendingSeekPos = incrementPosition + mPlayer!!.getCurPosition().toInt()
        mTextGesture.text = StringBuilder().apply {
            if (pendingSeekPos > 0) {
                // Only the label is clamped to 0..duration; pendingSeekPos keeps the raw sum that
                // is later passed to seekTo. The total-time text appended after it already starts
                // with '/'.
                if (pendingSeekPos > mPlayer!!.getPlayDuration()) {
                    append(DateTimeUtils.formatTime(mPlayer!!.getPlayDuration()))
                } else {
                    append(DateTimeUtils.formatTime(pendingSeekPos.toLong()))
                }
            } else {
                append("00:00")
            }
            append(mTextTotalTime.text)
        }.toString()
        val padLayoutParams = mImgPercent.layoutParams
        val fullWidth = mImgfull.layoutParams.width.toFloat()
        // The bar shows the target as a fraction of the duration. A negative target gives a width
        // of 0.
        padLayoutParams.width = (fullWidth * (pendingSeekPos / mPlayer!!.getPlayDuration().toFloat())).toInt()
        if (padLayoutParams.width < 0) {
            padLayoutParams.width = 0
        }
        mImgPercent.layoutParams = padLayoutParams
    }

    private fun hideAd() {
		// Removing and adding depend on parent, so repeated calls change nothing, and the ad view
		// is attached at most once.
		adView?.run { if (parent != null) this@VodPlayerController.removeView(this) }
    }

    private fun showAd() {
		adView?.run { if (parent == null) this@VodPlayerController.addView(this) }
    }

    /**
     * Resets subtitle state for a new URL: subData is dropped and both subtitle buttons stay
     * hidden until setSubData runs again. curPlayUrl is kept for retry.
     */
    private fun setVideoPathAndSubPath(path: String?) {
        subData = null
        curPlayUrl = path
        mImageSubTitle.visibility = View.GONE
        mImageFullSubTitle.visibility = View.GONE
        setVideoPath(path)
    }

    fun onOrientationChange(newConfig: Configuration) {
        // Landscape counts as true when either the orientation helper reports it or the new
        // configuration says so. Each branch sets the system bars and the layout, then stops the
        // player (landscape) or releases it (portrait).
        if (mOrientationHelper.isLandscape() || newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            setSystemUiVisible(true)
            setFullScreenParams(true)
            mPlayer?.stop()
        } else {
            setSystemUiVisible(false)
            setFullScreenParams(false)
            mPlayer?.release()
        }
    }

    fun displayAdImg(bitmap: Bitmap, showType: String?, link: String?) {
        // Builds the pause ad but does not attach it; showAd adds it when the user pauses with the
        // play button.
        adView = PauseAdView(context)
        adView!!.setAdBitmap(bitmap)
        adView!!.setOnClickListener {
            // A click opens a web view only when showType is "1" and link is not empty.
            if (showType != null && isNotEmpty(link)) {
                if ("1" == showType) {
                    mActivity.startWebView(link, false, false)
                }
            }
        }
    }

    /**
     *  隐藏或显示选集布局，是返回控制逻辑
     */
    fun showOrHideControls(isClickBack: Boolean = false) {
        // Back closes at most one open panel per call, the episode panel before the subtitle
        // panel. Only when neither is open does back go to the orientation helper. isClickBack
        // skips the panel check.
        when {
            isClickBack -> {
                mOrientationHelper.handleBackOrientation {}
                return
            }
            mLayoutSetInfo.visibility == View.VISIBLE -> collapseLayout(mLayoutSetInfo)
            mLayoutSubtitle.visibility == View.VISIBLE -> collapseLayout(mLayoutSubtitle)
            else -> mOrientationHelper.handleBackOrientation {}
        }
    }

    /**
     * Pauses the player, detaches its view and clears mPlayer. Later calls that check mPlayer do
     * nothing until initPlayer creates a new one.
     */
    fun releasePlayer() {
        mPlayer?.run {
            pause()
            playerContainer.removeView(this as View)
            mPlayer = null
        }
    }

    fun ctrlResume() {
        isResumed = true
        mLayoutController.visibility = View.VISIBLE
        // The controls hide after 6 seconds on the main thread. bindToLifecycle ties the timer to
        // the PlayAty lifecycle.
        Observable.timer(6, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
                .compose<Long>((context as PlayAty).bindToLifecycle<Long>())
                .subscribe { mLayoutController.visibility = View.INVISIBLE }
        // The lock tag set by the lock button survives a pause, so a locked reverse landscape is
        // locked again on resume.
        if (mImageLock.tag != null && mImageLock.tag == true) {
            mOrientationHelper.lockReverseLandscape()
        }
        // Nothing is resumed until an episode has been selected.
        if (playSetIndex == -1) {
            return
        }
        if (data != null && curPlayProgram != null) {
            // While the pause ad is attached, playback stays paused until the user taps play.
            if (adView?.parent == null) {
                mPlayer?.resume()
            }

        }
    }

    fun ctrlPause() {
        // Counterpart of ctrlResume. Clearing isResumed makes onRenderStart reset any stream that
        // starts rendering while paused.
        mPlayer?.reset()
        isResumed = false
    }

    fun ctrlIdle() {

    }

    @Subscribe
    fun handleNetChange(event: NetworkEvent) {
        // Losing the network while playing only shows a toast. Getting Wi-Fi back while resumed
        // reloads the current path if playback is not running; post runs that check later on the
        // view's message queue.
        if (mPlayer == null) {
            return
        }
        if (NetworkEvent.NetState.NO_NET == event.mState
                && mPlayer!!.isPlaying()) {
            ToastUtils.showMessage(R.string.net_remind_net_break)
        } else if (NetworkEvent.NetState.WIFI == event.mState && isResumed) {
            post { if (!mPlayer!!.isPlaying()) setVideoPath() }
        }
    }

    @Subscribe
    fun handlePlaySetIndexEvent(e: PlaySetIndexEvent) {
        if (mPlayer != null) {
            if (mPlayer!!.isPlaying()) {
                saveVideoRecord()
                mPlayer!!.reset()
            }
        }
        playSetIndex = e.playSetIndex
        position = 0
        curPlayProgram = data!!.simpleProgramList[playSetIndex]
        this@VodPlayerController.consume(" play index is " + e.playSetIndex)
        setInfoAdapter.updatePlayedItem(playSetIndex)
        mTextTitle.text = firstNonEmpty(data!!.alias, data!!.name)
        if ("movie" != data!!.programType) {
            mTextTitle.append(" ")
            mTextTitle.append(curPlayProgram!!.seriesNumber.toString())
        }
        EventBus.getDefault().post(RequestAuthEvent(curPlayProgram!!.seriesNumber, curPlayProgram!!))
    }

    @Subscribe
    fun handleProgramInfo(e: ProgramInfoEvent) {
        mVodDao = e.dao
        data = e.data
        type = e.type
        enterType = e.enterType
        topicName = e.topicName
        recyclerSetInfo.itemAnimator = null
        val colorLayoutManager = GridLayoutManagerWrapper(context, 5)
        recyclerSetInfo.addItemDecoration(GridDecoration(AutoUtils.getPercentHeightSize(36), 5))
        recyclerSetInfo.layoutManager = colorLayoutManager
        recyclerSetInfo.adapter = setInfoAdapter
        setInfoAdapter.addData(data!!.simpleProgramList)
        setClickListenner()
        initGesture()
        setPlayIndex(0)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Registration is tied to attachment, so events posted while detached are not received.
        EventBus.getDefault().register(this)
        setKeepScreenOn(true)
    }

    /**
     * Stops listeners and saves the current position before pausing. The update event is posted
     * sticky, so a subscriber that registers later still receives it.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        mOrientationHelper.stopListening()
        volumeController.unregister()
        EventBus.getDefault().unregister(this)
        setKeepScreenOn(false)
        saveVideoRecord()
        mPlayer?.pause()
        if (enterType == EnterType.HISTORY)
            EventBus.getDefault().postSticky(UpdateRecordAtyEvent())
    }

    /**
     * Every entry flagged isSelected is applied in list order, so with several flags the last one
     * wins. Both pickers are built from this list, the inline list for landscape and the popup for
     * portrait, and the button shown matches the current orientation.
     */
    fun setSubData(list: List<SubTitleData>) {
        this.subData = list
        val defaultSubs: MutableList<SubTitleData> = mutableListOf()
        for (s: SubTitleData in list) {
            if (s.isSelected) {
                defaultSubs.add(s)
            }
        }
        for (s: SubTitleData in defaultSubs) {
            mPlayer?.setSubPath(s.subUrl)
        }
        val adapter = SubtitleChangeAdapter()
        recyclerSubTitle.itemAnimator = null
        recyclerSubTitle.layoutManager = LinearLayoutManagerWrapper(context)
        recyclerSubTitle.addItemDecoration(BottomDecoration(0, list.size))
        recyclerSubTitle.adapter = adapter
        adapter.addData(list)
        // A pick clears every isSelected flag and sets the tapped entry, so exactly one stays
        // selected. Tapping the entry already selected only closes the panel.
        adapter.setOnItemClickListener({ _, _, position ->
            val item = adapter.data[position]
            collapseLayout(mLayoutSubtitle)
            if (item.isSelected) {
                return@setOnItemClickListener
            }
            adapter.data.forEach { t -> t!!.isSelected = false }
            item.isSelected = true
            adapter.notifyDataSetChanged()
            mPlayer?.setSubPath(item.subUrl)
        })
        subWindow = SubtitlePopup(mActivity)
        subWindow!!.setSubtitles(adapter.data)
        // Same single-selection rule for the popup, applied to the popup adapter's own subtitle
        // list.
        subWindow!!.setOnSubtitleSelectListener(object : SubtitlePopup.OnSubtitleSelectListener {
            override fun onSubtitleSelected(data: SubTitleData?) {
                if (data!!.isSelected) {
                    return
                }
                subWindow!!.adapter.subtitles.forEach { t -> t!!.isSelected = false }
                data.isSelected = true
                subWindow!!.adapter.notifyDataSetChanged()
                mPlayer?.setSubPath(data.subUrl)
            }
        })
        mImageSubTitle.setOnClickListener {
            // Refreshed before showing, so the rows reflect the current isSelected flags.
            subWindow?.adapter?.notifyDataSetChanged()
            subWindow?.showWithDim(true)
        }
        mImageFullSubTitle.setOnClickListener {
            adapter.notifyDataSetChanged()
            expandLayout(mLayoutSubtitle)
        }
        // Portrait counts only when both the helper and the configuration say it is not landscape.
        if (!mOrientationHelper.isLandscape() && mActivity.resources.configuration.orientation != Configuration.ORIENTATION_LANDSCAPE) {
            mImageSubTitle.visibility = View.VISIBLE
            mImageFullSubTitle.visibility = View.GONE
        } else {
            mImageFullSubTitle.visibility = View.VISIBLE
            mImageSubTitle.visibility = View.GONE
        }
    }

    /**
     * Entry point for a playable URL: loads the bookmark for the current asset and episode,
     * rebuilds the player, then starts the URL. A bookmark within 10000 of its stored duration is
     * reset to 0 so playback starts over; for example, duration 1,500,000 and recordTime 1,495,000
     * give 0.
     */
    fun setUrlList(playUrl: String) {
        if (data != null) {
            programBookMark = mVodDao?.queryRecordByContentId(data!!.contentId, playSetIndex)
            val bookMark = programBookMark
            if (bookMark != null && bookMark.recordTime > bookMark.duration - 10000) {
                bookMark.recordTime = 0
            }
        }
        initPlayer()
        setVideoPathAndSubPath(playUrl)
    }

    /**
     * Always releases the old player and builds a new IjkPlayer. It is inserted at index 0, so it
     * draws below the other children of playerContainer. The current asset, episode, enterType and
     * topicName are copied into it, and listeners are set again because a new instance has none.
     */
    private fun initPlayer() {
        releasePlayer()
        mPlayer = IjkPlayer(context)
        mPlayer?.let {
            (it as View).layoutParams = FrameLayout.LayoutParams(
                    android.widget.FrameLayout.LayoutParams.MATCH_PARENT,
                    android.widget.FrameLayout.LayoutParams.MATCH_PARENT
            )
            playerContainer.addView(it as View, 0)
            setVideoPlayerListener()
            data?.let { d -> it.setItemAssetData(d) }
            curPlayProgram?.let { p -> it.setVodData(p) }
            it.setEnterType(enterType)
            it.setTopicName(topicName)
        }

    }

    private fun initGesture() {
        // onDown resets gestureState, so every new touch is classified afresh in dealScroll.
        // Scrolls are ignored in portrait and in locked reverse landscape.
        val gestureDetector = GestureDetector(mActivity, object : GestureDetector.OnGestureListener {

            override fun onSingleTapUp(e: MotionEvent): Boolean {
                return false
            }

            override fun onLongPress(e: MotionEvent) {

            }

            override fun onDown(e: MotionEvent): Boolean {
                gestureState = GestureMode.NONE
                return false
            }

            override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float
            ): Boolean {
                return false
            }

            override fun onShowPress(e: MotionEvent) {
            }

            override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float
            ): Boolean {
                if (mOrientationHelper.isReverseLandscape() || mOrientationHelper.isPortrait()) {
                    return false
                }
                return dealScroll(e1, e2, distanceX, distanceY)
            }
        })
        setOnTouchListener { view, event ->
            dealTouch(view, event, gestureDetector)
        }
    }

    /**
     * Called on each render start. On a connection other than Wi-Fi it pauses once and shows a
     * notice; tapping the notice reloads the current path. enableNoWifiPlay is set when the notice
     * first appears, so later renders on mobile data go on without interruption.
     */
    private fun showMobileDataDialog() {
        if (!enableNoWifiPlay) {
            if (!NetworkStateChecker.isWifiConnected(context)) {
                enableNoWifiPlay = true
                mPlayer?.pause()
                mLayoutMobileNotify.visibility = View.VISIBLE
                mLayoutMobileNotify.setOnClickListener {
                    mLayoutMobileNotify.visibility = View.GONE
                    setVideoPath()
                }
            }
        }
    }

    /**
     * position holds the last playing position (0 before the first), which saveVideoRecord stores
     * and restoreBookmark seeks to once the same URL is reloaded.
     */
    private fun retry() {
        // Runs on buffer timeout and on error. It records the last known position and reloads the
        // same URL; without a URL it shows a failure toast.
        consume("play has error,and now retry")
        if (curPlayUrl != null) {
            saveVideoRecord(position)
            setVideoPath(curPlayUrl)
        }
        if (curPlayUrl == null) {
            ToastUtils.showMessage(R.string.program_play_failed)
        }
    }

    /**
     * Connects player callbacks to the controller. Buffering toggles the spinner once an episode
     * is chosen, render start enforces the pause state and the mobile-data check, prepare restores
     * the position, completion advances, timeouts and errors retry, state changes swap the play
     * icon, and time ticks update the labels, the seek bar and position.
     */
    private fun setVideoPlayerListener() {
        if (mPlayer is IjkPlayer) {
            (mPlayer as IjkPlayer).setPlayerType(1)
        }
        // 停止播放时移除广告
        mPlayer?.setOnStopPlayBackListener(object : VodPlayer.StopPlayBackListener {
            override fun onStopPlayBack() {
                hideAd()
            }
        })
        // 可以渲染了
        mPlayer?.setOnInfoListener(object : VodPlayer.InfoListener {
            override fun onBufferingStart() {
                if (curPlayProgram != null) {
                    mBufferView.visibility = View.VISIBLE
                }
            }

            override fun onBufferingEnd() {
                if (curPlayProgram != null) {
                    mBufferView.visibility = View.GONE
                }
            }

            override fun onRenderStart() {
                this.consume("rendingStart")
                if (mPlayer == null) {
                    return
                }
                // A stream that starts rendering after ctrlPause is reset at once, so it does not
                // play in the background.
                if (!isResumed) {
                    mPlayer!!.reset()
                    return
                }
                showMobileDataDialog()
            }
        })
        mPlayer?.setOnPreparedListener(object : VodPlayer.PreparedListener {
            override fun onPrepared(player: VodPlayer) {
                this.consume("play prepared")
                restoreBookmark()
            }
        })
        //播放结束
        mPlayer?.setOnCompletionListener(object : VodPlayer.CompletionListener {
            override fun onCompletion(player: VodPlayer) {
                // position is cleared first, so a prepare that follows does not seek to this
                // episode's old offset.
                position = 0
                this.consume("play completion")
                saveVideoRecord(0)
                playNext()
            }
        })
        //超时
        mPlayer?.setOnBufferTimeOutListener(object : VodPlayer.BufferTimeOutListener {
            override fun onBufferTimeOut() {
                consume("player buffing time out error")
                retry()
            }
        })
        //出错
        mPlayer?.setOnErrorListener(object : VodPlayer.ErrorListener {
            override fun onError(player: VodPlayer, i: Int) {
                consume("play error " + i)
                retry()
            }
        })
        //播放暂停
        mPlayer?.setOnStateListener(object : VodPlayer.StateListener {
            override fun onPause() {
                this.consume("state on pause")
                mImagePlay.setImageResource(R.drawable.icon_play_white)
            }

            override fun onPlay() {
                this.consume("state on playing")
                mImagePlay.setImageResource(R.drawable.icon_pause_white)
                // Any start of playback removes the pause ad.
                hideAd()
            }
        })
        //进度改变
        mPlayer?.setOnTimeChangeListener(object : VodPlayer.TimeChangeListener {
            override fun onTimeChange() {
                if (mPlayer == null) {
                    return
                }
                updateView()
                mSeekBar.progress = (mPlayer!!.getCurPosition()).toInt()
                mSeekBar.max = (mPlayer!!.getPlayDuration()).toInt()
                // Zero positions are skipped, so a reset or reload does not wipe the position kept
                // for retry.
                if (mPlayer!!.getCurPosition() != 0L) {
                    position = mPlayer!!.getCurPosition()
                }
            }
        })
    }

    private fun updateView() {
        mPlayer ?: return
        val totalTime = DateTimeUtils.formatTime(mPlayer!!.getPlayDuration())
        val curTime = DateTimeUtils.formatTime(mPlayer!!.getCurPosition())
        mTextCurTime.text = "$curTime"
        // The total is prefixed with '/' because seekIncrement appends this text straight after
        // the target time.
        mTextTotalTime.text = "/$totalTime"
    }

    private fun setClickListenner() {
        mSeekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {

            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {

            }


            // Seeks only when the user releases the thumb, not while dragging.
            override fun onStopTrackingTouch(seekBar: SeekBar) {
                if (mPlayer == null) {
                    return
                }
                mPlayer!!.seekTo((seekBar.progress).toLong())
            }
        })
        mImagePlay.setOnClickListener {
            mPlayer ?: return@setOnClickListener
            // Pausing with this button resets the player and shows the pause ad; resuming hides it
            // again.
            if (mPlayer!!.isPlaying()) {
                mPlayer!!.reset()
                showAd()
            } else {
                mPlayer!!.resume()
                hideAd()
            }
        }
        mImageFullScreen.setOnClickListener { mOrientationHelper.toggleOrientation() }
        mImageNext.setOnClickListener { playNext() }
        mImageSelectSet.setOnClickListener { expandLayout(mLayoutSetInfo) }
        // Hiding the controls also hides the lock button.
        mLayoutController.setVisibilityListener { visible -> if (visible != View.VISIBLE) mImageLock.visibility = View.GONE }
        this.setOnClickListener { toggleControls() }
        // Toggles between locked reverse landscape and normal orientation. The tag records the
        // state for ctrlResume, and locking hides the controls so only the lock button remains.
        mImageLock.setOnClickListener {
            if (mOrientationHelper.isReverseLandscape()) {
                mImageLock.setImageResource(R.drawable.fullscreen_icon_unlock_normal)
                mOrientationHelper.resetOrientation()
                mImageLock.tag = false
                mImageLock.visibility = View.VISIBLE
                mLayoutController.visibility = View.VISIBLE
            } else {
                mImageLock.setImageResource(R.drawable.fullscreen_icon_lock_normal)
                mOrientationHelper.lockReverseLandscape()
                mImageLock.tag = true
                mImageLock.visibility = View.VISIBLE
                mLayoutController.visibility = View.GONE
            }
        }
        setInfoAdapter.setOnItemClickListener({ _, _, position ->
            if (position != playSetIndex) {
                setPlayIndex(position)
                collapseLayout(mLayoutSetInfo)
            }
        })
    }

    /**
     * Each tap handles one thing, in this order: the gesture hint, the lock button in reverse
     * landscape, an open episode panel, an open subtitle panel, then the controls. The lock button
     * appears with the controls only in landscape; in every other path through the last branch it
     * ends hidden.
     */
    private fun toggleControls() {
        if (mImageGesture.visibility == View.VISIBLE) {
            mImageGesture.visibility = View.GONE
        } else if (mOrientationHelper.isReverseLandscape()) {
            if (mImageLock.visibility == View.VISIBLE) {
                mImageLock.visibility = View.GONE
            } else {
                mImageLock.visibility = View.VISIBLE
            }

        } else if (mLayoutSetInfo.visibility == View.VISIBLE) {
            collapseLayout(mLayoutSetInfo)
        } else if (mLayoutSubtitle.visibility == View.VISIBLE) {
            collapseLayout(mLayoutSubtitle)
        } else {
            if (mLayoutController.visibility == View.VISIBLE) {
                mLayoutController.visibility = View.GONE
            } else {
                mLayoutController.visibility = View.VISIBLE
                if (mOrientationHelper.isLandscape() || mActivity.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    mImageLock.visibility = View.VISIBLE
                    return
                }
            }

            mImageLock.visibility = View.GONE

        }
    }

    private fun playNext() {
        // Advances only when an episode is set and another follows. With 10 entries, index 9 stays
        // put.
        if (curPlayProgram != null && playSetIndex + 1 < data!!.simpleProgramList.size) {
            setPlayIndex(playSetIndex + 1)
        }
    }

    private fun restoreBookmark() {
        if (mPlayer == null) {
            return
        }
        // A pending retry position takes precedence over the stored bookmark and is used only
        // once.
        if (position != 0L) {
            mPlayer!!.seekTo(position)
            position = 0
        } else {
            if (programBookMark != null && programBookMark!!.recordTime > 0) {
                mPlayer!!.seekTo(programBookMark!!.recordTime)
            }
        }
    }

    private fun setSystemUiVisible(visible: Boolean) {
        // Sets the full-screen flags in landscape, and 0 brings back the normal system bars.
        setSystemUiVisibility(if (visible) View.SYSTEM_UI_FLAG_LOW_PROFILE or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY else 0)
    }

    /**
     * Mode fixed by the first scroll of a touch. It stays NONE until then and is reset on each
     * onDown.
     */
    enum class GestureMode {
        NONE,
        VOLUME,
        BRIGHTNESS,
        FF_REW
    }
}
