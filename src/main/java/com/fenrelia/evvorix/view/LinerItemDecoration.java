/*
 * Spacing decoration that adds topSpace above each item of a vertical list, or leftSpace before
 * each item of a horizontal one, leaving the first item flush.
 */
package com.fenrelia.evvorix.view;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class LinerItemDecoration extends RecyclerView.ItemDecoration {
    private int topSpace = 0;
    private int leftSpace = 0;
    private boolean isVertical = false;

    public LinerItemDecoration(int topSpace,int leftSpace,boolean isVertical) {
        this.topSpace = topSpace;
        this.leftSpace = leftSpace;
        this.isVertical = isVertical;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

        // A view with no layout position gets -1 here, which is not 0, so it still receives the
        // spacing.
        int position = parent.getChildLayoutPosition(view) ;

        // no spacing before the first item
        if (isVertical) {
            if (position != 0)
                outRect.top = topSpace;
        } else {
            if (position != 0)
                outRect.left = leftSpace;
        }

    }
}
