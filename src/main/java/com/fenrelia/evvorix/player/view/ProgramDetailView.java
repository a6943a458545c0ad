/*
 * Shows a program's description in an inflated detail layout, filled from ProgramInfoEvent posts
 * on the default EventBus. The view subscribes when attached to a window and unsubscribes when
 * detached, so events reach it only while it is attached. Lookups of its child text view go
 * through a per-instance id cache.
 */
package com.fenrelia.evvorix.player.view;

import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.fenrelia.evvorix.R;
import com.fenrelia.evvorix.bean.event.ProgramInfoEvent;
import com.fenrelia.evvorix.utils.NavigationUtils;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import swl.com.requestframe.cyhd.response.AssetData;

/**
 * 详情界面--迷你界面
 */

public final class ProgramDetailView extends AutoRelativeLayout {
    private HashMap viewCache;

    public ProgramDetailView(Context context) {
        this(context, null);
    }

    public ProgramDetailView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflating with attachToRoot true makes the layout's views children of this view, which
        // findViewById then searches.
        LayoutInflater.from(context).inflate(R.layout.layout_detail_info_view, this, true);
    }

    /**
     * Looks up a child by id once and keeps it in a map keyed by the boxed id. A null result is
     * stored too, but because the check is on null, that id is searched again on the next call.
     */
    public View findViewCached(int id) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        View view = (View) viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

    /**
     * The default thread mode runs this on the posting thread, so events must be posted from the
     * main thread for setText to be valid. A description that NavigationUtils.isNotEmpty rejects
     * shows the unknown-info string instead.
     */
    @Subscribe
    public final void handleProgramInfo(ProgramInfoEvent event) {
        AssetData data = event.getData();
        if (NavigationUtils.isNotEmpty(data.getDescription())) {
            TextView textView = (TextView) findViewCached(R.id.mTextDetail);
            textView.setText(data.getDescription());
        } else {
            TextView textView =(TextView)findViewCached(R.id.mTextDetail);
            textView.setText(NavigationUtils.getStringById(R.string.unkownInfo));
        }
    }
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The guard skips unregistering when this view is not currently registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
