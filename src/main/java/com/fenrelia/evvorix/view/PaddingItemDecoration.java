/*
 * Sets horizontal gaps between a RecyclerView's items from one pixel value computed at
 * construction.
 */
package com.fenrelia.evvorix.view;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.fenrelia.evvorix.utils.DensityUtils;

/**
 * Gap of paddingDp between the items of a horizontal list, and optionally before the first and
 * after the last one.
 */
public class PaddingItemDecoration extends RecyclerView.ItemDecoration {
    private final int padding;
    private final boolean paddingFirst;
    private final boolean paddingLast;

    public PaddingItemDecoration(Context context, int paddingDp, boolean paddingFirst, boolean paddingLast) {
        this.padding = DensityUtils.dp2px(context, paddingDp);
        this.paddingFirst = paddingFirst;
        this.paddingLast = paddingLast;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildLayoutPosition(view);
        // Every item but position 0 gets the gap on its left, so it falls between neighbours;
        // paddingFirst adds it before item 0 as well.
        if (position != 0 || paddingFirst) {
            outRect.left = padding;
        }
        RecyclerView.Adapter adapter = parent.getAdapter();
        // Only the last adapter position gets a right gap, and no item does while the adapter is
        // null; with 5 items and paddingLast, item 4 gets both gaps.
        if (paddingLast && adapter != null && position == adapter.getItemCount() - 1) {
            outRect.right = padding;
        }
    }
}
