/*
 * Defers a fragment's loading until its view exists and it is shown to the user. onViewCreated and
 * setUserVisibleHint set the two flags, loadIfReady runs lazyLoad only when both are true, and
 * hiding the fragment calls onInvisible.
 */
package com.fenrelia.evvorix.base.fragment;

import android.os.Bundle;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import com.trello.rxlifecycle.components.support.RxFragment;

/**
 * Fragment基类
 */
public abstract class BaseFragment extends RxFragment {

    /**
     * View是否已经加载好了
     */
    private boolean viewCreated;

    /**
     * Fragment是否对用户可见
     */
    private boolean userVisible;


    public final void setViewCreated(boolean viewCreated) {
        this.viewCreated = viewCreated;
    }

    public final boolean isViewCreated() {
        return viewCreated;
    }

    public final boolean isUserVisible() {
        return userVisible;
    }

    protected abstract void lazyLoad();

    protected void onInvisible() {
    }

    protected void loadIfReady() {
        // Nothing prevents repeats: each visible hint that arrives after the view exists runs
        // lazyLoad again.
        if (viewCreated && userVisible) {
            lazyLoad();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // No load is attempted here, so a fragment made visible before its view exists waits for a
        // later visible hint or an explicit loadIfReady call.
        viewCreated = true;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (getUserVisibleHint()) {
            userVisible = true;
            loadIfReady();
        } else {
            userVisible = false;
            onInvisible();
        }
    }
}
