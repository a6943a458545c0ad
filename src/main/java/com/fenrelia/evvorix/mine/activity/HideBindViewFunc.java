/*
 * An Rx map function that sets each BindView to GONE and passes the same view on. BindAccountAty
 * uses it to reset every slot before filling it.
 */
package com.fenrelia.evvorix.mine.activity;

import android.view.View;

import com.fenrelia.evvorix.mine.view.BindView;

import rx.functions.Func1;

final class HideBindViewFunc<T, R> implements Func1<BindView, BindView> {
    public static final HideBindViewFunc INSTANCE = new HideBindViewFunc();

    /**
     * Returns the argument itself, so later operators work on the same view.
     */
    public final BindView hideView(BindView it) {
        it.setVisibility(View.GONE);
        return it;
    }

    @Override
    public BindView call(BindView it) {
        return hideView(it);
    }

    HideBindViewFunc() {
    }
}
