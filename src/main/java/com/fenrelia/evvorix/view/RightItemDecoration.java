/*
 * RecyclerView decoration that adds a right gap of the given dp value, converted with
 * DensityUtils.dp2px, after every item except the last. With five items, positions 0 to 3 get the
 * gap and position 4 gets none.
 */
package com.fenrelia.evvorix.view;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.fenrelia.evvorix.utils.DensityUtils;

public final class RightItemDecoration extends RecyclerView.ItemDecoration {
    private final Context content;
    private final int right;

    public RightItemDecoration(Context content, int right) {
        super();
        this.content = content;
        this.right = right;
    }

    public final Context getContent() {
        return content;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int itemPosition = parent.getChildLayoutPosition(view);
        // Only the first item's left offset is set here, and it is set to zero.
        if (itemPosition == 0) {
            outRect.left = 0;
        }
        RecyclerView.Adapter adapter = parent.getAdapter();
        // The item count is read again on each call, so when an item is appended, the item that
        // used to be last gets the gap once it is laid out again.
        if (itemPosition == adapter.getItemCount() - 1) {
            outRect.right = 0;
        } else {
            outRect.right = DensityUtils.dp2px(this.content, this.right);
        }
    }

    public final int getRight() {
        return right;
    }
}
