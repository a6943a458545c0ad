/*
 * A white frame that inflates a layout holding a SegmentTabLayout with id tabLayout and keeps it
 * in step with a ViewPager. setViewPager with titles fills the tabs and wires both directions:
 * tapping a tab moves the pager, and a page selection, whether by swipe or code, highlights the
 * matching tab. Every tab lookup goes through findViewById, so the constructor's inflation must
 * come first.
 */
package com.fenrelia.evvorix.view;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.fenrelia.evvorix.R;
import com.zhy.autolayout.AutoFrameLayout;

/**
 * 设置页面的 TabLayout
 */
public final class SettingTabLayout extends AutoFrameLayout {

    /**
     * setCurrentTab and the pager listeners read this, so it must be set before setCurrentTab is
     * called.
     */
    public ViewPager viewPager;

    public final void setViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
    }

    public final ViewPager getViewPager() {
        return viewPager;
    }

    /**
     * Moves both controls together; the pager's page-selected listener then sets the same tab
     * again, which leaves it unchanged.
     */
    public final void setCurrentTab(int position) {
        SegmentTabLayout tabLayout = (SegmentTabLayout) findViewById(R.id.tabLayout);
        tabLayout.setCurrentTab(position);
        viewPager.setCurrentItem(position);
    }

    /**
     * Each call adds one more page listener to the given pager, and the tab listener replaces any
     * earlier one.
     */
    public final void setViewPager(final ViewPager viewPager, String[] titles) {
        this.viewPager = viewPager;
        ((SegmentTabLayout) findViewById(R.id.tabLayout)).setTabData(titles);
        ((SegmentTabLayout) findViewById(R.id.tabLayout)).setOnTabSelectListener(new OnTabSelectListener() {
            public void onTabReselect(int position) {
            }

            public void onTabSelect(int position) {
                viewPager.setCurrentItem(position);
            }
        });
        // Pager to tabs: without this, swiping pages would leave the old tab highlighted.
        viewPager.addOnPageChangeListener((ViewPager.OnPageChangeListener) new ViewPager.OnPageChangeListener() {
            public void onPageScrollStateChanged(int state) {
            }

            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            public void onPageSelected(int position) {
                SegmentTabLayout tabLayout = (SegmentTabLayout) SettingTabLayout.this.findViewById(R.id.tabLayout);
                tabLayout.setCurrentTab(position);
            }
        });
    }

    /**
     * Attaches layout_evvorix_tab to this view so R.id.tabLayout can be found.
     */
    public SettingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater.from(context).inflate(R.layout.layout_evvorix_tab, this, true);
        setBackgroundColor(Color.WHITE);
    }
}
