package com.fenrelia.evvorix.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Round image for avatars: a RoundImageView whose corners meet, so it is a circle (or an oval).
 */
public class RoundedImageView extends RoundImageView {

    public RoundedImageView(Context context) {
        this(context, null);
    }

    public RoundedImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundedImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected float getRadius() {
        return Math.min(getWidth(), getHeight()) / 2f;
    }
}
