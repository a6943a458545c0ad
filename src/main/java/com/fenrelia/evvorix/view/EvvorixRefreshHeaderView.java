/*
 * Provides a pull-to-refresh header through the library's IRefreshHeader callbacks. It inflates a
 * layout with an arrow icon and a loading icon and flips their visibility when refreshing() and
 * reset() are called. complete() and pull() do nothing.
 */
package com.fenrelia.evvorix.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.orhanobut.logger.Logger;
import com.ajguan.library.IRefreshHeader;
import com.ajguan.library.State;
import com.fenrelia.evvorix.R;

/**============================================================
 * FileName  EvvorixRefreshHeaderView
 * ============================================================**/
public class EvvorixRefreshHeaderView extends FrameLayout implements IRefreshHeader {
    public EvvorixRefreshHeaderView(Context context) {
        this(context, null);
    }

    public EvvorixRefreshHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.evvorix_refresh_header, this);
        // Both icons are found once, right after inflation. The callbacks below dereference them,
        // so the layout must contain both ids.
        arrowIcon = findViewById(R.id.arrowIcon);
        loadingIcon = findViewById(R.id.loadingIcon);
    }

    private View arrowIcon;
    private View loadingIcon;

    @Override
    public void onPositionChange(float v, float v1, float mRefreshTriggerDistance, boolean mIsTouch, State mRefreshState) {

        // Crossing the trigger distance from below to at-or-above passes ">>>>up" to Logger.i, and the
        // reverse crossing passes ">>>>down". Both return early when not touching.
        if (v < mRefreshTriggerDistance && v1 >= mRefreshTriggerDistance) {
            Logger.i(">>>>up");
            if (!mIsTouch) return;
        } else if (v > mRefreshTriggerDistance && v1 <= mRefreshTriggerDistance) {
            Logger.i(">>>>down");
            if (!mIsTouch) return;
            State mRefreshState1 = State.PULL;
        }

    }

    @Override
    public void refreshing() {
        // INVISIBLE keeps the arrow's space in the layout, so the header does not change size
        // while the loading icon shows.
        arrowIcon.setVisibility(View.INVISIBLE);
        loadingIcon.setVisibility(View.VISIBLE);
        arrowIcon.clearAnimation();
    }

    @Override
    public void complete() {

    }

    @Override
    public void pull() {

    }

    @Override
    public void reset() {
        // Restores the idle look and stops any animation on both icons, the reverse of
        // refreshing().
        arrowIcon.setVisibility(View.VISIBLE);
        arrowIcon.clearAnimation();
        loadingIcon.setVisibility(View.INVISIBLE);
        loadingIcon.clearAnimation();
    }
}
