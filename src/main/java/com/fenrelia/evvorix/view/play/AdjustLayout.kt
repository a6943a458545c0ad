/*
 * A touch overlay for a player that turns swipes into music-stream volume, window brightness and
 * seek-position changes, and shows feedback in the child EvvorixVolBrightnessView inflated from
 * evvorix_adjust_layout. Every touch goes first to a GestureDetector, whose scroll callback picks
 * a handler from where the finger went down and which way it moved. On ACTION_UP, endGesture
 * resets the cached levels and endToSeekTime hands any pending seekTime to the AdjustListener. The
 * caller keeps seekBarProgress current as the base for seek swipes, on a 0..MAX_PROGRESS scale.
 */
package com.fenrelia.evvorix.view.play

import android.content.Context
import android.media.AudioManager
import android.provider.Settings
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import com.orhanobut.logger.Logger
import com.fenrelia.evvorix.R
import com.fenrelia.evvorix.activity.BaseActivity
import com.fenrelia.evvorix.utils.time.DateTimeUtils
import com.zhy.autolayout.AutoRelativeLayout

class AdjustLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : AutoRelativeLayout(context, attrs, defStyle) {

    /**
     * Cached brightness, kept in 0.01..1.0 by setBrightness; volume is kept at or above zero by
     * setVolume.
     */
    private var brightness: Float = 0.toFloat()// 亮度
    private var volume = 0// 音量
    /**
     * Base progress on the 0..MAX_PROGRESS scale; onSeekTo reads it but never writes it, so each
     * swipe offset is added to this starting value.
     */
    var seekBarProgress: Int = 0// 进度条得进度
    /**
     * Pending seek target in the units of getTargetSeekAllTime; a nonzero value means a seek
     * happened during this gesture.
     */
    var seekTime: Long = 0// 跳转的时间

