/*
 * Adds a fixed bottom offset to items. An itemCount of -1, which the one-argument constructor
 * passes, means every item gets the offset.
 */
package com.fenrelia.evvorix.view;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Space under each item. With an item count, the last of those items gets none.
 */
public class BottomDecoration extends RecyclerView.ItemDecoration {
    private final int bottom;
    private final int itemCount;

    public BottomDecoration(int bottom) {
        this(bottom, -1);
    }

    public BottomDecoration(int bottom, int itemCount) {
        this.bottom = bottom;
        this.itemCount = itemCount;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildLayoutPosition(view);
        // With an itemCount of 5, the item at layout position 4 gets no space and every other item
        // does.
        if (itemCount < 0 || position != itemCount - 1) {
            outRect.bottom = bottom;
        }
    }
}
