// Stand-in for FlycoTabLayout (com.flyco.tablayout): the row of tab titles the three tab layouts share.
package com.flyco.tablayout;

import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.tablayout.listener.OnTabSelectListener;

final class TabStrip extends LinearLayout {
    interface OnTabClick {
        void onTabClick(int position);
    }

    private int currentTab;
    private CharSequence[] titles = new CharSequence[0];
    private OnTabSelectListener listener;
    private OnTabClick onTabClick;

    TabStrip(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
    }

    void setTitles(CharSequence[] titles, boolean fillWidth) {
        removeAllViews();
        this.titles = titles;
        for (int i = 0; i < titles.length; i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(titles[i]);
            tab.setGravity(Gravity.CENTER);
            int pad = (int) (10 * getResources().getDisplayMetrics().density);
            tab.setPadding(pad, pad / 2, pad, pad / 2);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (position == currentTab) {
                        if (listener != null) {
                            listener.onTabReselect(position);
                        }
                        return;
                    }
                    if (onTabClick != null) {
                        onTabClick.onTabClick(position);
                    } else {
                        setCurrentTab(position);
                    }
                    if (listener != null) {
                        listener.onTabSelect(position);
                    }
                }
            });
            LayoutParams lp = fillWidth
                    ? new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f)
                    : new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
            addView(tab, lp);
        }
        if (currentTab >= titles.length) {
            currentTab = 0;
        }
        updateTabs();
    }

    void setCurrentTab(int currentTab) {
        this.currentTab = currentTab;
        updateTabs();
    }

    /** Shows badge after the title of the tab at position; null shows the title alone. */
    void setBadge(int position, String badge) {
        if (position < 0 || position >= getChildCount()) {
            return;
        }
        TextView tab = (TextView) getChildAt(position);
        tab.setText(badge == null ? titles[position] : titles[position] + " " + badge);
    }

    int getCurrentTab() {
        return currentTab;
    }

    void setOnTabSelectListener(OnTabSelectListener listener) {
        this.listener = listener;
    }

    void setOnTabClick(OnTabClick onTabClick) {
        this.onTabClick = onTabClick;
    }

    private void updateTabs() {
        for (int i = 0; i < getChildCount(); i++) {
            TextView tab = (TextView) getChildAt(i);
            boolean selected = i == currentTab;
            tab.setSelected(selected);
            tab.setTypeface(null, selected ? Typeface.BOLD : Typeface.NORMAL);
            tab.setAlpha(selected ? 1f : 0.6f);
        }
    }
}
