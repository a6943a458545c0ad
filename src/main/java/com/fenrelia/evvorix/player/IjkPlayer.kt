/*
 * A video view built on IjkVideoView that serves as a ProgramPlayer. The constructor registers one
 * set of internal player callbacks, and each callback forwards to an optional VodPlayer listener
 * field that callers can replace at any time. The view also stores program metadata (asset, VOD
 * list entry, entry type, topic name) and a start timestamp taken when playback is prepared.
 * pause() uses these to send analytics events before it stops the video. stop() and release()
 * change the system UI flags on the decor view of the hosting Activity, so the view's context must
 * be an Activity.
 */
package com.fenrelia.evvorix.player

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.os.Build
import android.util.AttributeSet
import android.view.View
import com.kb.widget.callback.VideoCallback
import com.kb.widget.media.IjkVideoView
import com.fenrelia.evvorix.R
import com.fenrelia.evvorix.base.statusbar.StatusBarUtil
import com.fenrelia.evvorix.bean.EnterType
import com.fenrelia.evvorix.utils.AnalyticsUtils
import swl.com.requestframe.cyhd.response.AssetData
import swl.com.requestframe.cyhd.response.SimpleProgramList
import tv.danmaku.ijk.media.player.IMediaPlayer

class IjkPlayer : IjkVideoView, ProgramPlayer {

    /**
     * Callers supply these fields through the interface setters or the plain accessors below;
     * while a field is null, its event is silently dropped.
     */
    private var timeoutListener: VodPlayer.BufferTimeOutListener? = null
    private var preparedListener: VodPlayer.PreparedListener? = null
    private var completionListener: VodPlayer.CompletionListener? = null
    private var errorListener: VodPlayer.ErrorListener? = null
    private var infoListener: VodPlayer.InfoListener? = null
    private var stateListener: VodPlayer.StateListener? = null
    private var timeListener: VodPlayer.TimeChangeListener? = null
    private var stopListener: VodPlayer.StopPlayBackListener? = null

