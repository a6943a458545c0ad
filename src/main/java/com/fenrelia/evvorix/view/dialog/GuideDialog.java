/*
 * Full-screen guide overlay built from a FrameLayout rather than a Dialog. show adds this view,
 * with the given background, to the activity's content frame, and any tap on it removes it again.
 * The context must be an Activity, because both steps cast it to find android.R.id.content.
 */
package com.fenrelia.evvorix.view.dialog;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * 引导弹窗
 */
public class GuideDialog extends FrameLayout {

    public GuideDialog(Context context) {
        this(context, null);
    }

    public GuideDialog(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                removeThis();
            }
        });
    }

    private FrameLayout getDecorView() {
        // android.R.id.content is the FrameLayout that holds the activity's content view, so the
        // overlay is drawn above that content.
        return (FrameLayout) ((Activity) getContext()).findViewById(android.R.id.content);
    }

    public void removeThis() {
        getDecorView().removeView(this);
    }

    /**
     * @param backgroundId 引导页背景
     */
    public void show(int backgroundId) {
        setBackgroundResource(backgroundId);
        getDecorView().addView(this);
    }
}
