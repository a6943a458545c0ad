/*
 * A loading overlay built from the play_offline_loading layout. Its only behaviour is changing the
 * text of its loadingTip view, either from a string resource id or from a CharSequence, and it
 * never shows or hides itself.
 */
package com.fenrelia.evvorix.view.play;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.fenrelia.evvorix.R;
import com.zhy.autolayout.AutoLinearLayout;

/**
 * 播放时控制缓冲和读取数据视图
 */

public final class PlaybackControlLoading extends AutoLinearLayout {

//    constructor,初始化界面
    public PlaybackControlLoading(Context context) {
        this(context, null);
    }

    public PlaybackControlLoading(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PlaybackControlLoading(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.play_offline_loading, this);
    }

//    设置提示
    public final void setTip(int res) {
        TextView loadingTip = (TextView) findViewById(R.id.loadingTip);
        // TextView.setText(int) resolves res as a string resource, so an unknown id throws
        // Resources.NotFoundException.
        loadingTip.setText(res);

    }

    /**
     * Takes text that is already built, so callers can pass formatted or styled strings.
     */
    public final void setTip(CharSequence tip) {
        ((TextView) findViewById(R.id.loadingTip)).setText(tip);
    }
}
