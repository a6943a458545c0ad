package com.fenrelia.evvorix.mvp.contract;

import com.fenrelia.evvorix.mvp.contract.msgdesc.MsgDescPresenter;

/**
 * A message's detail page.
 */
public final class MsgDescContract {

    public interface Presenter extends MsgDescPresenter {
    }

    public interface View {
        /** The view needs nothing from its presenter by default. */
        default void setPresenter(Object presenter) {
        }
    }

    public interface MsgDescView extends View {
    }

    private MsgDescContract() {
    }
}
