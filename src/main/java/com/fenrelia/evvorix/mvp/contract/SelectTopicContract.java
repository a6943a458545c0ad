package com.fenrelia.evvorix.mvp.contract;

import com.fenrelia.evvorix.base.mvp.BaseContract;

/**
 * Choosing a topic.
 */
public final class SelectTopicContract {

    public interface Presenter extends BaseContract.Presenter {
    }

    public interface View2 {
        /** The view needs nothing from its presenter by default. */
        default void setPresenter(Object presenter) {
        }
    }

    public interface View extends View2 {
    }

    private SelectTopicContract() {
    }
}
