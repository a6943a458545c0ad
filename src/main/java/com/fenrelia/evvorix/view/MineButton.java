/*
 * Compound view of an icon, a label and a notify badge, filled from the MineButton XML attributes;
 * callers toggle the badge with showNotify and hiddenNotify.
 */
package com.fenrelia.evvorix.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenrelia.evvorix.R;
import com.zhy.autolayout.AutoRelativeLayout;

/**
 * 我的页面按钮自定义View
 */

public class MineButton extends AutoRelativeLayout {

    private ImageView mImageView;
    private TextView mTextView;
    private int normalImgRes;
    private ImageView mImageViewNotify;

    public MineButton(Context context) {
        this(context, null);
    }

    public MineButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MineButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // With attachToRoot true, the children are added to this view and inflate returns it, so
        // the lookups below search this button.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_mine_button, this, true);

        mImageView = (ImageView) view.findViewById(com.fenrelia.evvorix.R.id.img);
        mTextView = (TextView) view.findViewById(R.id.text);
        mImageViewNotify = (ImageView) view.findViewById(R.id.img_notify);

        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.MineButton);
        int count = ta.getIndexCount();

        for (int i = 0; i < count; i++) {
            int value = ta.getIndex(i);
            // getIndex gives the position within R.styleable.MineButton. Position 0 is read as the
            // image resource and 1 as the label text; other positions are ignored.
            switch (value) {
                case 0:
                    normalImgRes = ta.getResourceId(value, 0);
                    break;
                case 1:
                    mTextView.setText(ta.getString(value));
                    break;
            }
        }

        // A TypedArray must be recycled once read.
        ta.recycle();

        // If position 0 was never set, normalImgRes is still 0 here.
        mImageView.setImageResource(normalImgRes);
    }

    public void hiddenNotify() {
        mImageViewNotify.setVisibility(GONE);
    }

    public void showNotify() {
        mImageViewNotify.setVisibility(VISIBLE);
    }

}
