/*
 * An edit bar with a select-all checkbox row and a delete button that reports taps to an optional
 * Listener and lets the host push state back. Tapping the row flips the checkbox and then calls
 * selectAll or cancerAll according to the new state; tapping delete calls delete. The host keeps
 * the bar in step with its own selection through checkAll, cancerAll, deleteNum and enableDelete,
 * and setting the view GONE clears both the checkbox and the delete button.
 */
package com.fenrelia.evvorix.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.fenrelia.evvorix.R;
import com.fenrelia.evvorix.utils.NavigationUtils;
import com.zhy.autolayout.AutoLinearLayout;

public final class EvvorixEditView extends AutoLinearLayout {

    /**
     * Optional: every callback site checks for null, so with no listener a tap only toggles the
     * checkbox.
     */
    private Listener listener;

    /**
     * Callbacks run after the checkbox has been toggled, so getCheckAll already returns the new
     * state inside selectAll or cancerAll.
     */
    public interface Listener {

        void selectAll();

        void cancerAll();

        void delete();
    }

    public EvvorixEditView(Context context) {
        // Goes through the two-argument constructor, which inflates the layout and wires both
        // clicks.
        this(context, null);
    }


    public final Listener getListener() {
        return listener;
    }

    public final void setListener(Listener listener) {
        this.listener = listener;
    }

    public EvvorixEditView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        LayoutInflater.from(getContext()).inflate(R.layout.evvorix_edit_view, this);
        ((AutoLinearLayout) findViewById(R.id.selectLayout)).setOnClickListener(new OnClickListener() {
            @Override
            public final void onClick(View view) {
                ImageView itemCheckbox = (ImageView) findViewById(R.id.itemCheckbox);
                ImageView itemCheckbox1 = (ImageView) findViewById(R.id.itemCheckbox);
                // The flip must come before the read below; reading first would run the opposite
                // callback.
                itemCheckbox.setSelected(!itemCheckbox1.isSelected());
                ImageView itemCheckbox2 = (ImageView) findViewById(R.id.itemCheckbox);
                if (itemCheckbox2.isSelected()) {
                    Listener listener = EvvorixEditView.this.getListener();
                    if (listener != null) {
                        listener.selectAll();
                    }
                } else {
                    Listener listener = EvvorixEditView.this.getListener();
                    if (listener != null) {
                        listener.cancerAll();
                    }
                }
            }
        });
        ((EvvorixButton) findViewById(R.id.deleteBtn)).setOnClickListener(new OnClickListener() {
            @Override
            public final void onClick(View view) {
                Listener listener = EvvorixEditView.this.getListener();
                if (listener != null) {
                    listener.delete();
                }
            }
        });
    }

    public final boolean getCheckAll() {
        ImageView itemCheckbox = (ImageView) findViewById(R.id.itemCheckbox);
        return itemCheckbox.isSelected();
    }

    /**
     * Changes only the checkbox and never calls the listener, so the host can set the state
     * without its own callback echoing back.
     */
    public final void checkAll() {
        ImageView itemCheckbox = (ImageView) findViewById(R.id.itemCheckbox);
        itemCheckbox.setSelected(true);
    }

    public final void cancerAll() {
        ImageView itemCheckbox = (ImageView) findViewById(R.id.itemCheckbox);
        itemCheckbox.setSelected(false);
    }

    /**
     * A positive count enables the button and appends it to the label, e.g. 3 gives the delete
     * string followed by "(3)"; zero or a negative count disables it and restores the plain label.
     */
    public final void deleteNum(int num) {
        if (num > 0) {
            EvvorixButton deleteBtn = (EvvorixButton) findViewById(R.id.deleteBtn);
            deleteBtn.setEnabled(true);
            EvvorixButton deleteBtn1 = (EvvorixButton) findViewById(R.id.deleteBtn);
            deleteBtn1.setText(NavigationUtils.getStringById(R.string.delete) + "(" + num + ")");
        } else {
            EvvorixButton deleteBtn2 = (EvvorixButton) findViewById(R.id.deleteBtn);
            deleteBtn2.setEnabled(false);
            EvvorixButton deleteBtn3 = (EvvorixButton) findViewById(R.id.deleteBtn);
            deleteBtn3.setText(NavigationUtils.getStringById(R.string.delete));
        }

    }

    /**
     * Changes only the enabled state, so a count suffix set by deleteNum stays in the label until
     * deleteNum is called again.
     */
    public final void enableDelete(int num) {
        EvvorixButton deleteBtn = (EvvorixButton) findViewById(R.id.deleteBtn);
        deleteBtn.setEnabled(num > 0);
    }

    @Override
    public void setVisibility(int visibility) {
        // Hiding unticks the checkbox and disables delete so the bar reappears unticked with
        // delete disabled; other visibility values pass straight through.
        if (visibility == View.GONE) {
            cancerAll();
            enableDelete(0);
        }
        super.setVisibility(visibility);
    }

    /**
     * Repeats the inflation and click wiring of the two-argument constructor, so any change to the
     * click handling has to be made in both.
     */
    public EvvorixEditView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        LayoutInflater.from(getContext()).inflate(R.layout.evvorix_edit_view, this);
        ((AutoLinearLayout) findViewById(R.id.selectLayout)).setOnClickListener(new OnClickListener() {
            @Override
            public final void onClick(View view) {
                ImageView itemCheckbox = (ImageView) findViewById(R.id.itemCheckbox);
                ImageView itemCheckbox1 = (ImageView) findViewById(R.id.itemCheckbox);
                itemCheckbox.setSelected(!itemCheckbox1.isSelected());
                ImageView itemCheckbox2 = (ImageView) findViewById(R.id.itemCheckbox);
                if (itemCheckbox2.isSelected()) {
                    Listener listener = EvvorixEditView.this.getListener();
                    if (listener != null) {
                        listener.selectAll();
                    }
                } else {
                    Listener listener = EvvorixEditView.this.getListener();
                    if (listener != null) {
                        listener.cancerAll();
                    }
                }
            }
        });
        ((EvvorixButton) findViewById(R.id.deleteBtn)).setOnClickListener(new OnClickListener() {
            @Override
            public final void onClick(View view) {
                Listener listener = EvvorixEditView.this.getListener();
                if (listener != null) {
                    listener.delete();
                }
            }
        });
    }
}
