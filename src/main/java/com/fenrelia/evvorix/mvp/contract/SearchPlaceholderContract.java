package com.fenrelia.evvorix.mvp.contract;

import com.fenrelia.evvorix.base.mvp.BaseContract;

/**
 * Selecting a nation.
 */
public final class SearchPlaceholderContract {

    public interface SearchPlaceholderPresenter extends BaseContract.Presenter {
    }

    public interface SearchPlaceholderView {
        /** The view needs nothing from its presenter by default. */
        default void setPresenter(Object presenter) {
        }
    }

    public interface View2 extends SearchPlaceholderView {
    }

    private SearchPlaceholderContract() {
    }
}
