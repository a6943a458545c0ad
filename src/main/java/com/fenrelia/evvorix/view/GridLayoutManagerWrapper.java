/*
 * Lays out a grid as GridLayoutManager does, but any exception thrown by the layout pass is caught
 * and its stack trace printed instead of reaching the caller.
 */
package com.fenrelia.evvorix.view;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

/**
 * GridLayoutManager whose layout pass survives data changed under it, like
 * LinearLayoutManagerWrapper.
 */
public class GridLayoutManagerWrapper extends GridLayoutManager {

    public GridLayoutManagerWrapper(Context context, int spanCount) {
        super(context, spanCount);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Nothing is retried or reported beyond the printed trace.
        try {
            super.onLayoutChildren(recycler, state);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
