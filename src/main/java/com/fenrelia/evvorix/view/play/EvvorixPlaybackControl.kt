/*
 * Provides the on-screen playback controls for downloaded episodes, laid over a player that it
 * drives only through ControlListener. The flow starts in initData, which stores the episode list
 * and current task; playVideo then builds the file path and hands it to the listener. The host
 * then feeds position, length, info, error and completion events back in through the public
 * methods. Auto-hide timers live in rxClear and are cancelled on each touch. isLock and
 * isShowDialog gate which panels may open and whether the controls hide themselves.
 */
package com.fenrelia.evvorix.view.play

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Bitmap
import android.support.v7.app.AlertDialog
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.view.animation.DecelerateInterpolator
import android.widget.ImageView
import android.widget.SeekBar
import com.orhanobut.logger.Logger
import com.fenrelia.evvorix.R
import com.fenrelia.evvorix.activity.BaseActivity
import com.fenrelia.evvorix.db.LoadTask
import com.fenrelia.evvorix.db.SDVodDao
import com.fenrelia.evvorix.utils.CommonUtils
import com.fenrelia.evvorix.utils.time.DateTimeUtils
import com.fenrelia.evvorix.utils.DensityUtils
import com.fenrelia.evvorix.utils.firstNonEmpty
import com.fenrelia.evvorix.utils.getDownloadPath
import com.fenrelia.evvorix.utils.ToastUtils
import com.fenrelia.evvorix.view.OffPlayerSelectEpisode
import com.zhy.autolayout.AutoLinearLayout
import kotlinx.android.synthetic.main.evvorix_playback_control.view.*
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.subscriptions.CompositeSubscription
import tv.danmaku.ijk.media.player.IMediaPlayer
import java.util.concurrent.TimeUnit

