package com.fenrelia.evvorix.mvp.contract.choosevideo;


/**
 * Choosing a video.
 */
public interface ChooseVideoView {
    /** The view needs nothing from its presenter by default. */
    default void setPresenter(Object presenter) {
    }
}
