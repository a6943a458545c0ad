package com.fenrelia.evvorix.mvp.contract.choosevideo;

import com.fenrelia.evvorix.base.mvp.BaseContract;

/**
 * Presenter of the video chooser.
 */
public interface ChooseVideoPresenterContract extends BaseContract.Presenter {
}
