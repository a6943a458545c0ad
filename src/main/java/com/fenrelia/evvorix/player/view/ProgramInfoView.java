/*
 * Holds a scrollable program info layout and ties it to the shared LiveLoadingUtils indicator and
 * an error toast. resetScrollState shows the loading indicator and returns the scroller to the
 * top, and clearHelperState is the matching call that cancels that indicator.
 */
package com.fenrelia.evvorix.player.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import com.fenrelia.evvorix.R;
import com.fenrelia.evvorix.utils.LiveLoadingUtils;
import com.fenrelia.evvorix.view.EvvorixNestedScrollView;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.HashMap;

public final class ProgramInfoView extends AutoRelativeLayout {
    private HashMap viewCache;

    public ProgramInfoView(Context context) {
        this(context, null);
    }

    public ProgramInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.layout_program_info_view, this, true);
    }

    /**
     * Uses the same id-to-view cache as the detail view: each id is searched once, and later calls
     * return the stored view unless the stored one was null.
     */
    public View findViewCached(int id) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        View view = (View) viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

    /**
     * Scrolling to 0,0 puts the scroller back at its top-left while the loading indicator is
     * shown.
     */
    public final void resetScrollState() {
        Context context = getContext();
        LiveLoadingUtils.INSTANCE.show(context);
        ((EvvorixNestedScrollView) findViewCached(R.id.mScroller)).scrollTo(0, 0);
    }

    public final void clearHelperState() {
        LiveLoadingUtils.INSTANCE.cancel();
    }

    public final void showCheckError() {
        Toast.makeText(getContext(), R.string.check_result_error, Toast.LENGTH_LONG)
                .show();
    }
}
