package com.fenrelia.evvorix.base.mvp.contract;

/**
 * Presenter started once its screen has set up its views and stopped when the screen is destroyed.
 */
public interface BasePresenter {
    default void start() {
    }

    default void stop() {
    }
}
