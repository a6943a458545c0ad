/*
 * Spreads horizontalSpace evenly over the column gaps of a grid and adds verticalSpace above each
 * row after the first.
 */
package com.fenrelia.evvorix.view;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Gaps in a grid of spanCount columns: horizontalSpace between columns, verticalSpace between rows.
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    private final int horizontalSpace;
    private final int verticalSpace;
    private final int spanCount;

    public SpaceItemDecoration(int horizontalSpace, int verticalSpace, int spanCount) {
        this.horizontalSpace = horizontalSpace;
        this.verticalSpace = verticalSpace;
        this.spanCount = spanCount;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildLayoutPosition(view);
        // A view with no layout position yet gets no offsets.
        if (position < 0) {
            return;
        }
        // Left is c*h/n and right is h-(c+1)*h/n, so two neighbouring cells add up to h; with h 12
        // and 4 columns the cells get 0/9, 3/6, 6/3 and 9/0.
        int column = position % spanCount;
        outRect.left = column * horizontalSpace / spanCount;
        outRect.right = horizontalSpace - (column + 1) * horizontalSpace / spanCount;
        if (position >= spanCount) {
            outRect.top = verticalSpace;
        }
    }
}
