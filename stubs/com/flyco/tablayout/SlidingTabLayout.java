// Stand-in for FlycoTabLayout (com.flyco.tablayout): a scrolling tab strip bound to a ViewPager.
package com.flyco.tablayout;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

import com.flyco.tablayout.listener.OnTabSelectListener;

public class SlidingTabLayout extends HorizontalScrollView {
    private final TabStrip strip;
    private ViewPager viewPager;

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setFillViewport(true);
        setHorizontalScrollBarEnabled(false);
        strip = new TabStrip(context);
        addView(strip, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        strip.setOnTabClick(new TabStrip.OnTabClick() {
            @Override
            public void onTabClick(int position) {
                if (viewPager != null) {
                    viewPager.setCurrentItem(position);
                } else {
                    setCurrentTab(position);
                }
            }
        });
    }

    /** Tabs take the titles of the pager adapter's pages. */
    public void setViewPager(ViewPager vp) {
        PagerAdapter adapter = vp.getAdapter();
        // A null adapter yields no tabs; FlycoTabLayout throws when the pager or its adapter is
        // null.
        int count = adapter == null ? 0 : adapter.getCount();
        CharSequence[] titles = new CharSequence[count];
        for (int i = 0; i < count; i++) {
            titles[i] = adapter.getPageTitle(i);
        }
        bind(vp, titles);
    }

    public void setViewPager(ViewPager vp, String[] titles) {
        // No check that the titles match the page count, which FlycoTabLayout enforces by
        // throwing.
        bind(vp, titles);
    }

    private void bind(ViewPager vp, CharSequence[] titles) {
        this.viewPager = vp;
        strip.setTitles(titles, false);
        strip.setCurrentTab(vp.getCurrentItem());
        vp.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                setCurrentTab(position);
            }
        });
    }

    public void setCurrentTab(int currentTab) {
        strip.setCurrentTab(currentTab);
        if (viewPager != null && viewPager.getCurrentItem() != currentTab) {
            viewPager.setCurrentItem(currentTab);
        }
        if (currentTab < strip.getChildCount()) {
            smoothScrollTo(strip.getChildAt(currentTab).getLeft(), 0);
        }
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
