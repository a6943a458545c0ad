/*
 * Ignores video size changes; a single shared instance is created in the static initializer and
 * installed on the offline player's IjkVideoView.
 */
package com.fenrelia.evvorix.activity;

import tv.danmaku.ijk.media.player.IMediaPlayer;

final class VideoSizeListener implements IMediaPlayer.OnVideoSizeChangedListener {

    public static final VideoSizeListener INSTANCE;

    public final void onVideoSizeChanged(IMediaPlayer player, int width, int height, int sarNum, int sarDen) {
    }

    VideoSizeListener() {
    }

    static {
        VideoSizeListener instance = new VideoSizeListener();
        INSTANCE = instance;
    }
}
