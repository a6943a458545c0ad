package com.fenrelia.evvorix.mvp.contract.bind;

import com.fenrelia.evvorix.mine.bean.BindBean;
import java.util.List;

/**
 * The bound accounts.
 */
public interface BindContractView {
    /** The view needs nothing from its presenter by default. */
    default void setPresenter(Object presenter) {
    }
    void showBindings(List<BindBean> bindings);
}
