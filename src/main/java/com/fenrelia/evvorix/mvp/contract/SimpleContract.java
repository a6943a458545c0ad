package com.fenrelia.evvorix.mvp.contract;

import com.fenrelia.evvorix.base.mvp.BaseContract;

/**
 * A presenter with nothing to show.
 */
public final class SimpleContract {

    public interface SimplePresenterContract extends BaseContract.Presenter {
    }

    public interface SimpleView {
        /** The view needs nothing from its presenter by default. */
        default void setPresenter(Object presenter) {
        }
    }

    private SimpleContract() {
    }
}
