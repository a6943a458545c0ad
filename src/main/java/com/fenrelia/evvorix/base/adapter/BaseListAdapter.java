/*
 * Thin generic base over BaseQuickAdapter that accepts a list of any ITEM subtype.
 */
package com.fenrelia.evvorix.base.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public abstract class BaseListAdapter<ITEM, HOLDER extends BaseViewHolder> extends BaseQuickAdapter<ITEM, HOLDER> {

    public BaseListAdapter(int layoutResId, List<? extends ITEM> data) {
        // Unchecked cast; a null list is passed through unchanged.
        super(layoutResId, (List<ITEM>) data);
    }
}
