package com.fenrelia.evvorix.view;

import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.fenrelia.evvorix.R;

/**
 * Footer the lists show while the next page loads, when it failed, and at the end.
 */
public final class RecyclerLoadMoreView extends LoadMoreView {

    @Override
    public int getLayoutId() {
        return R.layout.view_recycler_load_more;
    }

    @Override
    protected int getLoadingViewId() {
        return R.id.load_more_loading_view;
    }

    @Override
    protected int getLoadFailViewId() {
        return R.id.load_more_load_fail_view;
    }

    @Override
    protected int getLoadEndViewId() {
        return R.id.load_more_load_end_view;
    }
}
