/*
 * Adds a selection mode to a list adapter. setNewData keeps one selected flag per item, and
 * convert shows or hides each row's checkbox and wires its click. Outside the mode a click calls
 * onItemClick and the listener; inside it, the click flips that row's flag. Subclasses supply the
 * checkbox drawing and the real deletion.
 */
package com.fenrelia.evvorix.base.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public abstract class SelectableListAdapter<ITEM, HOLDER extends BaseViewHolder> extends BaseListAdapter<ITEM, HOLDER> {

    private OnItemSelectedListener<? super ITEM> listener;

    private boolean selectionMode;

    /**
     * This is the same list reference handed to super.setNewData; deleteSelected removes entries
     * from it by index.
     */
    private List<ITEM> items;

    /**
     * Index i holds whether item i is selected, so its size must track items; setNewData and
     * deleteSelected keep the two aligned.
     */
    private List<Boolean> selectedStates = (List) (new ArrayList());

    public SelectableListAdapter(int layoutResId) {
        super(layoutResId, null);
    }

    protected abstract void hideCheckBox(HOLDER holder);

    protected abstract void showCheckBox(HOLDER holder);

    protected abstract void deleteItem(ITEM item);

    protected abstract void setCheckBoxSelected(HOLDER helper, boolean selected);

    private final void setSelectionMode(boolean value) {
        // Every bound row is redrawn so convert shows or hides its checkbox for the new mode.
        this.selectionMode = value;
        this.notifyDataSetChanged();
    }

    public final void enterSelectionMode() {
        setSelectionMode(true);
    }

    public final void exitSelectionMode() {
        setSelectionMode(false);
    }

    public final void setListener(OnItemSelectedListener<? super ITEM> listener) {
        this.listener = listener;
    }

    public void onItemClick(ITEM item, int position) {
    }

    // Selects every item if any is unselected, otherwise clears all selections
    public final void toggleSelectAll() {
        // Example: flags [true, false] contain false, so both become true; [true, true] both
        // become false; an empty list stays empty.
        boolean hasUnselected = this.selectedStates.contains(false);
        int size = this.selectedStates.size();

        for (int i = 0; i < size; ++i) {
            this.selectedStates.set(i, hasUnselected);
        }

        this.notifyDataSetChanged();
    }

    public final void deleteSelected() {
        // Walk backwards so removals do not shift the indices still to visit
        for (int i = this.selectedStates.size() - 1; i >= 0; --i) {
            if (this.selectedStates.get(i)) {
                // A null items list or a null entry at a selected index ends in
                // NullPointerException before deleteItem runs.
                ITEM item = this.items == null ? null : this.items.get(i);
                if (item == null) {
                    throw new NullPointerException();
                }

                // The subclass deletion runs first, then the item and its flag are removed at the
                // same index.
                this.deleteItem(item);
                if (this.items != null) {
                    this.items.remove(i);
                }
                this.selectedStates.remove(i);
            }
        }

        this.notifyDataSetChanged();
    }

    protected final List<Boolean> getSelectedStates() {
        return this.selectedStates;
    }

    @Override
    public void setNewData(List<ITEM> data) {
        this.items = data;
        this.selectedStates.clear();
        // One false flag is added per item, so a fresh list starts fully unselected; null or empty
        // data leaves no flags.
        if (data != null && !data.isEmpty()) {
            int size = data.size();
            for (int j = 0; j < size; ++j) {
                this.selectedStates.add(false);
            }
        }

        super.setNewData(data);
    }

    public final OnItemSelectedListener<ITEM> getListener() {
        return (OnItemSelectedListener<ITEM>) this.listener;
    }

    @Override
    protected void convert(HOLDER helper, ITEM item) {
        if (selectionMode) {
            showCheckBox(helper);
        } else {
            hideCheckBox(helper);
            // Rebinding outside selection mode clears this row's flag, so leaving the mode drops
            // earlier picks for redrawn rows.
            selectedStates.set(helper.getAdapterPosition(), false);
        }

        helper.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                if (!SelectableListAdapter.this.selectionMode) {
                    // The position is read from the holder at click time, not captured at bind
                    // time, so it reflects moves since binding.
                    SelectableListAdapter.this.onItemClick(item, helper.getAdapterPosition());
                    OnItemSelectedListener<ITEM> itemListener = SelectableListAdapter.this.getListener();
                    if (itemListener != null) {
                        itemListener.onItemSelected(item);
                    }
                } else {
                    if (SelectableListAdapter.this.getSelectedStates().get(helper.getAdapterPosition())) {
                        SelectableListAdapter.this.setCheckBoxSelected(helper, false);
                    } else {
                        SelectableListAdapter.this.setCheckBoxSelected(helper, true);
                    }


                    SelectableListAdapter.this.getSelectedStates().set(helper.getAdapterPosition(), !SelectableListAdapter.this.getSelectedStates().get(helper.getAdapterPosition()));
                }
            }
        });
    }

    public interface OnItemSelectedListener<ITEM> {
        void onItemSelected(ITEM item);
    }

}
