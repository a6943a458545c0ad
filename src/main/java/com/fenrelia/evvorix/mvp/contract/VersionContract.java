package com.fenrelia.evvorix.mvp.contract;

import com.fenrelia.evvorix.base.mvp.BaseContract;

/**
 * The app version on the about page.
 */
public final class VersionContract {

    public interface Presenter extends BaseContract.Presenter {
    }

    public interface View {
        /** The view needs nothing from its presenter by default. */
        default void setPresenter(Object presenter) {
        }
        void showVersion(String version);
    }

    public interface VersionView extends View {
    }

    private VersionContract() {
    }
}
