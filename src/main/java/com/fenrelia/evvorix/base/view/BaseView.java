package com.fenrelia.evvorix.base.view;

/**
 * View接口基类
 */
public interface BaseView {
    /**
     * View contract for showing and hiding a loading indicator.
     */
    void showLoading();
    void hideLoading();
}
