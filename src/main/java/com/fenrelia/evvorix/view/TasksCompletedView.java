/*
 * Draws a translucent dark disc with a white ring whose sweep shrinks as a countdown runs, then
 * clicks itself at zero; the countdown ticks only while the view is attached.
 */
package com.fenrelia.evvorix.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Countdown ring over the start advert: its sweep shows the time left of the advert (3 seconds,
 * as on the splash), and at the end it clicks itself, which closes the page like a tap.
 */
public class TasksCompletedView extends View {
    private static final long TOTAL_MILLIS = 3000;
    private static final long STEP_MILLIS = 100;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint ring = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    /**
     * Starts at 3000 and drops by 100 on each tick, so 30 ticks bring it to 0; it is never reset,
     * so a view that is attached again continues from where it stopped.
     */
    private long remainingMillis = TOTAL_MILLIS;
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            remainingMillis -= STEP_MILLIS;
            invalidate();
            if (remainingMillis > 0) {
                postDelayed(this, STEP_MILLIS);
            } else {
                // performClick runs the click listener the owner set, and no further tick is
                // posted.
                performClick();
            }
        }
    };

    public TasksCompletedView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.argb(0x80, 0, 0, 0));
        ring.setColor(Color.WHITE);
        ring.setStyle(Paint.Style.STROKE);
        ring.setStrokeWidth(4 * getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        postDelayed(tick, STEP_MILLIS);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(tick);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 2f, paint);
        // The oval is inset by the stroke width so the ring stays inside the view.
        float inset = ring.getStrokeWidth();
        oval.set(inset, inset, getWidth() - inset, getHeight() - inset);
        // The arc starts at -90 degrees, the top; with 1500 ms left the sweep is 360*1500/3000 =
        // 180 degrees.
        canvas.drawArc(oval, -90, 360f * remainingMillis / TOTAL_MILLIS, false, ring);
    }
}
