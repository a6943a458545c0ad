/*
 * Builds a horizontal row of back icon, weighted single-line title and a trailing setting button
 * whose icon, text and colour callers can change; the back icon has no listener until one is set.
 */
package com.fenrelia.evvorix.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenrelia.evvorix.R;

/**
 * Title row of a screen: back button, title, and an optional setting button at the end that
 * appears once it has a click listener.
 */
public class TitleView extends LinearLayout {
    private final ImageView backView;
    private final TextView titleView;
    private final TextView settingView;

    public TitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // 12 dp in pixels, the padding on every side of both icons.
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        backView = new ImageView(context);
        backView.setImageResource(R.drawable.icon_back);
        backView.setPadding(padding, padding, padding, padding);
        addView(backView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        titleView = new TextView(context);
        titleView.setGravity(Gravity.CENTER);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        titleView.setSingleLine(true);
        // A weight of 1 with zero width makes the title fill whatever space the two icons leave.
        addView(titleView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        settingView = new TextView(context);
        settingView.setCompoundDrawablesWithIntrinsicBounds(android.R.drawable.ic_menu_add, 0, 0, 0);
        settingView.setPadding(padding, padding, padding, padding);
        // INVISIBLE rather than GONE keeps the button's width reserved, so the title stays in the
        // same place whether or not the button is shown.
        settingView.setVisibility(INVISIBLE);
        addView(settingView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public void setOnBackClickListener(OnClickListener listener) {
        backView.setOnClickListener(listener);
    }

    public void setSettingClickListener(OnClickListener listener) {
        // The button is made visible on every call, even when the listener is null.
        settingView.setVisibility(VISIBLE);
        settingView.setOnClickListener(listener);
    }

    public TextView getSettingView() {
        return settingView;
    }

    public void setSettingText(String text) {
        // Clears the plus icon so that only the text shows.
        settingView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        settingView.setText(text);
    }

    public void setSettingTextColor(int color) {
        // Takes a colour value; setSettingColor takes a resource id and resolves it first.
        settingView.setTextColor(color);
    }

    public void setSettingColor(int colorResId) {
        settingView.setTextColor(getResources().getColor(colorResId));
    }

    public int getTitleVisible() {
        // Returns, and setTitleVisible takes, View visibility constants such as VISIBLE or GONE.
        return titleView.getVisibility();
    }

    public void setTitleVisible(int visibility) {
        titleView.setVisibility(visibility);
    }
}
