/*
 * Builds a horizontal row of a back icon and a single-line title that takes the remaining width;
 * by default the back icon finishes the hosting Activity, and setOnBackListener replaces that
 * behaviour.
 */
package com.fenrelia.evvorix.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenrelia.evvorix.R;

/**
 * Title row whose back button closes the screen it sits in.
 */
public class TitleBar extends LinearLayout {
    private final TextView titleView;
    private final ImageView backView;

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // 12 dp in pixels, used as the back icon's padding on every side, which enlarges its touch
        // area.
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        backView = new ImageView(context);
        backView.setImageResource(R.drawable.icon_back);
        backView.setPadding(padding, padding, padding, padding);
        backView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The screen is finished only when the view's context is an Activity; in any other
                // context the tap does nothing.
                if (getContext() instanceof Activity) {
                    ((Activity) getContext()).finish();
                }
            }
        });
        addView(backView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        titleView = new TextView(context);
        titleView.setGravity(Gravity.CENTER);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        titleView.setSingleLine(true);
        // The title's right padding is twice the back icon's padding, which moves the centred text
        // back toward the middle of the row.
        titleView.setPadding(0, 0, backView.getPaddingLeft() * 2, 0);
        addView(titleView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
    }

    public void setOnBackListener(OnClickListener listener) {
        // Replaces the default listener that finishes the Activity.
        backView.setOnClickListener(listener);
    }

    public void setTitle(int resId) {
        titleView.setText(resId);
    }
}
