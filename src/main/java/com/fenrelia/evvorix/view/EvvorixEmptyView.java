/*
 * Holds a ProgressBar and a TextView, and changeType sets both from one Type. The spinner shows
 * only for LOADING, while textOf picks the line, with the loading text as the default. The stored
 * type also controls clicks: only NO_WIFI with a listener set triggers a reload. Both constructors
 * end in the LOADING state unless a Type is passed.
 */
package com.fenrelia.evvorix.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.fenrelia.evvorix.R;

/**
 * Stands in for a list while it has nothing to show: a spinner while loading, otherwise a line
 * telling why. In the NO_WIFI state a tap asks the ReloadListener to load again.
 */
public class EvvorixEmptyView extends LinearLayout {

    public enum Type {
        LOADING, NO_WIFI, NO_CONTENT, NO_COUPON, NO_LIVE_ORDER, NO_MSG, NO_ORDER
    }

    public interface ReloadListener {
        void onClick();
    }

    private final ProgressBar progressBar;
    private final TextView textView;
    private Type type;
    private ReloadListener reloadListener;

    public EvvorixEmptyView(Context context, Type type) {
        // The cast chooses the AttributeSet constructor, because a bare null would match both
        // two-argument constructors; that constructor sets LOADING first, and the given type then
        // replaces it.
        this(context, (AttributeSet) null);
        changeType(type);
    }

    public EvvorixEmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        // Fills the parent by default; a parent that adds the view with its own LayoutParams
        // replaces these.
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        progressBar = new ProgressBar(context);
        addView(progressBar, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        textView = new TextView(context);
        textView.setGravity(Gravity.CENTER);
        addView(textView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any other state, or a missing listener, makes the tap do nothing.
                if (EvvorixEmptyView.this.type == Type.NO_WIFI && reloadListener != null) {
                    // Switching to LOADING before the callback means a second tap no longer finds
                    // NO_WIFI, so it cannot start a second reload.
                    changeType(Type.LOADING);
                    reloadListener.onClick();
                }
            }
        });
        changeType(Type.LOADING);
    }

    public void changeType(Type type) {
        this.type = type;
        progressBar.setVisibility(type == Type.LOADING ? VISIBLE : GONE);
        textView.setText(textOf(type));
    }

    public Type getType() {
        return type;
    }

    public void setReloadListener(ReloadListener reloadListener) {
        this.reloadListener = reloadListener;
    }

    /**
     * LOADING falls to the default, so while loading the spinner and the loading text show
     * together.
     */
    private static int textOf(Type type) {
        switch (type) {
            case NO_WIFI:
                return R.string.empty_no_wifi;
            case NO_CONTENT:
                return R.string.empty_no_content;
            case NO_COUPON:
                return R.string.no_coupon;
            case NO_LIVE_ORDER:
                return R.string.empty_no_live_order;
            case NO_MSG:
                return R.string.no_get_msg;
            case NO_ORDER:
                return R.string.empty_no_order;
            default:
                return R.string.loading;
        }
    }
}
