/*
 * Shows a popup window of share targets over the activity. In full-screen mode it sits over a
 * blurred, downscaled capture of the activity's window; in half mode it has a fixed height over a
 * white background, with the activity dimmed. The constructor only sizes the window, so
 * showMoreWindow must run next: it inflates the layout into rootView, which dismiss and the close
 * button depend on. Children slide up one after another when shown and slide down in reverse order
 * on dismiss, and the real PopupWindow dismissal is scheduled from inside that closing sequence.
 * The blurred capture and the drawing cache are kept until destroy releases them.
 */
package com.fenrelia.evvorix.view

import android.animation.Animator
import android.animation.ObjectAnimator
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.util.DisplayMetrics
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.RelativeLayout
import com.fenrelia.evvorix.R
import com.fenrelia.evvorix.activity.BaseActivity
import com.zhy.autolayout.utils.AutoUtils
import java.util.concurrent.TimeUnit
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

/**
 * Downscale factor for the blur: a 1080×1920 capture becomes a 135×240 bitmap before blurring,
 * which keeps the blur cheap.
 */
private const val BITMAP_SCALE = 8.0f

/**
 * 其他可分享的平台弹窗控件
 * @param isHalf 是否是半屏分享
 */
class UrlShareWindow(
        private val activity: BaseActivity, private val title: String,
        private val content: String, private val icon: Bitmap?,
        private val url: String, private val isHalf : Boolean = false,
        private val isShareVideo: Boolean = false) : PopupWindow(activity), View.OnClickListener {

    /**
     * Top of the visible display frame, read once in initView.
     */
    private var statusBarHeight = 0
    /**
     * Assigned only by showMoreWindow, which must run before dismiss or a click reaches
     * closeAnimation.
     */
    private lateinit var rootView : RelativeLayout
    /**
     * The decor view's drawing cache, kept so destroy can release the cache.
     */
    private var mBitmap: Bitmap? = null
    /**
     * Cached blurred background; once set, blur returns it without capturing again.
     */
    private var overlay: Bitmap? = null

    init {
        initView()
    }

    /**
     * Dims or restores the whole activity window; reassigning the attributes is what applies the
     * new alpha.
     */
    private fun backgroundAlpha(alpha: Float) {
        val lp = activity.window.attributes
        lp.alpha = alpha
        activity.window.attributes = lp
    }

    private fun blur(): Bitmap {
        if (null != overlay) return overlay!!
        val startMS = System.currentTimeMillis()
        val frame = activity.window
        val view = frame.decorView
        view.isDrawingCacheEnabled = true    // 开启cache
        view.buildDrawingCache(true)
        mBitmap = view.drawingCache
        // Falls back to 200 when no capture is available, giving a 25×25 bitmap.
        val fBitmap: Bitmap = Bitmap.createBitmap(((mBitmap?.width ?: 200) / BITMAP_SCALE).toInt(), ((mBitmap?.height ?: 200) / BITMAP_SCALE).toInt(),
                Bitmap.Config.ARGB_8888)//返回可用于生成截图的bitmap
        overlay = fBitmap
        val canvas = Canvas(fBitmap)//把bitmap传给canvas 把截图放在上面
        val paint = Paint()
        // Scaling the canvas by 1/8 makes the full-size capture, drawn at 0,0, fill the small
        // bitmap exactly.
        canvas.scale(1 / BITMAP_SCALE, 1 /BITMAP_SCALE)
        paint.flags = Paint.FILTER_BITMAP_FLAG//位图过滤
        mBitmap?.let { canvas.drawBitmap(it, 0f, 0f, paint) }
        // The blurred result replaces the unblurred overlay that was stored just above.
        overlay = FastBlur.doBlur(fBitmap, 10, true)
        Log.i("shareWindow", "blur time is:" + (System.currentTimeMillis() - startMS))//获取运行时间
        return overlay!!
    }

    /**
     * Slides each child except the close button down by 800 px, last child first, 30 ms apart, and
     * hides it when its animation ends. The window's own dismissal is scheduled only from the
     * child with id layoutFaceBook, and only when isFirst is true. With 5 children and that child
     * at index 1, it starts sliding at (5-1-1)*30 = 90 ms and the dismissal runs at (5-1)*30+80 =
     * 200 ms.
     */
    private fun closeAnimation(group : ViewGroup, isFirst: Boolean = true) {
        for (index in 0 until group.childCount) {
            val childView = group.getChildAt(index)
            if (R.id.close != childView.id) {
                Observable.timer(((group.childCount - index - 1) * 30).toLong(), TimeUnit.MILLISECONDS)
                        .subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
                        .subscribe({
                            childView.visibility = View.VISIBLE
                            val valueAnimator = ObjectAnimator.ofFloat(childView, "translationY", 0f, 800f)
                            valueAnimator.duration = 300
                            val bezierEvaluator = KickBackAnimator()
                            bezierEvaluator.setDuration(300f)
                            valueAnimator.setEvaluator(bezierEvaluator)
                            valueAnimator.start()
                            valueAnimator.addListener(object : Animator.AnimatorListener {
                                override fun onAnimationStart(animation: Animator) {
                                }

                                override fun onAnimationEnd(animation: Animator) {
                                    childView.visibility = View.INVISIBLE
                                }

                                override fun onAnimationCancel(animation: Animator) {

                                }

                                override fun onAnimationRepeat(animation: Animator) {

                                }
                            })
                        })
                if (isFirst && com.fenrelia.evvorix.R.id.layoutFaceBook == childView.id) {
                    Observable.timer(((group.childCount - index) * 30 + 80).toLong(), TimeUnit.MILLISECONDS)
                            .subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
                            .subscribe({
                                // Undoes the dimming applied in half mode.
                                backgroundAlpha(1.0f)
                                // Calls PopupWindow's dismiss directly, because this class's
                                // dismiss override only starts the closing animation.
                                super.dismiss()
                            })
                }
            }
        }
    }

    private fun initView() {
        val rectangle = Rect()
        activity.window.decorView.getWindowVisibleDisplayFrame(rectangle)
        statusBarHeight = rectangle.top
        val metrics = DisplayMetrics()
        activity.windowManager.defaultDisplay.getMetrics(metrics)
        width = metrics.widthPixels
        // Half mode takes its height from AutoUtils' percent scaling of 520; otherwise the window
        // spans the full display height.
        height = if (isHalf) AutoUtils.getPercentHeightSize(520) else metrics.heightPixels
    }

    /**
     * Makes each child except the close button report clicks to onClick, hides it, then slides it
     * up from 600 px. Children start in index order, 50 ms apart, so the fourth child starts at
     * 150 ms.
     */
    private fun showAnimation(group : ViewGroup) {
        for (index in 0 until group.childCount) {
            val childView = group.getChildAt(index)
            if (R.id.close == childView.id)
                continue
            childView.setOnClickListener(this)
            childView.visibility = View.INVISIBLE
            Observable.timer((index * 50).toLong(), TimeUnit.MILLISECONDS).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        childView.visibility = View.VISIBLE
                        val valueAnimator = ObjectAnimator.ofFloat(childView, "translationY", 600f, 0f)
                        valueAnimator.duration = 400
                        val bezierEvaluator = KickBackAnimator()
                        bezierEvaluator.setDuration(150f)
                        valueAnimator.setEvaluator(bezierEvaluator)
                        valueAnimator.start()
                    })
        }
    }

    /**
     * 回收资源
     */
    fun destroy() {
        // Recycles the blurred bitmap and clears it, so a later blur builds a new one.
        if (null != overlay) {
            overlay!!.recycle()
            overlay = null
        }
        System.gc()
        if (null != mBitmap) {
            // Frees the capture through the decor view that produced it.
            activity.window.decorView.destroyDrawingCache()
            mBitmap = null
        }
        System.gc()
    }

    /**
     * Routed through closeAnimation so the popup closes only after its children slide out;
     * rootView must already be inflated.
     */
    override fun dismiss() {
        closeAnimation(rootView)
    }

    override fun onClick(view: View) {
        when (view.id) {
            else -> {
                if (isShareVideo && "".isNotEmpty()) {
                }
            }
        }
        // Every click on a share child closes the window through the animated dismiss.
        dismiss()
    }

    /**
     * 展示分享框并设定点击事件
     */
    fun showMoreWindow(anchor: View) {
                // Inflated anew on each call, so animations and listeners attach to a fresh
                // layout.
                rootView = LayoutInflater.from(activity).inflate(com.fenrelia.evvorix.R.layout.share_window, null) as RelativeLayout
                contentView = rootView
                // Neither animation touches the close button; it only starts the closing sequence
                // while the window is showing.
                rootView.findViewById<View>(R.id.close)!!.setOnClickListener { if (isShowing) closeAnimation(rootView) }
                showAnimation(rootView)
        if (isHalf) {
            setBackgroundDrawable(ColorDrawable(activity.resources.getColor(com.fenrelia.evvorix.R.color.white)))
            // Dims the activity to 60% behind the half-height window; closeAnimation restores it.
            backgroundAlpha(0.6f)
        } else {
            // Full-screen mode uses the blurred capture, taken before showAtLocation so the popup
            // itself is not in it.
            val bd = BitmapDrawable(activity.resources, blur())
            setBackgroundDrawable(bd)
        }
        isOutsideTouchable = true
        isFocusable = true
        // Gravity.BOTTOM places the window at the bottom of the screen.
        showAtLocation(anchor, Gravity.BOTTOM, 0, 0)
    }
}