    private var itemAssetData : AssetData? = null
    private var vodData: SimpleProgramList? = null
    /**
     * Defaults to CATEGORY, so pause() logs a category play unless another type is set, and skips
     * analytics only when this is explicitly set to null.
     */
    private var enterType: EnterType? = EnterType.CATEGORY
    private var topicName: String? = null
    /**
     * Wall-clock milliseconds of the last prepared callback. It stays 0 if pause() runs before any
     * prepare and setStartTime() was never called.
     */
    private var startTime: Long = 0

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        setBackgroundColor(resources.getColor(R.color.color_000000))
        // The forwarding callbacks are installed once, here, so swapping a listener field later
        // needs no re-registration with the underlying view.
        initListeners()
    }

    private fun initListeners() {

        setOnBufferingTimeOutListener(object : IMediaPlayer.OnBufferingTimeOutListener {
            override fun onBufferingTimeOut(player: IMediaPlayer?) {
                timeoutListener?.onBufferTimeOut()
            }
        })

        setOnPreparedListener(object : IMediaPlayer.OnPreparedListener {
            override fun onPrepared(player: IMediaPlayer?) {
                // The timestamp is taken before the listener is notified, so a listener that calls
                // pause() from onPrepared already sees the new start time.
                startTime = System.currentTimeMillis()
                preparedListener?.onPrepared(this@IjkPlayer)
            }
        })

        setOnCompletionListener(object : IMediaPlayer.OnCompletionListener {
            override fun onCompletion(player: IMediaPlayer?) {
                completionListener?.onCompletion(this@IjkPlayer)
            }
        })

        setOnInfoListener(object : IMediaPlayer.OnInfoListener {
            override fun onInfo(player: IMediaPlayer?, what: Int, extra: Int): Boolean {
                // Only these three info codes are forwarded. Every other code reaches no listener.
                when (what) {
                    IMediaPlayer.MEDIA_INFO_BUFFERING_START -> {
                        infoListener?.onBufferingStart()
                    }
                    IMediaPlayer.MEDIA_INFO_BUFFERING_END -> {
                        infoListener?.onBufferingEnd()
                    }
                    IMediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START -> {
                        infoListener?.onRenderStart()
                    }
                }
                // False is returned for every code, so this callback never marks an info event as
                // handled.
                return false
            }
        })

        setOnPlayStateChangeLister(object : VideoCallback.OnPlayStateChangeListener {
            override fun onPlayStateChange(state: Int) {
                // Only state values 2 and 3 are forwarded, to onPause and onPlay respectively.
                // Every other state value is dropped.
                when(state) {
                    2 -> stateListener?.onPause()
                    3 -> stateListener?.onPlay()
                }
            }
        })

        setOnErrorListener(object : IMediaPlayer.OnErrorListener {
            override fun onError(player: IMediaPlayer?, what: Int, extra: Int): Boolean {
                // Only the what code reaches the listener. The extra code is discarded, and false
                // is returned in every case.
                errorListener?.onError(this@IjkPlayer, what)
                return false
            }
        })

        setOnTimeChangeListener(object : VideoCallback.OnTimeChangeListener {
            override fun onTimeChange() {
                timeListener?.onTimeChange()
            }
        })
    }

    override fun play() {
        super.play()
    }

    override fun seekTo(position: Long) {
        super.seekTo(position)
    }

    override fun start() {
        super.start()
        // The stop-playback listener fires after every start() call, once the superclass start has
        // returned.
        stopListener?.onStopPlayBack()
    }

    override fun pause() {
        // Report the viewing session before playback is stopped
        if (getEnterType() != null) {
            // CATEGORY and RECOMMEND call different methods, and the order of programType and
            // contentId differs between them. BANNER reuses the recommend call with the literal
            // "banner" in the programType position.
            when (getEnterType()) {
                EnterType.CATEGORY -> AnalyticsUtils.logCategoryPlay(context, itemAssetData?.programType, vodData?.contentId, itemAssetData?.name, startTime)
                EnterType.RECOMMEND -> AnalyticsUtils.logRecommendPlay(context, vodData?.contentId, itemAssetData?.name, itemAssetData?.programType, startTime)
                EnterType.BANNER -> AnalyticsUtils.logRecommendPlay(context, vodData?.contentId, itemAssetData?.name, "banner", startTime)
                EnterType.TOPIC -> AnalyticsUtils.logTopicPlay(context, topicName, vodData?.contentId, itemAssetData?.name, startTime)
                else -> {

                }
            }
            // The duration event is sent for every non-null entry type, including types that fall
            // into the empty else branch.
            AnalyticsUtils.logPlayDuration(context, vodData?.contentId, itemAssetData?.name, startTime)
        }
        // The superclass stopVideo() runs after the logging, or directly when the entry type is
        // null, rather than a superclass pause.
        super.stopVideo()
    }

    override fun stop() {
        // Hide the system bars for fullscreen playback
        val activity = context as Activity
        val decorView = activity.window.decorView
        val sdkInt = Build.VERSION.SDK_INT
        // API 12 through 18 gets low-profile and hidden-navigation flags. API 19 and above also
        // gets immersive sticky mode. Below API 12, nothing is changed.
        if (sdkInt in Build.VERSION_CODES.HONEYCOMB_MR1..Build.VERSION_CODES.JELLY_BEAN_MR2) {
            decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LOW_PROFILE or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
        } else if (sdkInt >= Build.VERSION_CODES.KITKAT) {
            decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LOW_PROFILE or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
        }
    }

    override fun resume() {
        super.resume()
    }

    override fun release() {
        // Show the system bars again
        val activity = context as Activity
        val decorView = activity.window.decorView
        val sdkInt = Build.VERSION.SDK_INT
        // Both API branches clear the flags set by stop(). Below API 12 the flags are left
        // untouched.
        if (sdkInt in Build.VERSION_CODES.HONEYCOMB_MR1..Build.VERSION_CODES.JELLY_BEAN_MR2) {
            decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_VISIBLE
        } else if (sdkInt >= Build.VERSION_CODES.KITKAT) {
            decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_VISIBLE
            // Only on API 19 and above is the status bar also made translucent again.
            StatusBarUtil.translucentStatusBar(activity)
        }
    }

    override fun reset() {
        super.reset()
    }

    override fun setSubPath(subPath: String) {
        // The interface name setSubPath maps onto the superclass method setSubtitlePath.
        super.setSubtitlePath(subPath)
    }

    override fun setVideoPath(path: String) {
        super.setVideoPath(path)
    }

    /**
     * The interface setters only store the listener. The callbacks installed in initListeners()
     * read these fields each time an event arrives.
     */
    override fun setOnTimeChangeListener(listener: VodPlayer.TimeChangeListener) {
        timeListener = listener
    }

    override fun setOnPreparedListener(listener: VodPlayer.PreparedListener) {
        preparedListener = listener
    }

    override fun setOnCompletionListener(listener: VodPlayer.CompletionListener) {
        completionListener = listener
    }

    override fun setOnInfoListener(listener: VodPlayer.InfoListener) {
        infoListener = listener
    }

    override fun setOnErrorListener(listener: VodPlayer.ErrorListener) {
        errorListener = listener
    }

    override fun setOnStateListener(listener: VodPlayer.StateListener) {
        stateListener = listener
    }

    override fun setOnStopPlayBackListener(listener: VodPlayer.StopPlayBackListener) {
        stopListener = listener
    }

    override fun setOnBufferTimeOutListener(listener: VodPlayer.BufferTimeOutListener) {
        timeoutListener = listener
    }

    override fun setVodData(vodData: SimpleProgramList?) {
        // The qualifier is needed because the parameter shadows the property of the same name.
        this@IjkPlayer.vodData = vodData
    }

    override fun setTopicName(topicName: String?) {
        this@IjkPlayer.topicName = topicName
    }

    override fun setItemAssetData(itemAssetData: AssetData?) {
        this@IjkPlayer.itemAssetData = itemAssetData
    }

    override fun setEnterType(enterType: EnterType?) {
        this@IjkPlayer.enterType = enterType
    }

    override fun getCurPosition(): Long {
        // The superclass position and duration are widened to Long to match the interface.
        return super.getCurrentPosition().toLong()
    }

    override fun getPlayDuration(): Long {
        return super.getDuration().toLong()
    }

    override fun getSubPath(): String? {
        return super.getSubTitlePath()
    }

    override fun getVideoPath(): String {
        return super.getVideoPath()
    }

    override fun getScreenshot(): Bitmap? {
        return super.getScreenshot()
    }

    /**
     * Unlike the interface setters, these accessors take nullable values, so passing null detaches
     * a listener.
     */
    fun getTimeoutListener(): VodPlayer.BufferTimeOutListener? {
        return timeoutListener
    }

    fun setTimeoutListener(listener: VodPlayer.BufferTimeOutListener?) {
        timeoutListener = listener
    }

    fun getPreparedListener(): VodPlayer.PreparedListener? {
        return preparedListener
    }

    fun setPreparedListener(listener: VodPlayer.PreparedListener?) {
        preparedListener = listener
    }

    fun getCompletionListener(): VodPlayer.CompletionListener? {
        return completionListener
    }

    fun setCompletionListener(listener: VodPlayer.CompletionListener?) {
        completionListener = listener
    }

    fun getErrorListener(): VodPlayer.ErrorListener? {
        return errorListener
    }

    fun setErrorListener(listener: VodPlayer.ErrorListener?) {
        errorListener = listener
    }

    fun getInfoListener(): VodPlayer.InfoListener? {
        return infoListener
    }

    fun setInfoListener(listener: VodPlayer.InfoListener?) {
        infoListener = listener
    }

    fun getStateListener(): VodPlayer.StateListener? {
        return stateListener
    }

    fun setStateListener(listener: VodPlayer.StateListener?) {
        stateListener = listener
    }

    fun getTimeListener(): VodPlayer.TimeChangeListener? {
        return timeListener
    }

    fun setTimeListener(listener: VodPlayer.TimeChangeListener?) {
        timeListener = listener
    }

    fun getStopListener(): VodPlayer.StopPlayBackListener? {
        return stopListener
    }

    fun setStopListener(listener: VodPlayer.StopPlayBackListener?) {
        stopListener = listener
    }

    fun getStartTime(): Long {
        return startTime
    }

    /**
     * An explicit value here replaces the prepare-time stamp that pause() reports, until the next
     * prepared callback overwrites it.
     */
    fun setStartTime(time: Long) {
        startTime = time
    }

    fun getVodData(): SimpleProgramList? {
        return vodData
    }

    fun getTopicName(): String? {
        return topicName
    }

    fun getItemAssetData(): AssetData? {
        return itemAssetData
    }

    /**
     * pause() reads this value twice, once for the null check and once in the when, so it reflects
     * the latest setEnterType() call.
     */
    fun getEnterType(): EnterType? {
        return enterType
    }
}
