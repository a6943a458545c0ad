// Stand-in for FlycoTabLayout (com.flyco.tablayout): a tab strip built from CustomTabEntity titles.
package com.flyco.tablayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;

public class CommonTabLayout extends FrameLayout {
    private final TabStrip strip;

    public CommonTabLayout(Context context) {
        this(context, null);
    }

    public CommonTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommonTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        strip = new TabStrip(context);
        addView(strip, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setTabData(ArrayList<CustomTabEntity> tabEntitys) {
        // An empty list yields no tabs and icons go unused; FlycoTabLayout throws on an empty list
        // and shows icons.
        CharSequence[] titles = new CharSequence[tabEntitys.size()];
        for (int i = 0; i < titles.length; i++) {
            titles[i] = tabEntitys.get(i).getTabTitle();
        }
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

    /** A count badge on the tab at position; a dot when num is not above 0. */
    public void showMsg(int position, int num) {
        // The badge is title text here, not FlycoTabLayout's separate badge view.
        strip.setBadge(position, num > 0 ? String.valueOf(num) : "\u2022");
    }

    public void hideMsg(int position) {
        strip.setBadge(position, null);
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        strip.setOnTabSelectListener(listener);
    }
}
