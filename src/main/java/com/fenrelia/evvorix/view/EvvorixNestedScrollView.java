package com.fenrelia.evvorix.view;

import android.content.Context;
import android.support.v4.widget.NestedScrollView;
import android.util.AttributeSet;

/**
 * The app's NestedScrollView, for the scrolling program details.
 */
public class EvvorixNestedScrollView extends NestedScrollView {

    public EvvorixNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
