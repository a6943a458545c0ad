/*
 * Thin base over BaseMultiItemQuickAdapter for MultiItemEntity items, accepting lists of any ITEM
 * subtype.
 */
package com.fenrelia.evvorix.base.adapter;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public abstract class BaseMultiItemListAdapter<ITEM extends MultiItemEntity, HOLDER extends BaseViewHolder> extends BaseMultiItemQuickAdapter<ITEM, HOLDER> {
    public BaseMultiItemListAdapter(List<? extends ITEM> datas) {
        // The hop through raw List lets the wildcard list be cast to List<ITEM>.
        super((List<ITEM>) (List) datas);
    }
}
