/*
 * Auto-playing pager: each constructor ends in init, which sets a 4-second interval, a custom hint
 * dot view and scaled hint padding. loadId is a caller-owned tag stored on the view; it starts at
 * -100 and is never read inside this class. CustomColorHintView supplies the dot drawables for the
 * current page and for the others.
 */
package com.fenrelia.evvorix.view.banner;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.jude.rollviewpager.RollPagerView;
import com.jude.rollviewpager.hintview.ShapeHintView;
import com.fenrelia.evvorix.R;
import com.zhy.autolayout.utils.AutoUtils;

public class LoopBannerView extends RollPagerView {

    /**
     * Stays -100 until setLoadId is called, so callers can tell an untouched view apart.
     */
    private int loadId = -100;

    public LoopBannerView(Context context) {
        super(context);
        init();
    }

    public LoopBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public LoopBannerView(Context context, AttributeSet attrs, int hintExpression) {
        super(context, attrs, hintExpression);
        init();
    }

    private void init() {
        // The delay is in milliseconds, so each page stays for 4 seconds before the pager
        // advances.
        setPlayDelay(4000);
        setHintView(new CustomColorHintView(getContext()));
        //位置跟图一致就行，只需要改颜色

        setHintPadding(0, 0, AutoUtils.getPercentWidthSize(24), AutoUtils.getPercentHeightSize(16));
    }

    public int getLoadId() {
        return loadId;
    }

    public void setLoadId(int loadId) {
        this.loadId = loadId;
    }

    /**
     * Keeps ShapeHintView's layout of the dots and only swaps their drawables: makeFocusDrawable
     * for the current page, makeNormalDrawable for every other page.
     */
    static class CustomColorHintView extends ShapeHintView {

        public CustomColorHintView(Context context) {
            super(context);
        }

        @Override
        public Drawable makeFocusDrawable() {
            return getResources().getDrawable(R.drawable.banner_radius_select);
        }

        @Override
        public Drawable makeNormalDrawable() {
            return getResources().getDrawable(R.drawable.banner_radius_normal);
        }
    }
}
