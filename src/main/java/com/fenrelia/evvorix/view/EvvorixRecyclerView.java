package com.fenrelia.evvorix.view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * RecyclerView that sits inside a scrolling page: it leaves the scrolling to the page.
 */
public class EvvorixRecyclerView extends RecyclerView {

    public EvvorixRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setNestedScrollingEnabled(false);
    }
}
