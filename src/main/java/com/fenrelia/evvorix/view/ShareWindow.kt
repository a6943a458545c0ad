/*
 * Bottom popup panel of share targets whose children slide in and out on staggered timers. The
 * constructor sizes the window; showMoreWindow then inflates share_window, wires clicks, starts
 * the entrance animation, sets the background and shows the panel. The background is either white
 * with the activity dimmed to 0.6 alpha, or a blurred, downscaled snapshot of the activity that
 * stays cached until destroy(). Every dismissal, from a share target, the close button or the
 * framework, goes through closeAnimation. Only after the last scheduled step does the PopupWindow
 * really dismiss and restore the activity's alpha.
 */
package com.fenrelia.evvorix.view

import android.animation.Animator
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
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

import swl.com.requestframe.entity.ItemAssetData
import swl.com.requestframe.entity.ItemAssetSimpleProgram

class ShareWindow(private val activity: BaseActivity,
                  private val contentId: String,
                  private val type: String,
                  private val shareType: String,
                  private val title: String,
                  private val setId: String = " ",
                  private val isHalf: Boolean = false)
    : PopupWindow(activity), View.OnClickListener {
    private var statusBarHeight: Int = 0
    private lateinit var rootView: RelativeLayout
    private var dataProgramId: String? = null
    private var dataProgramName: String? = null
    private var dataProgramType: String? = null
    private var mItemAssetData: ItemAssetData? = null
    private var mSimpleProgram: ItemAssetSimpleProgram? = null

    init {
        initView()
    }

    /**
     * mBitmap holds the decor view's drawing cache. overlay holds the small blurred copy, which
     * blur() reuses until destroy() clears it.
     */
    private var mBitmap: Bitmap? = null
    private var overlay: Bitmap? = null


    /**
     * Returns the cached overlay if one exists. Otherwise it snapshots the decor view's drawing
     * cache, draws it at one eighth scale into a new ARGB_8888 bitmap and hands that to
     * FastBlur.doBlur. For example, a 1080x1920 snapshot gives a 135x240 overlay; if the cache is
     * null, a blank 25x25 bitmap is blurred instead.
     */
    private fun blur(): Bitmap {
        if (overlay != null) return overlay!!
        val start = System.currentTimeMillis()
        //获取整个Activity的视图
        mBitmap = activity.window.decorView.run {
            isDrawingCacheEnabled = true
            buildDrawingCache(true)
            drawingCache
        }
        val w = if (mBitmap != null) mBitmap!!.width else 200
        val h = if (mBitmap != null) mBitmap!!.height else 200

        //先缩小原图，再进行blur，移除耗时
        overlay = Bitmap.createBitmap((w / 8f).toInt(), (h / 8f).toInt(), Bitmap.Config.ARGB_8888)
        // Scaling the canvas by 1/8 fits the full-size snapshot into the small bitmap, and
        // FILTER_BITMAP_FLAG filters the downsampling. Blurring fewer pixels keeps the blur cheap.
        Canvas(overlay!!).run {
            scale(1 / 8f, 1 / 8f)
            val paint = Paint()
            paint.flags = Paint.FILTER_BITMAP_FLAG
            mBitmap?.let { drawBitmap(it, 0f, 0f, paint) }
        }
        overlay = FastBlur.doBlur(overlay!!, 10, true)
        Log.i("shareWindow", "blur time is:${System.currentTimeMillis() - start}")
        return overlay!!
    }

    /**
     * Recycles the overlay and drops the decor view's drawing cache, so the next blur() rebuilds
     * both. Call it only once no shown window still uses the overlay as its background.
     */
    fun destroy() {
        overlay?.recycle()
        overlay = null
        System.gc()
        activity.window.decorView.destroyDrawingCache()
        mBitmap = null
        System.gc()
    }


    /**
     * Sets the popup to the full display width. The height is the full display height, or
     * AutoUtils.getPercentHeightSize(520) when isHalf.
     */
    private fun initView() {
        Rect().run {
            activity.window.decorView.getWindowVisibleDisplayFrame(this)
            statusBarHeight = top
        }
        DisplayMetrics().run {
            activity.windowManager.defaultDisplay.getMetrics(this)
            width = widthPixels
            height = if (!isHalf) heightPixels else AutoUtils.getPercentHeightSize(520)
        }
    }

    /**
     * Plays the exit animation instead of closing at once; closeAnimation later calls
     * PopupWindow's own dismiss. rootView is lateinit, so showMoreWindow must run before this.
     */
    override fun dismiss() {
        closeAnimation(rootView)
    }

    /**
     * Each child except the close button gets this window as its click listener and is hidden.
     * After index*50 ms it reappears and slides up 600 px over 400 ms; for example, the child at
     * index 3 starts at 150 ms.
     */
    private fun showAnimation(layout: ViewGroup) {
        0.until(layout.childCount).forEach {
            val view = layout.getChildAt(it)
            if (view.id != R.id.close) {
                view.apply {
                    setOnClickListener(this@ShareWindow)
                    visibility = View.INVISIBLE
                }
                // The timer fires on a new thread, but observeOn moves the callback to the main
                // thread, where views may be changed.
                Observable.timer(it * 50L, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
                        .subscribe {
                            view.visibility = View.VISIBLE
                            ObjectAnimator.ofFloat(view, "translationY", 600f, 0f).run {
                                duration = 400
                                val evaluator = KickBackAnimator()
                                evaluator.setDuration(150f)
                                setEvaluator(evaluator)
                                start()
                            }
                        }
            }
        }

    }

    /**
     * Reverses the stagger: child i waits (childCount - i - 1)*30 ms, so the last child leaves
     * first. With 5 children, index 0 waits 120 ms and index 4 waits 0. Each child slides 800 px
     * down over 300 ms and is hidden when its animation ends.
     */
    private fun closeAnimation(layout: ViewGroup, isBack: Boolean = true) {
        0.until(layout.childCount).forEach {
            val view = layout.getChildAt(it)
            if (view.id != R.id.close) {
                Observable.timer((layout.childCount - it - 1) * 30L, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
                        .subscribe {
                            view.visibility = View.VISIBLE
                            ObjectAnimator.ofFloat(view, "translationY", 0f, 800f).apply {
                                duration = 300
                                val evaluator = KickBackAnimator()
                                evaluator.setDuration(300f)
                                setEvaluator(evaluator)
                                start()
                            }.addListener(object : Animator.AnimatorListener {
                                override fun onAnimationRepeat(animation: Animator) {
                                }

                                override fun onAnimationEnd(animation: Animator) {
                                    view.visibility = View.INVISIBLE
                                }

                                override fun onAnimationCancel(animation: Animator) {
                                }

                                override fun onAnimationStart(animation: Animator) {
                                }

                            })
                        }
                // Only the layoutFaceBook child schedules the real dismissal, at (childCount -
                // i)*30 + 80 ms. So the window closes only when that child exists and isBack is
                // true. Example: with 5 children and layoutFaceBook at index 3, the delay is 2*30
                // + 80 = 140 ms.
                if (isBack && view.id == com.fenrelia.evvorix.R.id.layoutFaceBook) {
                    Observable.timer((layout.childCount - it) * 30L + 80, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
                            .subscribe {
                                backgroundAlpha(1f)
                                super.dismiss()
                            }
                }
            }
        }
    }


    /**
     * 设置添加屏幕的背景透明度
     */
    private fun backgroundAlpha(bgAlpha: Float) {
        // The attributes must be assigned back to the window for the new alpha to apply. A value
        // of 0.6 dims the activity behind the half-height panel, and 1 restores it.
        activity.window.apply {
            val lp = attributes
            lp.alpha = bgAlpha
            attributes = lp
        }

    }


    /**
     * Every listed share target only starts the exit animation; clicks from other ids are ignored.
     */
    override fun onClick(v: View) {
        when (v.id) {
            com.fenrelia.evvorix.R.id.layoutWeChat -> {
                dismiss()
            }
            com.fenrelia.evvorix.R.id.layoutMoments -> {
                dismiss()
            }
            com.fenrelia.evvorix.R.id.layoutWeibo -> {
                dismiss()
            }
            com.fenrelia.evvorix.R.id.layoutFaceBook -> {
                dismiss()
            }
            com.fenrelia.evvorix.R.id.layoutTwitter -> {
                dismiss()
            }
        }
    }


    fun setShareData(programId: String, programName: String, programType: String) {
        this.dataProgramId = programId
        this.dataProgramName = programName
        this.dataProgramType = programType
    }

    fun setShareData(assetData: ItemAssetData, program: ItemAssetSimpleProgram) {
        mItemAssetData = assetData
        mSimpleProgram = program
    }


    /**
     * Inflates a fresh share_window on each call and makes it the content view. The close button
     * is left out of both animations, and its own listener only acts while the window is showing.
     */
    @SuppressLint("InflateParams")
    fun showMoreWindow(anchor: View) {
        rootView = LayoutInflater.from(activity).inflate(com.fenrelia.evvorix.R.layout.share_window, null) as RelativeLayout
        contentView = rootView
        rootView.findViewById<View>(R.id.close)!!.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (isShowing) {
                    closeAnimation(rootView)
                }
            }
        })
        showAnimation(rootView)
        // The half-height mode keeps the activity visible but dimmed behind a white panel. Full
        // mode covers it with the blurred snapshot.
        if (isHalf) {
            setBackgroundDrawable(ColorDrawable(activity.resources.getColor(com.fenrelia.evvorix.R.color.white)))
            backgroundAlpha(0.6f)
        } else {
            setBackgroundDrawable(BitmapDrawable(activity.resources, blur()))
        }
        // Being focusable and outside-touchable lets outside touches and the back key close the
        // popup, which ends in the overridden dismiss and so plays the exit animation.
        isOutsideTouchable = true
        isFocusable = true
        showAtLocation(anchor, Gravity.BOTTOM, 0, 0)
    }


}
