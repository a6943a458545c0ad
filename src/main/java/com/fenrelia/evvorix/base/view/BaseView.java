package com.fenrelia.evvorix.base.view;

/**
 * View接口基类; the page contracts' presenters extend it, so it is also the presenter type the
 * fragments hand to their base class.
 */
public interface BaseView extends com.fenrelia.evvorix.base.mvp.presenter.BasePresenter {
    /**
     * Starts the presenter once its page has set up its views; the presenters write this as
     * start().
     */
    default void showLoading() {
        start();
    }

    /**
     * Stops the presenter when its page goes away; the presenters write this as stop().
     */
    default void hideLoading() {
        stop();
    }
}
