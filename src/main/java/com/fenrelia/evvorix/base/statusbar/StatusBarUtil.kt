/*
 * Applies a chosen status bar color to an Activity window, but only after setCompatConfig has
 * stored a PlatformCompat whose isPlayable is true. If that config reports isSupported, the status
 * bar is made translucent and the color is drawn by a fake View, as tall as the system status bar,
 * added to the decor view. Otherwise the window's statusBarColor is set on Lollipop and later, or
 * the fake view is used on KitKat. Every color passes through AlphaBlender first, and
 * ContentFitter makes the content children fit system windows so they are not drawn under the bar.
 */
package com.fenrelia.evvorix.base.statusbar

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import com.fenrelia.evvorix.base.R
import com.fenrelia.evvorix.base.compat.PlatformCompat

/**
 *
 * The status bar util which auto fit different devices. support 4.4+
 *
 */
internal object StatusBarUtil {

    /**
     * Compat config deciding how the status bar is handled
     */
    private var compatConfig: PlatformCompat? = null

    /**
     * FAKE_STATUS_BAR_VIEW_ID
     */
    val FAKE_STATUS_BAR_VIEW_ID = R.id.statusbarutil_fake_status_bar_view

    /**
     * FAKE_TRANSLUCENT_VIEW_ID
     */
    private val TRANSLUCENT_VIEW_ID = R.id.statusbarutil_translucent_view

    /**
     * DEFAULT_ALPHA
     */
    private const val DEFAULT_ALPHA = 0

    /**
     * Set item of [compatConfig]
     */
    fun setCompatConfig(compatConfig: PlatformCompat) {
        StatusBarUtil.compatConfig = compatConfig
    }

    /**
     * 获取状态栏高度
     *
     * @param context context
     * @return 状态栏高度的像素值
     */
    fun getStatusBarHeight(context: Context): Int {
        val resources = context.resources
        // Looks up the platform's own dimen by name; getIdentifier gives 0 when it is absent, so
        // the height then falls back to 0 px.
        val resourceId = resources.getIdentifier("status_bar_height", "dimen",
                "android")
        return if (resourceId > 0) resources.getDimensionPixelSize(resourceId) else 0
    }

    /**
     * 为某一 Activity 设置透明的状态栏颜色
     *
     */
    fun translucentStatusBar(activity: Activity) {
        setStatusBarColor(activity, Color.TRANSPARENT)
    }

    /**
     * 为特殊 Activity 设置状态栏颜色
     *
     */
    @JvmOverloads
    fun setStatusBarColor(activity: Activity, color: Int, alpha: Int = DEFAULT_ALPHA) {
        // no compat config, or it is not enabled: do nothing
        if (compatConfig?.isPlayable() != true) return
        // use a fake status bar view on top of a translucent status bar
        if (compatConfig?.isSupported() == true) {
            activity.window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            (activity.window.decorView as ViewGroup).run {
                val statusBarView = findViewById<View>(FAKE_STATUS_BAR_VIEW_ID)
                // The fake bar is found by its shared id, so repeated calls recolor one view
                // instead of stacking new ones, and a GONE bar is shown again.
                if (statusBarView != null) {
                    if (statusBarView.visibility == View.GONE) {
                        statusBarView.visibility = View.VISIBLE
                    }
                    statusBarView.setBackgroundColor(AlphaBlender.blendColor(color, alpha))
                } else {
                    this.addView(FakeStatusBarFactory.createFakeStatusBar(activity, color, alpha))
                }
            }
            // Runs on both the reuse and the create path, whereas the KitKat branch below fits
            // content only when it creates the view.
            ContentFitter.fitContentChildren(activity)
            return
        }
        // These flags let content lay out under the status bar; they are set before either version
        // branch runs.
        activity.window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP -> {
                activity.window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                // The window must have system bar backgrounds on and translucent status off, or
                // statusBarColor is not drawn.
                activity.window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
                activity.window.statusBarColor = AlphaBlender.blendColor(color, alpha)
            }
            // Below KitKat neither branch matches, so only the layout flags above are applied.
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT -> {
                activity.window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
                val decorView = activity.window.decorView as ViewGroup
                val fakeStatusBarView = decorView.findViewById<View>(FAKE_STATUS_BAR_VIEW_ID)
                if (fakeStatusBarView == null) {
                    decorView.addView(FakeStatusBarFactory.createFakeStatusBar(activity, color, alpha))
                    ContentFitter.fitContentChildren(activity)
                } else {
                    fakeStatusBarView.setBackgroundColor(AlphaBlender.blendColor(color, alpha))
                }
            }
        }
    }

    /**
     * 设置系统栏显示方式: true 为稳定布局(粘性沉浸), false 为隐藏状态栏和导航栏的全屏沉浸模式
     *
     */
    fun setLightStatusBar(activity: Activity, lightColor: Boolean) {
        // Assigns the whole flag set, replacing the layout flags that setStatusBarColor may have
        // set.
        activity.window.decorView.systemUiVisibility = if (lightColor) {
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
        } else {
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                    View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
        }
    }

    private object FakeStatusBarFactory {

        fun createFakeStatusBar(activity: Activity, color: Int, alpha: Int): View {
            return View(activity).apply {
                layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        StatusBarUtil.getStatusBarHeight(activity))
                setBackgroundColor(AlphaBlender.blendColor(color, alpha))
                // This id is what setStatusBarColor later searches for to reuse the view.
                id = StatusBarUtil.FAKE_STATUS_BAR_VIEW_ID
            }
        }
    }

    private object ContentFitter {

        fun fitContentChildren(activity: Activity) {
            // Only direct children of the content frame are changed, and only those that are
            // ViewGroups; plain Views are skipped.
            val contentView = activity.findViewById<View>(android.R.id.content) as ViewGroup
            for (index in 0 until contentView.childCount) {
                val childView = contentView.getChildAt(index)
                if (childView is ViewGroup) {
                    childView.fitsSystemWindows = true
                    childView.clipToPadding = true
                }
            }
        }
    }

    private object AlphaBlender {

        fun blendColor(color: Int, alpha: Int): Int {
            // With alpha 0 the color is returned untouched, including its own alpha byte; any
            // other alpha yields a fully opaque result.
            if (alpha == 0) {
                return color
            }
            // Each RGB channel is scaled toward black by 1 - alpha/255, then rounded with +0.5
            // before truncation; for example, color 0xFF8040 with alpha 128 gives a factor of
            // about 0.498, so red 255 becomes 127, green 128 becomes 64, blue 64 becomes 32,
            // giving 0xFF7F4020.
            val originAlpha = 1.0f - alpha / 0xFF.toFloat()
            return (0xFF shl 24 or
                    (((color shr 16 and 0xFF).toFloat() * originAlpha + 0.5).toInt() shl 16) or
                    (((color shr 8 and 0xFF).toFloat() * originAlpha + 0.5).toInt() shl 8) or
                    ((color and 0xFF).toFloat() * originAlpha + 0.5).toInt())
        }
    }
}
