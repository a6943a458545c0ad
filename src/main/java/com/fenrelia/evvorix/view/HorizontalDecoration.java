package com.fenrelia.evvorix.view;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class HorizontalDecoration extends RecyclerView.ItemDecoration{

    private int size;
    private int totalSize = -1; // if the view is grid,the value is grid item in one line ;else this value is -1

    public HorizontalDecoration(int size) {
        this.size = size;
    }

    public HorizontalDecoration(int size, int totalSize) {
        this.size = size;
        this.totalSize = totalSize;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int itemPosition = parent.getChildLayoutPosition(view);
        // -1 means the view has no layout position; it keeps zero offsets.
        if (-1 == itemPosition) return;
        // List mode: the first item gets a left gap, and every item gets a right gap of size px.
        if (totalSize == -1) {
            if (itemPosition == 0) {
                outRect.left = size;
            }
        } else {
            // Grid mode: the last item of each row of totalSize gets no right gap. totalSize must
            // not be 0.
            if ((itemPosition+1)%totalSize == 0) return; // the right side
        }

        outRect.right = size;
    }
}
