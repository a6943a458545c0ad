package com.fenrelia.evvorix.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.fenrelia.evvorix.R;
import com.fenrelia.evvorix.utils.DensityUtils;

/**
 * Full-screen overlay added to the activity's decor view: a shaded background, a light oval around
 * the target's center, and the indicator and notify views placed relative to that center. The
 * context must be an Activity.
 */
public class GuideView extends RelativeLayout implements ViewTreeObserver.OnGlobalLayoutListener {

    /**
     * Also used as the SharedPreferences file name for the show-once flags. Renaming or
     * subclassing the class changes the file, so earlier flags are no longer seen.
     */
    private final String TAG = getClass().getSimpleName();
    private static final String SHOW_GUIDE_PREFIX = "show_guide_on_view_";

    /**
     * Every setter writes straight into the single GuideView created in the constructor. build()
     * returns that same instance each time it is called.
     */
    public static class Builder {

        Context mContext;
        GuideView mGuideView;

        public Builder(Context context) {
            mGuideView = new GuideView(context);
            mContext = context;
        }

        public GuideView build() {
            return mGuideView;
        }

        public Builder indicatorDirection(Direction direction) {
            mGuideView.setIndicatorDirection(direction);
            return this;
        }

        public Builder indicatorIcon(int resId) {
            ImageView iconView = new ImageView(mContext);
            iconView.setImageResource(resId);
            mGuideView.setIndicatorView(iconView);
            return this;
        }

        public Builder notifyDirection(Direction direction) {
            mGuideView.setNotifyDirection(direction);
            return this;
        }

        public Builder notifyView(View notifyView) {
            mGuideView.setNotifyView(notifyView);
            return this;
        }

        public Builder offset(int oval){
            mGuideView.setOffset(oval);
            return this;
        }

        public Builder showOnce() {
            mGuideView.setShowOnce(true);
            return this;
        }

        public Builder targetView(View targetView) {
            mGuideView.setTargetView(targetView);
            return this;
        }

        /**
         * Offset for x axis
         * @param xOffset Offset for x axis
         * @return Builder
         */
        public Builder xOffset(int xOffset) {
            mGuideView.setXOffset(xOffset);
            return this;
        }

        /**
         * Offset for y axis
         * @param yOffset Offset for y axis
         * @return Builder
         */
        public Builder yOffset(int yOffset) {
            mGuideView.setYOffset(yOffset);
            return this;
        }
    }

    /**
     * Direction to place indicator or notify
     */
    public enum Direction {
        LEFT,
        RIGHT,
        TOP,
        BOTTOM,
        CENTER
    }

    private Paint mPaintOval;
    private int mXOffset;
    private int mYOffset;
    private int offset;// widens the oval by offset on the left and right, by offset/2 on the top and bottom

    private View targetView;
    private View notifyView;
    private View indicatorView;    // Point to the top view
    private Direction notifyDirection;
    private Direction indicatorDirection;
    private boolean isShowOnce;  // This instance will be shown only once if it's true
    private int[] center; // Top view center
    private boolean isMeasured;   // False if top view is not measured

    public GuideView(Context context) {
        super(context);
        init();
    }

