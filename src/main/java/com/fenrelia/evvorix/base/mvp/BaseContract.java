package com.fenrelia.evvorix.base.mvp;

/**
 * The presenter side shared by the contracts of SearchAty, UsableCouponAty and UserInterestAty.
 */
public final class BaseContract {

    public interface Presenter extends com.fenrelia.evvorix.base.view.BaseView {
    }
}
