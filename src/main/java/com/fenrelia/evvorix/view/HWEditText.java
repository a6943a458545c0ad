/*
 * An AppCompatEditText that reads a cursor drawable resource from its HWEditText styleable and,
 * when one is given, writes it by reflection into TextView's private mCursorDrawableRes field.
 * Without the attribute, the default cursor is kept.
 */
package com.fenrelia.evvorix.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;
import android.widget.TextView;

import com.fenrelia.evvorix.R;

import java.lang.reflect.Field;

public final class HWEditText extends AppCompatEditText {

    public HWEditText(Context context) {
        this(context, null);
    }

    public HWEditText(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        modifyCursorDrawable(context, attributeSet);
    }

    public HWEditText(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        modifyCursorDrawable(context, attributeSet);
    }

    private final void modifyCursorDrawable(Context context, AttributeSet attributeSet) {
        TypedArray obtainStyledAttrs = context.obtainStyledAttributes(attributeSet, R.styleable.HWEditText);
        // Index 0 is the first attribute of the HWEditText styleable; a result of 0 means the
        // attribute is unset.
        int resourceId = obtainStyledAttrs.getResourceId(0, 0);
        if (resourceId != 0) {
            // If the field is missing or not accessible on the running platform, the stack trace
            // is printed and the default cursor stays.
            try {
                Field setCursor = TextView.class.getDeclaredField("mCursorDrawableRes");
                setCursor.setAccessible(true);
                setCursor.set(HWEditText.this, Integer.valueOf(resourceId));
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (NoSuchFieldException e) {
                e.printStackTrace();
            }
        }
        // Reached on both the set and unset paths, so the TypedArray is always returned after the
        // lookup.
        obtainStyledAttrs.recycle();
    }

}