    public GuideView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        mPaintOval = new Paint();
        mPaintOval.setStyle(Paint.Style.FILL_AND_STROKE);
        mPaintOval.setColor(getResources().getColor(R.color.color_24ffffff));
        mPaintOval.setAntiAlias(true);
    }

    /**
     * Add offset to the position of indicator and notify
     * @param mYOffset Y offset in pixels
     */
    private void setYOffset(int mYOffset) {
        this.mYOffset = mYOffset;
    }

    /**
     * Consume all touches
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Views under the overlay get no touches while it is attached; hidden() detaches it.
        return true;
    }

    /**
     * Needs center, indicatorView and notifyView to be set. Only the three direction pairs below
     * get positions; any other pair leaves both views at the top-left at wrap-content size.
     */
    private void createGuideView() {
        // Default layout params
        LayoutParams notifyParams = new LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        LayoutParams indicatorParams = new LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);

        int x = center[0];
        int y = center[1];

        // A fixed id lets the notify view's BELOW rule refer to the indicator.
        indicatorView.setId(1);
        // Compute params of indicator and notify view
        if (indicatorDirection == Direction.RIGHT && notifyDirection == Direction.BOTTOM) {
            // x already includes mXOffset, so doubling x and subtracting half leaves 1.5 times
            // mXOffset. For example, an offset of 10 shifts the indicator by 15 px.
            indicatorParams.leftMargin = x*2 + DensityUtils.dpToPx(getContext(), 10f)-mXOffset/2;
            indicatorParams.topMargin = y - DensityUtils.dpToPx(getContext(), 15f);

            notifyParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            notifyParams.addRule(RelativeLayout.BELOW, indicatorView.getId());
            notifyParams.topMargin = DensityUtils.dpToPx(getContext(), 20f);
        } else if (indicatorDirection == Direction.RIGHT && notifyDirection == Direction.TOP) {
            indicatorParams.leftMargin = x*2 + DensityUtils.dpToPx(getContext(), 10f);
            indicatorParams.topMargin = y - targetView.getHeight();

            notifyParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            // Places the notify view three target heights plus 90dp above the center, measured
            // from the top of the overlay.
            notifyParams.topMargin = y - targetView.getHeight()*3 - DensityUtils.dpToPx(getContext(), 90f);
        } else if (indicatorDirection == Direction.LEFT && notifyDirection == Direction.CENTER) {
            indicatorParams.leftMargin = x - targetView.getWidth() - DensityUtils.dpToPx(getContext(), 50f);
            indicatorParams.topMargin = y - targetView.getHeight() - DensityUtils.dpToPx(getContext(), 30f);

            notifyParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        }

        indicatorView.setLayoutParams(indicatorParams);
        addView(indicatorView,indicatorParams);
        notifyView.setLayoutParams(notifyParams);
        addView(notifyView, notifyParams);
    }

    /**
     * Generate an ID for targetView, as shared preference key when isShowOnce equals true
     * @param view Target view
     * @return A key based on the view ID
     */
    private String generateUniqueId(View view) {
        // The key depends only on the view id, so targets that share an id also share one flag.
        return SHOW_GUIDE_PREFIX + view.getId();
    }

    private FrameLayout getDecorView() {
        // Throws ClassCastException when the context is not an Activity.
        return (FrameLayout) ((Activity) getContext()).getWindow().getDecorView();
    }

    /**
     * Check whether the guide view has been shown
     * @return True if there is no target view or this guide view was shown with it, otherwise false
     */
    private boolean hasShown() {
        return targetView == null
                || getContext().getSharedPreferences(TAG, Context.MODE_PRIVATE)
                        .getBoolean(generateUniqueId(targetView), false);
    }

    /**
     * Hide guide view
     */
    public void hidden() {
        getDecorView().removeView(this);
    }

    public boolean isShowing() {
        return ViewCompat.isAttachedToWindow(this);
    }

    /**
     * Draws the oval around the target center
     * Make sure the top view has been layout( or measured ) before calling draw()
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!isMeasured) { //Or the coordinate and the center position are wrong

            return;
        }
        // The oval's half-width is 150 + offset px and its half-height is 80 + offset/2 px. For
        // example, center (540, 300) with offset 20 gives left 370, top 210, right 710, bottom
        // 390.
        RectF oval = new RectF();//实例化椭圆对象
        oval.left = center[0]-150-offset;//左边
        oval.top = center[1]-80-offset/2;//上边
        oval.right = center[0]+150+offset;//右边
        oval.bottom = center[1]+80+offset/2;//下边

        canvas.drawOval(oval,mPaintOval);//绘制椭圆
    }


    /**
     * Set up on the first layout( or measurement )
     */
    @Override
    public void onGlobalLayout() {
        // Setup runs when show-once is off or no flag is stored yet. Otherwise nothing is added or
        // shaded.
        if (!hasShown() || !isShowOnce) {
            // Get top view location in window
            int[] location = new int[2];
            // Window coordinates match this view's own coordinates because it fills the decor
            // view.
            targetView.getLocationInWindow(location);
            center = new int[2];

            //获取当前视图的中心坐标并移动offset的位置
            center[0] = location[0] + targetView.getWidth() / 2 + mXOffset;
            center[1] = location[1] + targetView.getHeight() / 2 + mYOffset;
            isMeasured = true;
            // A background also makes this layout's onDraw run; a ViewGroup without one skips it
            // and no oval appears.
            setBackgroundColor(getResources().getColor(R.color.shadow));
            createGuideView();
            // The flag is written right after the first setup, so later show() calls for the same
            // target skip it.
            if (isShowOnce) {
                showOnce();
            }
        }
        // Make sure onGlobalLayout only runs once
        targetView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
    }

    public void setIndicatorDirection(Direction indicatorDirection) {
        this.indicatorDirection = indicatorDirection;
    }

    public void setIndicatorView(View indicatorView) {
        this.indicatorView = indicatorView;
    }

    public void setNotifyDirection(Direction notifyDirection) {
        this.notifyDirection = notifyDirection;
    }

    public void setNotifyView(View notifyView) {
        this.notifyView = notifyView;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public void setShowOnce(boolean isShowOnce) {
        this.isShowOnce = isShowOnce;
    }

    public void setTargetView(View targetView) {
        this.targetView = targetView;
    }
    

    /**
     * Add offset to the position of indicator and notify
     * @param xOffset X offset in pixels
     */
    public void setXOffset(int xOffset) {
        mXOffset = xOffset;
    }

    public GuideView show() {
        if (isShowOnce && hasShown()) {
            return this;
        }
        // The listener is registered before attaching, so the layout pass triggered by addView
        // runs the setup. targetView must be non-null here.
        targetView.getViewTreeObserver().addOnGlobalLayoutListener(this);
        getDecorView().addView(this);
        return this;
    }

    /**
     * Mark this guide view as shown for the target view
     */
    public void showOnce() {
        if (targetView != null) {
            // apply() writes to disk asynchronously, but hasShown() sees the new value at once.
            getContext()
                    .getSharedPreferences(TAG, Context.MODE_PRIVATE)
                    .edit()
                    .putBoolean(generateUniqueId(targetView), true)
                    .apply();
        }
    }

}
