/*
 * Adapter for the topic selection layout whose rows take String items; bindTopic null-checks the
 * holder and the item but writes nothing into the row.
 */
package com.fenrelia.evvorix.adapter;

import kotlin.jvm.internal.Intrinsics;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenrelia.evvorix.R;
import com.fenrelia.evvorix.base.adapter.BaseListAdapter;

public class TopicAdapter extends BaseListAdapter {
    public TopicAdapter() {
        super(R.layout.item_select_topic, null);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, Object obj) {
        // Items must be Strings; any other type fails this cast.
        bindTopic(baseViewHolder, (String) obj);
    }

    protected void bindTopic(BaseViewHolder baseViewHolder, String str) {
        Intrinsics.checkParameterIsNotNull(baseViewHolder, "helper");
        Intrinsics.checkParameterIsNotNull(str, "item");
    }
}
