/*
 * Swipe-to-refresh container whose spinner uses the color_selected color, whichever constructor
 * creates it.
 */
package com.fenrelia.evvorix.view;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;

import com.fenrelia.evvorix.R;

/**
 * 下拉刷新
 */

public class EvvorixSwipeRefreshLayout extends SwipeRefreshLayout {

    public EvvorixSwipeRefreshLayout(Context context) {
        // Delegates with null attributes so the color scheme is set in one place.
        this(context, null);
    }

    public EvvorixSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setColorSchemeResources(R.color.color_selected);
    }
}
