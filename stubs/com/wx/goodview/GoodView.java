// Stand-in for GoodView (com.wx.goodview), not served by Maven Central: a popup image that floats up
// from a view and fades out.
package com.wx.goodview;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;

public class GoodView extends PopupWindow {
    private final ImageView imageView;

    public GoodView(Context context) {
        super(context);
        imageView = new ImageView(context);
        setContentView(imageView);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(false);
        setTouchable(false);
        setBackgroundDrawable(null);
    }

    public void setImage(int resId) {
        imageView.setImageResource(resId);
    }

    public void show(View v) {
        if (isShowing() || v.getWindowToken() == null) {
            return;
        }
        int[] location = new int[2];
        v.getLocationOnScreen(location);
        showAtLocation(v, Gravity.NO_GRAVITY, location[0], location[1] - v.getHeight());
        imageView.setAlpha(1f);
        imageView.animate().translationY(-v.getHeight()).alpha(0f).setDuration(800).withEndAction(new Runnable() {
            @Override
            public void run() {
                dismiss();
            }
        }).start();
    }
}
