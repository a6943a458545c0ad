/*
 * Clips an ImageView's drawing to a rounded rectangle whose corner radius comes from getRadius(),
 * rebuilding the clip path from the current size on each draw.
 */
package com.fenrelia.evvorix.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * ImageView drawn inside a rounded rectangle.
 */
public class RoundImageView extends ImageView {
    private final Path clipPath = new Path();
    private final RectF bounds = new RectF();
    /**
     * Four density-independent pixels converted to pixels once at construction; at a density of
     * 2.0 that is 8 px.
     */
    private final float radius;
    private boolean cardViewParent;

    public RoundImageView(Context context) {
        this(context, null);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        radius = 4 * context.getResources().getDisplayMetrics().density;
    }

    /**
     * Inside a card the card rounds the corners, so the image is drawn square.
     */
    public void setCardViewParent(boolean cardViewParent) {
        this.cardViewParent = cardViewParent;
        invalidate();
    }

    /**
     * Subclasses override this to choose another radius; returning 0 makes the clip a plain
     * rectangle.
     */
    protected float getRadius() {
        return cardViewParent ? 0f : radius;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        bounds.set(0, 0, getWidth(), getHeight());
        clipPath.reset();
        clipPath.addRoundRect(bounds, getRadius(), getRadius(), Path.Direction.CW);
        // The canvas state is saved before clipping and restored afterwards, so the clip covers
        // only this view's own drawing.
        int save = canvas.save();
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
    }
}
