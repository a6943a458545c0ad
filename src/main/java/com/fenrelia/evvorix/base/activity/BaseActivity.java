/*
 * Base activity that styles the status bar right after super.onCreate by calling initStatusBar;
 * subclasses may override it to pick another color or to call applyWindowStyle for a translucent
 * bar.
 */
package com.fenrelia.evvorix.base.activity;

import android.content.Context;
import android.os.Bundle;

import com.fenrelia.evvorix.base.R;
import com.fenrelia.evvorix.base.statusbar.StatusBarUtil;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import kotlin.Lazy;
import kotlin.LazyKt;

public abstract class BaseActivity extends RxAppCompatActivity {
    /**
     * Resolves to this activity itself and is exposed through getContext.
     */
    private final Lazy<Context> context = LazyKt.lazy(() -> (Context) BaseActivity.this);

    public void initStatusBar() {
        // The default reads the statusBarColor resource; overriding this method replaces the color
        // or the whole styling step.
        setStatusBarColor(getResources().getColor(R.color.statusBarColor));
    }

    public final void setStatusBarColor(int color) {
        // The two-argument form keeps the function's own default alpha.
        StatusBarUtil.INSTANCE.setStatusBarColor(this, color);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initStatusBar();
    }

    public final Context getContext() {
        return this.context.getValue();
    }

    public final void applyWindowStyle() {
        StatusBarUtil.INSTANCE.translucentStatusBar(this);
    }
}
