package com.fenrelia.evvorix.mvp.contract.choosevideo;


/**
 * Choosing a video.
 */
public interface ChooseVideoView {
    void setPresenter(Object presenter);
}
