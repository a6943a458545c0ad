/*
 * Base class for full-width bottom popups that can dim the activity window while shown.
 * showWithDim anchors the popup to the bottom of the activity's content view and, when asked,
 * lowers window alpha to 0.6. The dismiss listener set in the constructor resets alpha to 1.0.
 * Subclasses set their own content view and may call fitHeightToScreen to fill the screen below
 * the top view.
 */
package com.fenrelia.evvorix.popup;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.fenrelia.evvorix.R;

/**
 *
 * 底部弹出窗口，显示时可调暗背景
 */
public class SharePopupWindow extends PopupWindow{

    Activity activity;

    public SharePopupWindow(Activity context) {
        super(context);
        activity = context;
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        setAnimationStyle(R.style.SharePopupAnimation);
        // Being focusable and outside-touchable with a background drawable lets a tap outside, or
        // the back key, dismiss the popup.
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        setOutsideTouchable(true);
        // Restoring alpha on dismiss covers every way the popup closes, including outside taps.
        setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setWindowAlpha(1.0f);

            }
        });
    }

    /**
     * 自适应屏幕高度
     */
    public void fitHeightToScreen() {
        // Takes the first child of the first child of the content view as a top bar. Before layout
        // its height is 0, so the popup gets the full display height.
        View actionBar = ((ViewGroup) ((ViewGroup) activity.getWindow().getDecorView().findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0);
        // Example: a 1920 px display with a 168 px top view gives a popup height of 1752.
        int windowHeight = activity.getResources().getDisplayMetrics().heightPixels - actionBar.getHeight();
        this.setHeight(windowHeight);
    }

    public void setWindowAlpha(float alpha) {
        // Alpha applies to the whole activity window, which is what dims everything behind the
        // popup.
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = alpha;
        activity.getWindow().setAttributes(lp);
    }
    public void showWithDim(boolean shouldDim) {
        ViewGroup rootView = (ViewGroup) activity.getWindow().getDecorView().findViewById(android.R.id.content);
        showAtLocation(rootView, Gravity.BOTTOM, 0, 0);
        // Dimming happens after showing; without it, alpha stays as it was.
        if (shouldDim) {
            setWindowAlpha(0.6f);
        }
    }


}
