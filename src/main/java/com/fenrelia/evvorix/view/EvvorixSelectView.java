/*
 * Inflates a layout holding an image (img) and a title, then applies the EvvorixSelectView XML
 * attributes to them: a header flag that sets the image size and margin, an image resource, and a
 * title string. The loop visits only the attributes actually set in XML, through getIndexCount and
 * getIndex, so anything unset keeps whatever the inflated layout gives it.
 */
package com.fenrelia.evvorix.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenrelia.evvorix.R;
import com.zhy.autolayout.AutoRelativeLayout;
import com.zhy.autolayout.utils.AutoUtils;

import kotlin.ranges.IntRange;

/**
 * 选中控件
 */
public final class EvvorixSelectView extends AutoRelativeLayout {
    public EvvorixSelectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.layout_view_select, this);

        // Default style attribute and default style resource are both 0, so only values from the
        // XML tag and the theme are read.
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.EvvorixSelectView, 0, 0);

        // IntRange is inclusive at both ends, so the count minus one is the last index; with no
        // attributes set the range is 0..-1 and the loop body never runs.
        for (int position : new IntRange(0, typedArray.getIndexCount() - 1)) {
            int index = typedArray.getIndex(position);

            // Case values are positions in the R.styleable.EvvorixSelectView array, so they must
            // keep its attribute order.
            switch (index) {
                // header style: larger image with a smaller left margin
                case 0:
                    boolean header = typedArray.getBoolean(index, false);
                    // Both branches overwrite width and height, so the 0,0 passed here never
                    // survive.
                    RelativeLayout.LayoutParams header_imgLp = new RelativeLayout.LayoutParams(0, 0);
                    if (header) {
                        // Header on gives 80 by 80 with a left margin of 24, while header off
                        // gives 44 by 44 with a margin of 66, all scaled by AutoUtils.
                        header_imgLp.width = AutoUtils.getPercentWidthSize(80);
                        header_imgLp.height = AutoUtils.getPercentHeightSize(80);
                        header_imgLp.leftMargin = AutoUtils.getPercentWidthSize(24);
                    } else {
                        header_imgLp.width = AutoUtils.getPercentWidthSize(44);
                        header_imgLp.height = AutoUtils.getPercentHeightSize(44);
                        header_imgLp.leftMargin = AutoUtils.getPercentWidthSize(66);
                    }
                    // A fresh LayoutParams replaces the one from the inflated layout, so vertical
                    // centering must be added here again.
                    header_imgLp.addRule(RelativeLayout.CENTER_VERTICAL);
                    ImageView header_imgImageView = findViewById(R.id.img);
                    header_imgImageView.setLayoutParams(header_imgLp);
                    break;
                // image resource
                case 1:
                    int resourceId = typedArray.getResourceId(index, 0);
                    ImageView imageView = findViewById(R.id.img);
                    imageView.setImageResource(resourceId);
                    break;
                // title text
                case 2:
                    String title = typedArray.getString(index);
                    TextView titleTextView = findViewById(R.id.title);
                    titleTextView.setText(title);
                    break;
            }

        }

        // Recycling releases the array, so no attribute may be read after this call.
        typedArray.recycle();
    }
}
