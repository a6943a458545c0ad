/*
 * Calls a load-more listener when a RecyclerView settles at its bottom, unless auto-loading is off
 * or a load is flagged as running. Callers should call setLoading(true) when a load starts and
 * false when it ends. Otherwise every idle event at the bottom fires the listener again.
 */
package com.fenrelia.evvorix.utils;

import android.support.v7.widget.RecyclerView;

public class ScrollLoadHelper {
    private RecyclerView recyclerView;
    private LoadMoreListener loadMoreListener;
    private boolean autoLoadEnabled = true;
    private boolean loading = false;

    public interface LoadMoreListener {
        void onLoadMore();
    }

    public ScrollLoadHelper(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    private boolean isAtBottom(RecyclerView rv) {
        if (rv == null) {
            return false;
        }
        // At the bottom when visible extent plus offset reaches the total range. For example,
        // range 1000, extent 400 and offset 600 counts as the bottom. Content shorter than the
        // view also counts, since offset is 0 and extent covers the range.
        return (rv.computeVerticalScrollExtent() + rv.computeVerticalScrollOffset()) >= rv.computeVerticalScrollRange();
    }

    public void setLoadMoreListener(LoadMoreListener loadMoreListener) {
        this.loadMoreListener = loadMoreListener;
        // Each call registers another scroll listener, and every registered one reads the current
        // loadMoreListener field.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Fires only on the transition to IDLE, so a fling that ends at the bottom
                // triggers once, not on every scroll frame.
                if (autoLoadEnabled && newState == RecyclerView.SCROLL_STATE_IDLE && isAtBottom(ScrollLoadHelper.this.recyclerView) && !loading) {
                    if (ScrollLoadHelper.this.loadMoreListener != null) {
                        ScrollLoadHelper.this.loadMoreListener.onLoadMore();
                    }
                }
            }
        });
    }


    public void setAutoLoadEnabled(boolean autoLoadEnabled) {
        this.autoLoadEnabled = autoLoadEnabled;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }
}
