/*
 * Reserves a line's height below every item and paints a black rectangle in that gap, spanning the
 * list's width between its left and right padding.
 */
package com.fenrelia.evvorix.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.fenrelia.evvorix.utils.DensityUtils;

/**
 * A thin dark line under every row of a list.
 */
public final class BlackDecoration extends RecyclerView.ItemDecoration {
    private final int lineHeight;
    private final Paint paint = new Paint();

    public BlackDecoration(Context context) {
        // The height is at least one pixel: 0.5 dp at density 0.75 rounds to 0, which would leave
        // no visible line.
        lineHeight = Math.max(1, DensityUtils.dp2px(context, 0.5f));
        paint.setColor(Color.BLACK);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.bottom = lineHeight;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // Starts at the child's bottom edge, which is the space getItemOffsets reserved under
            // that child.
            int top = child.getBottom();
            c.drawRect(left, top, right, top + lineHeight, paint);
        }
    }
}
