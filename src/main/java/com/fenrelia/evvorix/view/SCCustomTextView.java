/*
 * A text view built on AppCompatTextView whose three constructors each run the superclass
 * constructor first and then call loadTypeface, so every way of creating it, in code or from a
 * layout, goes through that step.
 */
package com.fenrelia.evvorix.view;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

public class SCCustomTextView extends AppCompatTextView {

    public SCCustomTextView(Context context) {
        super(context);
        loadTypeface();
    }

    public SCCustomTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        loadTypeface();
    }

    public SCCustomTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        loadTypeface();
    }

    private void loadTypeface() {

    }

}
