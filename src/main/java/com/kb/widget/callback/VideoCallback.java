package com.kb.widget.callback;

/**
 * Callbacks of {@link com.kb.widget.media.IjkVideoView} that the media player itself does not have.
 */
public class VideoCallback {

    /**
     * Called with the view's new play state (IjkVideoView.STATE_*) each time it changes.
     */
    public interface OnPlayStateChangeListener {
        void onPlayStateChange(int state);
    }

    /**
     * Called about once a second while the video plays.
     */
    public interface OnTimeChangeListener {
        void onTimeChange();
    }
}
