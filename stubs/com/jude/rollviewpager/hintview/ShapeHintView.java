// Stand-in for Jude RollViewPager (com.jude.rollviewpager): a row of dots, one per page, from two drawables.
package com.jude.rollviewpager.hintview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.jude.rollviewpager.HintView;

public abstract class ShapeHintView extends LinearLayout implements HintView {
    private ImageView[] dots = new ImageView[0];
    private Drawable focusDrawable;
    private Drawable normalDrawable;
    private int current = -1;

    public ShapeHintView(Context context) {
        super(context);
    }

    public ShapeHintView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public abstract Drawable makeFocusDrawable();

    public abstract Drawable makeNormalDrawable();

    @Override
    public void initView(int length, int gravity) {
        removeAllViews();
        setOrientation(HORIZONTAL);
        setGravity(gravity | Gravity.CENTER_VERTICAL);
        focusDrawable = makeFocusDrawable();
        normalDrawable = makeNormalDrawable();
        dots = new ImageView[length];
        int margin = (int) (4 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < length; i++) {
            dots[i] = new ImageView(getContext());
            LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            lp.setMargins(margin, 0, margin, 0);
            dots[i].setImageDrawable(normalDrawable);
            addView(dots[i], lp);
        }
        current = -1;
        setCurrent(0);
    }

    @Override
    public void setCurrent(int current) {
        if (current < 0 || current >= dots.length) {
            return;
        }
        if (this.current >= 0 && this.current < dots.length) {
            dots[this.current].setImageDrawable(normalDrawable);
        }
        dots[current].setImageDrawable(focusDrawable);
        this.current = current;
    }
}