class EvvorixPlaybackControl @JvmOverloads
constructor(context:Context, attrs: AttributeSet? = null, defStyle:Int = 0):AutoLinearLayout(context, attrs, defStyle) {

    // The host context must be a BaseActivity; the cast happens on first use, and that instance
    // supplies lifecycle binding for the timers, the window flags and finish().
    val activity by lazy {this.context as BaseActivity}
    // The seek bar counts in thousandths of the length, not milliseconds: 250 of 1000 over a
    // 600000 ms video maps to 150000 ms.
    private val MAX_PROGRESS = 1000

    private var playList:List<LoadTask>? = null
    // Written only through setControllerState(Int), which also refreshes the widgets for the new
    // state.
    private var playState = PlayerState.STATE_LOADING
    private var vodType:String
    // Index of playInfo inside playList; it is -1 until initData supplies a real index.
    private var curPlayPosition:Int
    // True while the share or episode panel is open; endGesture skips its auto-hide timer while
    // this holds.
    internal var isShowDialog = false
    internal var isLock = false
    private var controlListener: ControlListener? = null
    // Current position in milliseconds, updated by setProgress, setCurrentPosition and the gesture
    // layout; it is used both for gesture seeks and as the saved resume point.
    internal var targetSeekTime:Long = 0
    // Total length in milliseconds, set in setVideoLength; while it is 0, setProgress does nothing
    // and seek bar drags map to 0.
    internal var targetSeekAllTime:Long = 0

    // True only while the seek bar is being dragged, so a tap during the drag does not toggle the
    // controls.
    private var isSeeking = false
    // Set by onSeekTo and consumed by endToSeekTime, so only a gesture that actually moved the
    // position issues a seek.
    internal var userChangeProgress = false
    private var playInfo:LoadTask? = null
    private val vodDao by lazy {SDVodDao(activity)}
    // Holds the pending auto-hide timers; clear() is called on every touch so the controls do not
    // vanish mid-interaction.
    val rxClear by lazy {CompositeSubscription()}

    // The layout is inflated before the listeners are wired, because the synthetic view references
    // resolve only against the inflated children.
    init {

        LayoutInflater.from(context).inflate(R.layout.evvorix_playback_control, this)
        initTouchEvent()
        initClickEvent()
        hideAllView()
        curPlayPosition = -1
        vodType = ""
    }

    // Call this after construction and after setControllerListener; it starts playback of playInfo
    // at once, so a listener set later would miss setVideoPath.
    fun initData(playList:List<LoadTask>?, playInfo:LoadTask?,
                 vodType:String, curPlayPosition:Int){
        this.curPlayPosition = curPlayPosition
        this.vodType = vodType
        this.playInfo = playInfo
        this.playList = playList
        seekBar.max = MAX_PROGRESS
        initAnthology()
        isShowNextPlayBtn()
        playVideo()
    }

    private fun anthologyLayoutVisible(visible:Int){
        anthologyLayout.visibility = visible
    }

    fun hideAllView(){
        topAndBottomVisible(View.GONE)
        captureLayoutVisible(View.GONE)
        volBrightViewVisible(View.GONE)
        lockBtnVisible(View.GONE)
        loadingViewVisible(View.GONE)
        anthologyLayoutVisible(View.GONE)
    }

    fun hideNeedAllView(){
        topAndBottomVisible(View.GONE)
        captureLayoutVisible(View.GONE)
        volBrightViewVisible(View.GONE)
        lockBtnVisible(View.GONE)
        loadingViewVisible(View.GONE)
    }

    // Shows the screenshot as a thumbnail in captureLayout, then hides the controls about 7 s
    // later (a 2 s timer followed by a 5 s one). The leading clear() drops any earlier pending
    // hide.
    private fun capture(){
        rxClear.clear()
        //点击截图事件
        val bitmap = controlListener?.screenshot()

        var path = CommonUtils.saveBitmapToGallery(activity,bitmap)
        val view = ImageView(activity)
        view.setImageBitmap(bitmap)
        val bl: AlertDialog =  AlertDialog.Builder(activity)
                .setView(view).create()
        // The saved path is kept in the tag so that a tap on the thumbnail can open the share view
        // with it.
        captureLayout.tag = path
        captureLayout.visibility = View.VISIBLE
        captureShareImg.setImageBitmap(bitmap)
        Observable.timer(2,TimeUnit.SECONDS, AndroidSchedulers.mainThread())
                .compose(activity.bindToLifecycle())
                .subscribe {
                    bl.cancel()
                    // Only the inner timer goes into rxClear, so a touch during the last 5 s
                    // cancels the hide.
                    rxClear.add( Observable.timer(5,TimeUnit.SECONDS,AndroidSchedulers.mainThread())
                            .compose(activity.bindToLifecycle())
                            .subscribe {
                                hideNeedAllView()
                            })
                }
    }

    private fun captureLayoutVisible(visible:Int){
        captureLayout.visibility = visible
    }

    // Gives the resume point in milliseconds of the current task, or 0 when no task is set.
    private fun configPlayTime():Long{
        return if (playInfo == null)  0 else playInfo?.playTime!!
    }

    private fun configTitle(){
        playInfo?.let {
            val title = titleTextView
            val name = firstNonEmpty(it.alias,it.name)
            title.text = name
        }
    }

    // Closes whichever side panel is visible, checking the share view first, and restores the
    // controls and the auto-hide timer. It returns true when a panel was closed, and tap and back
    // handling use that result to stop there.
    fun dismissSharePop():Boolean{
        if(shareView!=null&&shareView.visibility== View.VISIBLE){
            startShareOutAnime(shareView)
            isShowDialog = false
            showNeedAll()
            adjustLayout.adjustListener?.endGesture()
            return true
        }
        if(anthologyLayout!=null&&anthologyLayout.visibility== View.VISIBLE){
            startShareOutAnime(anthologyLayout)
            isShowDialog = false
            showNeedAll()
            adjustLayout.adjustListener?.endGesture()
            return true
        }
        return false
    }

    // The episode panel is set up only for a non-empty list whose vodType is not "movie";
    // otherwise its button is hidden. A click on the episode that is already playing is ignored.
    private fun initAnthology(){
        if(playList!=null&&playList!!.size!=0&&!TextUtils.equals(vodType,"movie")){
            anthologyLayout.setData(playList,vodType)
            anthologyLayout.setCurrentPlayIndex(curPlayPosition)
            anthologyLayout.setItemClickCallback(object :OffPlayerSelectEpisode.ItemClickCallback{
                override fun itemClick(task: LoadTask, index: Int) {
                    if(curPlayPosition!=index){
                        curPlayPosition = index
                        playInfo = task
                        playVideo()
                        startShareOutAnime(anthologyLayout)
                        isShowDialog = false
                        isShowNextPlayBtn()
                        showNeedAll()
                        adjustLayout.adjustListener?.endGesture()
                    }
                }
            })
        }else{
            anthologyBtn.visibility = View.GONE
        }
    }

    private fun initClickEvent(){
        adjustLayout.adjustListener = object :AdjustLayout.AdjustListener{
            // Called when a gesture finishes; it hides the adjust overlay and the controls 4 s
            // later, unless a panel is open.
            override fun endGesture() {
                if(!isShowDialog){
                    rxClear.add(Observable.timer(4,TimeUnit.SECONDS,AndroidSchedulers.mainThread())
                            .compose(activity.bindToLifecycle())
                            .subscribe {
                                adjustLayout.hideView()
                                hideNeedAllView()
                            })
                }
            }

            override fun onSingleTapUp(e: MotionEvent?) {
                rxClear.clear()
                val dismiss = dismissSharePop()
                if(!dismiss){
                    showOrHideTopBelowView()
                }
            }

            // Bridges to the outer field, so gesture seeks and progress updates read and write the
            // same position.
            override var targetSeekTime: Long
                get() = this@EvvorixPlaybackControl.targetSeekTime
                set(targetSeekTime) {
                    this@EvvorixPlaybackControl.targetSeekTime = targetSeekTime
                }

            override fun getTargetSeekAllTime(): Long {
                return targetSeekAllTime
            }

            override fun onSeekTo(targetSeekTime: Float) {
                userChangeProgress = true
            }

            override fun endToSeekTime() {
                if(userChangeProgress){
                    controlListener?.seekTo(targetSeekTime)
                    userChangeProgress = false
                }
            }

            // Hands the current progress to the gesture layout so a horizontal drag starts from
            // it, and cancels any pending hide.
            override fun onDown(e: MotionEvent) {
                adjustLayout.seekBarProgress = seekBar.progress
                rxClear.clear()
            }

            override fun isLock(): Boolean {
                return isLock
            }
        }

        // Example with 3 episodes: from index 1, p = 2 is in range and the last one plays; from
        // index 2, p = 3 fails size > p and nothing happens.
        playNextBtn.setOnClickListener {
            playList?.let {
                val size = it.size
                val p = curPlayPosition+1
                if(p>=0&&size>p){
                    curPlayPosition++
                    playInfo = it[curPlayPosition]
                    playVideo()
                    anthologyLayout.setCurrentPlayIndex(curPlayPosition)
                    isShowNextPlayBtn()
                }
            }
        }

        // When a panel was open, the back tap only closes it; otherwise the host is notified and
        // the resume point is saved.
        imgBack.setOnClickListener {
            val dismiss = dismissSharePop()
            if(!dismiss){
                //点击返回事件
                controlListener?.clickBack()
                savePlayTime()
            }
        }

        // The keep-screen-on flag follows the play state, so a paused video lets the screen time
        // out.
        playPauseBtn.setOnClickListener {
            if (controlListener?.isPlaying() == true) {
                controlListener?.pause()
                activity.window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
                playPauseBtn.setImageResource(R.drawable.ic_play_play)
            } else {
                controlListener?.start()
                activity.window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
                playPauseBtn.setImageResource(R.drawable.ic_play_pause)
            }
        }

        // Locking hides everything except the lock button; unlocking brings the controls back.
        lockBtn.setOnClickListener{
            switchLock()
            if(isLock){
                hideNeedAllView()
            }else{
                showNeedAll()
            }
        }


        anthologyBtn.setOnClickListener {
            isShowDialog = true
            hideNeedAllView()
            startShareInAnime(anthologyLayout)
        }

        shareBtn.setOnClickListener{
            share()
        }

        captureBtn.setOnClickListener {
            capture()
        }

        // Opens the share panel with the screenshot path from the tag; nothing opens when no
        // capture has happened yet or there is no current task.
        captureLayout.setOnClickListener {
            isShowDialog = true
            hideNeedAllView()
            if (captureLayout.tag != null) {
                playInfo?.let {
                    //点击截图后跳转到分享界面
                    val path = captureLayout.tag as String
                    hideNeedAllView()
                    startShareInAnime(shareView, path, it.contentId, "0", "load", it.contentId,
                            firstNonEmpty(it.alias, it.name))
                }
            }
        }
    }

    private fun initTouchEvent(){
        // While dragging, only the time label follows the thumb; the player seeks once, on
        // release.
        seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener{
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                if(fromUser){
                    rxClear.clear()
                    seekBar.isEnabled = true
                    isSeeking = true
                    Logger.d(progress.toString())
                    // Example: progress 500 of a 90000 ms video gives 45000 ms, shown as the
                    // current time.
                    val position = progress.toFloat()/MAX_PROGRESS* targetSeekAllTime
                    setCurrentTime(DateTimeUtils.showTime(position.toLong()))
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
                seekBar.isEnabled = true
                isSeeking = true
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                // The bar stays disabled after release until a buffering, playing or pause state
                // or an unlock enables it again.
                seekBar.isEnabled = false
                isSeeking = false
                val position =  seekBar.progress.toFloat()/MAX_PROGRESS* targetSeekAllTime
                Logger.d("seek.position = $position")
                // Example: progress 333 of 10000 ms gives 3330.0, which rounds to a seek to 3330
                // ms.
                controlListener?.seekTo(Math.round(position).toLong())
            }

        })
    }

    // The button is visible only when a later episode exists: with 4 episodes, indexes 0 to 2 show
    // it and index 3 hides it. A null list gives -1, which hides it.
    private fun isShowNextPlayBtn(){
        playNextBtn.visibility = if(curPlayPosition<(playList?.size?:0)-1){
            View.VISIBLE
        }else{
            View.GONE
        }
    }

    private fun lockBtnVisible(visible:Int) {
        lockBtn.visibility = visible
    }

    // Does nothing without a current task. Otherwise the file path is the task's download
    // directory plus its fileName, and it is passed to the listener with the screen kept on.
    private fun playVideo(){
        configTitle()
        var playUrlHandler:(playUrl:String)->Unit =
                { playUrl ->
                    activity.window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON )
                    Logger.i("startPlay playUrl:"  + playUrl)
                    controlListener?.setVideoPath(playUrl)
                }
        // The task's file lies in its download directory.
        playInfo?.let { playUrlHandler(getDownloadPath(it) + "/" + it.fileName) }
    }

    // The integer states accepted by setControllerState(Int); values without a branch leave the
    // widgets untouched.
    interface PlayerState{
        companion object {
            val STATE_ERROR:Int = -1
            val STATE_LOADING:Int = 0
            val STATE_BUFFERING:Int = 1
            val STATE_PLAYING:Int = 2
            val STATE_PAUSE:Int = 3
            val STATE_NONE:Int = -2
        }
    }

    // Loading and buffering show the same tip, but loading also disables the play button and the
    // seek bar until a playing or pause state arrives.
    private fun setControllerState(){
        when(playState){
            EvvorixPlaybackControl.PlayerState.STATE_NONE ->{
                Logger.d("none...")
                loadingView.visibility = View.GONE
            }
            EvvorixPlaybackControl.PlayerState.STATE_ERROR -> {

            }
            EvvorixPlaybackControl.PlayerState.STATE_BUFFERING -> {
                Logger.d("buffering...")
                playPauseBtn.isEnabled = true
                seekBar.isEnabled = true
                loadingView.setTip(R.string.player_buffering)
                loadingView.visibility = View.VISIBLE
            }
            EvvorixPlaybackControl.PlayerState.STATE_LOADING ->{
                Logger.d("loading...")
                playPauseBtn.isEnabled = false
                seekBar.isEnabled = false
                loadingView.setTip(R.string.player_buffering)
                loadingView.visibility = View.VISIBLE

            }
            EvvorixPlaybackControl.PlayerState.STATE_PLAYING -> {
                Logger.d("playing...")
                playPauseBtn.isEnabled = true
                seekBar.isEnabled = true
                loadingView.visibility = View.GONE
            }

            EvvorixPlaybackControl.PlayerState.STATE_PAUSE -> {
                Logger.d("pause...")
                playPauseBtn.isEnabled = true
                seekBar.isEnabled = true
                loadingView.visibility = View.GONE
            }
            else -> {

            }
        }
    }

    private fun setTotalTime(duration: String) {
        val timeStr = "/$duration"
        timeTotalTextView.text = timeStr
    }

    // Stores the length in milliseconds, shows it as "/time" next to the current time, and
    // switches to the playing state.
    private fun setVideoLength(length:Long) {
        Logger.i("length:"+ length)
        targetSeekAllTime = length
        val totalTime = DateTimeUtils.showTime(length)
        setTotalTime(totalTime)
        setControllerState(EvvorixPlaybackControl.PlayerState.STATE_PLAYING)
    }

    private fun share(){
        playInfo?.let{
            isShowDialog = true
            hideNeedAllView()
            startShareInAnime(shareView, "", it.contentId, "0", "load", it.contentId,
                    firstNonEmpty(it.alias, it.name))
        }
    }

    fun savePlayTime(){
        playInfo?.let {
            // Stores targetSeekTime as the resume point with the current time; an unplayed 0
            // keeps the stored point. Nothing is saved without playInfo.
            if (targetSeekTime != 0L) it.playTime = targetSeekTime
            it.playSaveTime = DateTimeUtils.getCurTimess()
            vodDao.saveLoadTask(playInfo!!)
        }
    }

    // Seeks to the stored resume point and takes the length from the player. Example: playTime
    // 30000 with duration 120000 puts the bar at 250.
    fun setCurrentPosition(){
        val playPosition = configPlayTime()
        Logger.d("seek to $playPosition")
        controlListener?.seekTo(playPosition)
        setVideoLength(controlListener?.duration()?.toLong() ?: 0)
        // A zero resume point leaves targetSeekTime as it is.
        if(playPosition!=0L){
            targetSeekTime = playPosition
        }
        timeCurrentTextView.text = DateTimeUtils.showTime(playPosition)
        // A zero or missing duration resets the bar to 0 instead of dividing by zero.
        if((controlListener?.duration() ?:0) >0){
            val progress = playPosition.toFloat()/(controlListener?.duration() ?:0) * MAX_PROGRESS
            seekBar.progress = progress.toInt()
        }else{
            seekBar.progress = 0
        }
    }

    fun setCurrentTime(timeStr:String){
        timeCurrentTextView.text = timeStr
    }

    // Copies the player's position into targetSeekTime and the bar. Example: 45000 of 180000 ms
    // gives progress 250. It is skipped until a length is known.
    fun setProgress(){
        if(targetSeekAllTime!=0L){
            targetSeekTime = controlListener?.getCurrentPosition() ?: 0
            val progress = targetSeekTime.toFloat()/ targetSeekAllTime * MAX_PROGRESS
            seekBar.progress = progress.toInt()
        }
    }

    private fun showLoading(){
        loadingViewVisible(View.VISIBLE)
    }

    fun loadingViewVisible(visible:Int){
        loadingView.visibility = visible
    }

    // The lock button is always shown, so a locked screen can still be unlocked, but the top and
    // bottom bars appear only when unlocked.
    private fun showNeedAll(){
        if(!isLock){
            topAndBottomVisible(View.VISIBLE)
        }
        lockBtnVisible(View.VISIBLE)
    }

    // Slides the view in from 265 dp to the right over 500 ms; nothing happens while locked.
    private fun startShareInAnime(view: View){
        if(!isLock){
            view.visibility = View.VISIBLE
            val animator = ObjectAnimator.ofFloat(view,"translationX",DensityUtils.dpToPx(activity,265f).toFloat(),0f)
            animator.duration = 500
            animator.interpolator = DecelerateInterpolator()
            animator.start()
        }
    }

    // Same slide as above, after passing the share details to the share view; an empty title
    // string is used when no screenshot path applies.
    private fun startShareInAnime(view: PlayVideoShareView,title:String,conId:String,shareType:String
                                  ,action:String,cardId:String,friendlyTitle:String){
        if(!isLock){
            view.show(title,conId,shareType,action,cardId,friendlyTitle)
            val animator = ObjectAnimator.ofFloat(view,"translationX",DensityUtils.dpToPx(activity,265f).toFloat(),0f)
            animator.duration = 500
            animator.interpolator = DecelerateInterpolator()
            animator.start()
        }
    }

    // Slides the view 265 dp to the right and marks it GONE only after the animation ends, so it
    // stays visible during the slide.
    private fun startShareOutAnime(view: View){
        val animator = ObjectAnimator.ofFloat(view,"translationX",0f,DensityUtils.dpToPx(activity,265f).toFloat())
        animator.duration = 500
        animator.interpolator = DecelerateInterpolator()
        animator.addListener(object : AnimatorListenerAdapter(){
            override fun onAnimationEnd(animation: Animator) {
                view.visibility = View.GONE
            }
        })
        animator.start()
    }

    // Locking also disables the seek bar, so a locked screen cannot be dragged to a new position.
    private fun switchLock(){
        isLock = if (isLock) {
            //关锁屏
            seekBar.isEnabled = true
            lockBtn.setImageResource(R.drawable.fullscreen_icon_unlock_normal)
            ToastUtils.showShortResId(R.string.play_unlock_screen)
            false
        } else {
            //开锁屏
            seekBar.isEnabled = false
            lockBtn.setImageResource(R.drawable.fullscreen_icon_lock_normal)
            ToastUtils.showShortResId(R.string.play_lock_screen)
            true
        }
    }

    private fun topAndBottomVisible(visible:Int){
        topLayout.visibility = visible
        controlBackground.visibility = visible
        bottomLayout.visibility = visible
    }

    private fun volBrightViewVisible(visible:Int) {
        adjustLayout.volBrightViewVisible(visible)
    }

    interface ControlListener {
        fun stopBackgroundPlay()
        fun clickBack()
        fun start()
        fun pause()
        fun getCurrentPosition(): Long
        fun duration(): Int
        fun seekTo(pos: Long)
        fun isPlaying(): Boolean
        fun setVideoPath(playUrl: String)
        fun screenshot():Bitmap
    }

    fun getControlListener(): ControlListener? {
        return controlListener
    }

    fun setControlListener(controlListener: ControlListener?) {
        this.controlListener = controlListener
    }

    // The visibility of the lock button tells whether the controls are currently shown.
    fun showOrHideTopBelowView() {
        if (!isSeeking) {
            //点击播放界面不是拖动进度条时，上下界面消失或者出现
            if (lockBtn.visibility == View.VISIBLE) {
                hideNeedAllView()
            } else {
                showNeedAll()
            }
        }
    }

    // Moves to the next episode when one exists; otherwise it stops background playback and closes
    // the activity.
    fun onCompletion() {
        //播放完毕时
        if (playList != null && playList!!.size != 0 && curPlayPosition < (playList?.size ?: 0) - 1) {
            curPlayPosition++
            playInfo = playList?.get(curPlayPosition)
            playVideo()
            anthologyLayout.setCurrentPlayIndex(curPlayPosition)
            isShowNextPlayBtn()
        }else{
            controlListener?.stopBackgroundPlay()
            activity.finish()
        }
    }

    // Logs the codes it recognises and returns true for every code, recognised or not.
    fun onError(player: IMediaPlayer, what: Int, extra: Int):Boolean {
        when (what) {
            1 -> {
                Logger.e("error happened unknown")
                return true
            }
            100 -> {
                Logger.e("error server died")
                return true
            }
            200 -> {
                Logger.e("error not valid for progressive playback")
                return true
            }
            -1004 -> {
                Logger.e("error happened io")
                return true
            }
            -1007 -> {
                Logger.e("error happened malformed")
                return true
            }
            -1010 -> {
                Logger.e("error unsupported")
                return true
            }
            -110 -> {
                Logger.e("error timed out")
                return true
            }
            -10000 -> {
                Logger.e("error net ")
                return true
            }
        }
        return true
    }

    // Codes 701 and 702 toggle the buffering display; the other recognised codes are only logged,
    // and unlisted codes log nothing. It always returns false.
    fun onInfo(player: IMediaPlayer, what: Int, extra: Int):Boolean {
        var statusDescription: String? = null
        var isError = false
        when (what) {
            1 -> {
                statusDescription = "hot info unknown"
            }
            3 -> {
                statusDescription = "hot info video rendering start "
            }
            10001 -> {
                statusDescription = "hot info rotation changed"
            }
            10002 -> {
                statusDescription = "hot info audio rendering start"
            }
            701 -> {
                Logger.e("hot info buffering start")
                showLoading()
                setControllerState(EvvorixPlaybackControl.PlayerState.STATE_BUFFERING)
                return false
            }
            702 -> {
                Logger.e("hot info buffering end")
                loadingViewVisible(View.GONE)
                setControllerState(EvvorixPlaybackControl.PlayerState.STATE_PLAYING)
                return false
            }
            else -> {
                isError = true
            }
        }

        if (!isError) {
            Logger.e(statusDescription.toString())
        }
        return false
    }

    // Returns true only when unlocked and no panel was closed by this press; a locked screen or a
    // closed panel gives false.
    fun onBackPressed():Boolean {
        return if(!isLock&&!dismissSharePop()){
            true
        }else{
            false
        }
    }

    // The public entry point for state changes; it records the state before applying it to the
    // widgets.
    fun setControllerState(playState:Int){
        this.playState = playState
        setControllerState()
    }

    fun playStateChange(playState:Int){
        when(playState){

        }
    }
}
