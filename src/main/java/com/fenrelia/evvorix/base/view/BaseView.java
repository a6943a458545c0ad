package com.fenrelia.evvorix.base.view;

/**
 * View接口基类; the page contracts' presenters extend it, so it is also the presenter type the
 * fragments hand to their base class.
 */
public interface BaseView extends com.fenrelia.evvorix.base.mvp.presenter.BasePresenter {
    /**
     * View contract for showing and hiding a loading indicator.
     */
    void showLoading();
    void hideLoading();
}
