/*
 * A Button whose constructors all clear the transformation method, so the label is drawn exactly
 * as set, for example never upper-cased by a theme.
 */
package com.fenrelia.evvorix.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

public final class EvvorixButton extends Button {

    public EvvorixButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTransformationMethod(null);
    }

    public EvvorixButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setTransformationMethod(null);
    }

    public EvvorixButton(Context context) {
        // Passing null attributes still runs the two-argument constructor, so this path clears the
        // transformation too.
        this(context, null);
    }

}
