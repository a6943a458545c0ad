// Stand-in for FlycoTabLayout (com.flyco.tablayout): a segmented tab strip built from title strings.
package com.flyco.tablayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.flyco.tablayout.listener.OnTabSelectListener;

public class SegmentTabLayout extends FrameLayout {
    private final TabStrip strip;

    public SegmentTabLayout(Context context) {
        this(context, null);
    }

    public SegmentTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SegmentTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        strip = new TabStrip(context);
        addView(strip, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setTabData(String[] titles) {
        // Empty titles yield no tabs; FlycoTabLayout throws on empty titles.
        strip.setTitles(titles, true);
    }

    public void setCurrentTab(int currentTab) {
        strip.setCurrentTab(currentTab);
    }

    public int getCurrentTab() {
        return strip.getCurrentTab();
    }

    public int getTabCount() {
        return strip.getChildCount();
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        strip.setOnTabSelectListener(listener);
    }
}
