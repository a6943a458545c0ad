/*
 * Declares the bound-accounts presenter and a view that extends BindContractView, adding a typed
 * setPresenter and showBindInfo for a list of BindBean entries.
 */
package com.fenrelia.evvorix.mvp.contract;

import com.fenrelia.evvorix.base.mvp.BaseContract;
import com.fenrelia.evvorix.mine.bean.BindBean;
import com.fenrelia.evvorix.mvp.contract.bind.BindContractView;
import java.util.List;

/**
 * The bound accounts.
 */
public final class BindContract {

    public interface Presenter extends BaseContract.Presenter {
    }

    public interface View extends BindContractView {
        void setPresenter(Presenter presenter);
        void showBindInfo(List<BindBean> info);
    }

    private BindContract() {
    }
}
