/*
 * Receives a presenter of any type T through a single setter.
 */
package com.fenrelia.evvorix.base.presenter;

public interface PresenterAware<T> {
    void setPresenter(T presenter);
}
