package com.fenrelia.evvorix.mvp.contract;

import com.fenrelia.evvorix.base.mvp.BaseContract;

/**
 * The user-policy page.
 */
public final class PlaceholderContract {

    public interface Presenter extends BaseContract.Presenter {
    }

    public interface UserPolicyView {
        /** The view needs nothing from its presenter by default. */
        default void setPresenter(Object presenter) {
        }
    }

    private PlaceholderContract() {
    }
}
