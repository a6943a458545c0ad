package com.kb.widget.listener;

import com.kb.widget.callback.VideoCallback;

/**
 * The player view's callbacks under the names the offline player uses; each is the
 * {@link VideoCallback} listener of the same name.
 */
public class PlayerListeners {

    public interface OnPlayStateChangeListener extends VideoCallback.OnPlayStateChangeListener {
    }

    public interface OnTimeChangeListener extends VideoCallback.OnTimeChangeListener {
    }
}
