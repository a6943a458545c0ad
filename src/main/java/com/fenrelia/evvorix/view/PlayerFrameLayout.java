/*
 * A frame layout that intercepts every touch event, so its children never receive touches; all of
 * them go to this layout's own onTouchEvent.
 */
package com.fenrelia.evvorix.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.zhy.autolayout.AutoFrameLayout;

public final class PlayerFrameLayout extends AutoFrameLayout {
    public PlayerFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return true;
    }
}
