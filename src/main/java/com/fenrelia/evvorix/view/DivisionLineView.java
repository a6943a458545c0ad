package com.fenrelia.evvorix.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.fenrelia.evvorix.R;

/**
 * Divider line between rows, in the light grey the focus colour replaces.
 */
public class DivisionLineView extends View {

    public DivisionLineView(Context context) {
        this(context, null);
    }

    public DivisionLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (getBackground() == null) {
            setBackgroundColor(getResources().getColor(R.color.color_e3e3e3));
        }
    }
}
