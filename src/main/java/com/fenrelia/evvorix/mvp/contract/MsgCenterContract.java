/*
 * Declares the message-centre presenter and a view for two tabs of messages, with per-position
 * show and hide calls, check-all, deletion and a read-all count.
 */
package com.fenrelia.evvorix.mvp.contract;

import com.fenrelia.evvorix.base.mvp.BaseContract;
import com.flyco.tablayout.listener.CustomTabEntity;
import java.util.ArrayList;

/**
 * The message centre: two tabs of messages with read and delete actions.
 */
public final class MsgCenterContract {

    public interface Presenter extends BaseContract.Presenter {
    }

    public interface View {
        void setPresenter(Presenter presenter);
        void setTabData(ArrayList<CustomTabEntity> titles);
        void showFirstTabMsg(int position);
        void hideFirstTabMsg(int position);
        void showSecondTabMsg(int position);
        /**
         * Unlike the other three tab calls, hideSecondTabMsg takes no position.
         */
        void hideSecondTabMsg();
        void checkAll(boolean checked);
        void deleteItem(int position);
        void deleteAll();
        void setReadAllVisible(int count);
    }

    /**
     * MsgCenterView adds nothing to View.
     */
    public interface MsgCenterView extends View {
    }

    private MsgCenterContract() {
    }
}
