/*
 * Shows a clear icon in the right-hand compound drawable slot. Whether it shows is recomputed on
 * every text change, on every focus change, and once at construction, when the view has no focus,
 * so the icon starts hidden.
 */
package com.fenrelia.evvorix.view;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

/**
 * EditText with a clear button at its end, shown while it has focus and text; a tap on the button
 * empties the field.
 */
public class CleanableEditText extends EditText {
    private final Drawable clearDrawable;

    public CleanableEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        clearDrawable = getResources().getDrawable(android.R.drawable.ic_menu_close_clear_cancel);
        int size = (int) getTextSize();
        // The icon is sized to a square as wide as the text size, and its bounds set here also
        // define the touch area.
        clearDrawable.setBounds(0, 0, size, size);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                updateClearButton();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        updateClearButton();
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        updateClearButton();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Index 2 is the right-hand drawable, which is null while the icon is hidden, so taps then
        // go to the EditText as usual.
        Drawable end = getCompoundDrawables()[2];
        if (end != null && event.getAction() == MotionEvent.ACTION_UP
                && event.getX() >= getWidth() - getPaddingRight() - end.getBounds().width()) {
            // Clearing the text fires the watcher, which hides the icon again because the length
            // is now 0.
            setText("");
            return true;
        }
        return super.onTouchEvent(event);
    }

    private void updateClearButton() {
        Drawable[] drawables = getCompoundDrawables();
        boolean show = hasFocus() && length() > 0;
        // The other three compound drawables are passed back unchanged, so only the right-hand
        // slot changes.
        setCompoundDrawables(drawables[0], drawables[1], show ? clearDrawable : null, drawables[3]);
    }
}
