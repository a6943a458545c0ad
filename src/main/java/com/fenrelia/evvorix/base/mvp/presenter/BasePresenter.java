package com.fenrelia.evvorix.base.mvp.presenter;

/**
 * Presenter type the fragments and a few activities hand to their base class.
 */
public interface BasePresenter extends com.fenrelia.evvorix.base.mvp.contract.BasePresenter {
}