    /**
     * Lazy, so the cast runs on first use; it throws ClassCastException if the host context is not
     * a BaseActivity.
     */
    private val activity by lazy {
        this.context as BaseActivity
    }
    private val audioManager by lazy {
        activity.getSystemService(Context.AUDIO_SERVICE) as AudioManager
    }
    private val maxVolume by lazy { audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC) }// 最大声音

    // 触发调节的最小滑动距离
    private val STEP_VOLUME = 3
    /**
     * Seek progress scale: seekTime = total time * progress / 1000, so progress 250 of a 600000
     * total gives 150000.
     */
    private val MAX_PROGRESS = 1000

    private val gestureDetector by lazy {
        GestureDetector(this.context, object : GestureDetector.SimpleOnGestureListener() {

            override fun onSingleTapUp(e: MotionEvent): Boolean {
                adjustListener?.onSingleTapUp(e)
                return super.onSingleTapUp(e)
            }

            override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
                // Adjustments run when there is no listener or the listener is not locked.
                if (adjustListener == null || !adjustListener!!.isLock()) {// 锁屏
                    adjustVolumeBrightness(e1!!, e2, distanceX, distanceY)
                }
                return super.onScroll(e1, e2, distanceX, distanceY)
            }

            override fun onDown(e: MotionEvent): Boolean {
                adjustListener?.onDown(e)
                // Returning true for ACTION_DOWN lets the touch listener consume the down, so the
                // following move and up events keep arriving here.
                return true
            }

            override fun onDoubleTap(e: MotionEvent): Boolean {
                return true
            }
        })
    }

    init {
        LayoutInflater.from(this.context).inflate(R.layout.evvorix_adjust_layout, this)
        initView(context, attrs, defStyle)
    }

    private fun initView(context: Context, attrs: AttributeSet?, defStyle: Int) {
        this.setOnTouchListener { _, event ->
            if (gestureDetector.onTouchEvent(event)) {
                return@setOnTouchListener true
            }

            // Only ACTION_UP ends a gesture; ACTION_CANCEL does not reset state or commit a seek.
            when (event.action and MotionEvent.ACTION_MASK) {
                MotionEvent.ACTION_UP -> {
                    endGesture()
                    endToSeekTime()
                }
            }

            // Returning false leaves unhandled events to the normal view dispatch.
            false
        }
    }

    /**
     * @param distanceX 水平滑动
     * @param distanceY 竖直滑动
     */
    internal fun adjustVolumeBrightness(event1: MotionEvent, event2: MotionEvent, distanceX: Float, distanceY: Float) {
        // The start point, not the current one, picks the screen zone, so one gesture stays in its
        // zone.
        val oldX = event1.x
        val newX = event2.x

        val oldY = event1.y
        val newY = event2.y

        // 获取界面像素
        val dm = this.activity.windowManager.defaultDisplay
        val width = dm.width// 获取屏幕的宽度

        // A swipe counts as horizontal only if |dx| is at least |dy| + 30: dx 40, dy 5 is
        // horizontal; dx 30, dy 5 is vertical. Vertical swipes act only in the outer quarters,
        // horizontal ones only in the middle half.
        if (Math.abs(newX - oldX) < Math.abs(oldY - newY) + 30) {// 竖直方向滑动
            if (oldX > width * 3.0 / 4) {// 右侧，改变声音
                this.onVolumeSlide(distanceY)
            } else if (oldX < width * 1.0 / 4) {// 左侧，改变亮度
                this.onBrightnessSlide(distanceY)
            }
        } else {
            if (oldX > width * 1.0 / 4 && oldX < width * 3.0 / 4) {// 中间改变进度
                val width = newX - oldX
                // This is the total displacement since the down event, so each scroll event
                // recomputes the offset from the same base: a 200 px swipe right gives +40
                // progress.
                val percent = width / 5// 正数为前进，负数为后退

                this.onSeekTo(percent)
            }
        }

    }

    /**
     * 滑动改变声音大小
     */
    private fun onVolumeSlide(percent: Float) {
        (this.findViewById<EvvorixVolBrightnessView>(R.id.volBrightView)!!).run {
            setBackground(EvvorixVolBrightnessView.Type.volume)
        }

        // The level is re-read from the system on each event, so a change made elsewhere, such as
        // with hardware keys, becomes the start. distanceY is positive when the finger moves up,
        // so an upward swipe raises the level by one step per qualifying event.
        this.setVolume(this.audioManager.getStreamVolume(AudioManager.STREAM_MUSIC))
        if (percent >= STEP_VOLUME) {// 音量调大
            volume++
        } else if (percent <= -STEP_VOLUME) {// 音量调小
            volume--
        } else {
            return
        }
        this.setVolume(volume)
        this.audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volume, 0)
        (this.findViewById<EvvorixVolBrightnessView>(R.id.volBrightView)!!).run {
            setProgress(volume, this@AdjustLayout.maxVolume)
        }
    }

    /**
     * 滑动改变播放时间
     */
    private fun onSeekTo(percent: Float) {
        // The lambda d turns progress c into a time, stores it as the pending seekTime and returns
        // it formatted for display.
        val allSeekTime = adjustListener?.getTargetSeekAllTime()
        val d = { c: Int ->
            Logger.d(c)
            seekTime = ((allSeekTime ?: 0L) * (c.toFloat() / MAX_PROGRESS)).toLong()
            DateTimeUtils.showTime(seekTime)
        }
        // Both branches keep percent unchanged; only the icon differs, speed for a forward swipe
        // and forward otherwise.
        val data = if (percent > 0) {
            (findViewById<EvvorixVolBrightnessView>(R.id.volBrightView)!!).run {
                setBackground(EvvorixVolBrightnessView.Type.speed)
            }
            percent
        } else {
            (findViewById<EvvorixVolBrightnessView>(R.id.volBrightView)!!).run {
                setBackground(EvvorixVolBrightnessView.Type.forward)
            }
            percent
        }

        // Clamps the target: 0 or below sends 0, and MAX_PROGRESS or above sends MAX_PROGRESS.
        // With seekBarProgress 980 and data 40 the sum 1020 is sent as 1000.
        if (seekBarProgress + data > 0) {// 没有低于进度条的最小值
            if (seekBarProgress + data < MAX_PROGRESS) {// 没有超过进度条的最大值
                adjustListener?.onSeekTo(seekBarProgress + data)
                (findViewById<EvvorixVolBrightnessView>(R.id.volBrightView)!!).run {
                    setProgressText("${d((seekBarProgress + data).toInt())}/${DateTimeUtils.showTime(allSeekTime ?: 0L)}")
                    setProgress((seekBarProgress + data).toInt(), MAX_PROGRESS) }
                return
            } else {// 超过了最大值
                adjustListener?.onSeekTo(MAX_PROGRESS.toFloat())
                (findViewById<EvvorixVolBrightnessView>(R.id.volBrightView)!!).run {
                    setProgressText("${d(MAX_PROGRESS)}/${DateTimeUtils.showTime(allSeekTime ?: 0L)}")
                    setProgress(MAX_PROGRESS, MAX_PROGRESS) }
                return
            }
        } else {// 超出等于零了，得设置等于零
            adjustListener?.onSeekTo(0f)
            (findViewById<EvvorixVolBrightnessView>(R.id.volBrightView)!!).run {
                setProgressText("${d(0)}/${DateTimeUtils.showTime(allSeekTime ?: 0L)}")
                setProgress(0, MAX_PROGRESS) }
        }
    }

    /**
     * 滑动改变亮度
     */
    private fun onBrightnessSlide(percent: Float) {
        (this.findViewById<EvvorixVolBrightnessView>(R.id.volBrightView)!!).run {
            setBackground(EvvorixVolBrightnessView.Type.brightness)
        }

        // screenBrightness is -1 while the window follows the system setting; the system level
        // (0..255) is used as the start in that case.
        val current = this.activity.window.attributes.screenBrightness
        this.setBrightness(if (current < 0) Settings.System.getInt(this.activity.contentResolver, Settings.System.SCREEN_BRIGHTNESS, 255) / 255f else current)
        val lpa = this.activity.window.attributes
        // Each qualifying scroll event moves brightness by 0.05, e.g. 0.50 to 0.55, clamped by
        // setBrightness.
        if (percent >= STEP_VOLUME) {// 增加亮度
            this.setBrightness(this.brightness + 0.05f)
        } else if (percent <= -STEP_VOLUME) {// 减少亮度
            this.setBrightness(this.brightness - 0.05f)
        } else {
            return
        }
        lpa.screenBrightness = this.brightness
        this.activity.window.attributes = lpa
        (this.findViewById<EvvorixVolBrightnessView>(R.id.volBrightView)!!).run {
            // Brightness is shown on a 0..1000 scale, so 0.55 displays as 550.
            setProgress((this@AdjustLayout.brightness * 1000).toInt(), 1000)
        }
    }

    /**
     * 设置声音大小，并防止数据小于0
     */
    private fun setVolume(value: Int) {
        this.volume = if (value < 0) 0 else value
    }

    /**
     * 设置屏幕亮度，并防止数据超出0.01f-1.0f
     */
    private fun setBrightness(value: Float) {
        var value = value
        if (value <= 0.01f) {
            value = 0.01f
        } else if (value >= 1.0f) {
            value = 1.0f
        }
        this.brightness = value
    }

    /**
     * 结束滑动大亮度、声音和进度的操作
     */
    private fun endGesture() {
        // These resets give volume 0 and brightness 0.01. They never become a start value, because
        // both slides re-read the current level before changing it.
        this.setVolume(-1)
        this.setBrightness(-1f)

        adjustListener?.endGesture()
    }

    // 隐藏这个view
    fun hideView() {
        (this.findViewById<EvvorixVolBrightnessView>(R.id.volBrightView)!!).visibility = View.GONE
    }

    /**
     * Takes a View visibility constant such as View.VISIBLE or View.GONE.
     */
    fun volBrightViewVisible(visibility: Int) {
        (this.findViewById<EvvorixVolBrightnessView>(R.id.volBrightView)!!).visibility = visibility
    }

    private fun endToSeekTime() {
        // A progress of exactly 0 also gives seekTime 0, so a seek to the start is not passed as
        // targetSeekTime. The listener's endToSeekTime is still called on every gesture end.
        if (seekTime != 0.toLong()) {
            adjustListener?.targetSeekTime = seekTime
            seekTime = 0
        }
        adjustListener?.endToSeekTime()
    }

    /** 手势调节的回调 **/
    interface AdjustListener {
        fun endGesture()

        fun onSingleTapUp(e: MotionEvent?)

        fun onDown(e: MotionEvent)

        /**
         * Total duration used to turn seek progress into a time; with no listener it counts as 0.
         */
        fun getTargetSeekAllTime(): Long

        /**
         * Receives the clamped progress on the 0..MAX_PROGRESS scale.
         */
        fun onSeekTo(fl: Float)

        /**
         * Set from seekTime at the end of a gesture that produced a nonzero target.
         */
        var targetSeekTime: Long

        /**
         * True disables all scroll adjustments; taps and downs are still forwarded.
         */
        fun isLock(): Boolean

        fun endToSeekTime()
    }

    var adjustListener: AdjustListener? = null

}
