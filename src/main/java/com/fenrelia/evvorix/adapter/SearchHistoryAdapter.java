/*
 * List adapter for search history entries: each item is a String that bindKey writes as it is into
 * tv_history_title.
 */
package com.fenrelia.evvorix.adapter;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenrelia.evvorix.R;
import com.fenrelia.evvorix.base.adapter.BaseListAdapter;

public final class SearchHistoryAdapter extends BaseListAdapter {
    /**
     * Null-checked at construction and held for the adapter's lifetime.
     */
    private final Context context;

    public SearchHistoryAdapter(Context context) {
        super(R.layout.adapter_search_history_item, null);
        Intrinsics.checkParameterIsNotNull(context, "context");
        this.context = context;
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, Object obj) {
        // Items must be Strings; any other type fails this cast with ClassCastException.
        bindKey(baseViewHolder, (String) obj);
    }

    protected void bindKey(BaseViewHolder baseViewHolder, String str) {
        Intrinsics.checkParameterIsNotNull(baseViewHolder, "helper");
        Intrinsics.checkParameterIsNotNull(str, "item");
        baseViewHolder.setText(R.id.tv_history_title, (CharSequence) str);
    }
}
