/*
 * Adds a fixed top offset in pixels to a RecyclerView's items, spacing the rows apart.
 */
package com.fenrelia.evvorix.view;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Space above every item but the first.
 */
public class TopDecoration extends RecyclerView.ItemDecoration {
    private final int top;

    public TopDecoration(int top) {
        this.top = top;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Only layout position 0 is skipped; a view without a position yet (-1) also gets the
        // offset.
        if (parent.getChildLayoutPosition(view) != 0) {
            outRect.top = top;
        }
    }
}
