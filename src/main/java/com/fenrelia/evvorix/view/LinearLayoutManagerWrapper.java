/*
 * Linear layout manager whose vertical scrolling can be switched off at runtime through a flag,
 * and whose child layout pass logs exceptions instead of throwing them.
 */
package com.fenrelia.evvorix.view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * LinearLayoutManager whose vertical scrolling can be turned off
 */

public class LinearLayoutManagerWrapper extends LinearLayoutManager {
    private boolean isScrollEnabled = true;


    public LinearLayoutManagerWrapper(Context context) {
        super(context);
    }

    public LinearLayoutManagerWrapper(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    public LinearLayoutManagerWrapper(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public boolean canScrollVertically() {
        // The flag can only take scrolling away; horizontal scrolling is left untouched.
        return isScrollEnabled && super.canScrollVertically();
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            // Any exception thrown while laying out children is printed and dropped, so the pass
            // ends with whatever the superclass had done by then.
            super.onLayoutChildren(recycler, state);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setScrollEnabled(boolean isScrollEnabled){
        this.isScrollEnabled = isScrollEnabled;
    }
}
