/*
 * Declares a profile presenter whose view is ChooseVideoView from the choosevideo package, with
 * nothing added.
 */
package com.fenrelia.evvorix.mvp.contract;

import com.fenrelia.evvorix.base.mvp.BaseContract;

/**
 * A profile.
 */
public final class ProfileContract {

    public interface Presenter extends BaseContract.Presenter {
    }

    public interface View extends com.fenrelia.evvorix.mvp.contract.choosevideo.ChooseVideoView {
    }

    private ProfileContract() {
    }
}
