/*
 * Defines the view and presenter interfaces for a message center. The view exposes messages by
 * position, their count, its adapter and item listener, and can clear or show messages or an empty
 * state. The presenter handles item clicks and checks, select-all, edit mode, deleting checked
 * items, marking all read, and page start and end.
 */
package com.fenrelia.evvorix.mvp.contract.page;

import com.fenrelia.evvorix.activity.MsgCenterAty;
import com.fenrelia.evvorix.adapter.UserInfoAdapter;
import com.fenrelia.evvorix.base.presenter.PresenterAware;
import com.fenrelia.evvorix.base.view.BaseView;
import com.fenrelia.evvorix.db.UmengPush;

import java.util.List;

public final class  MsgCenterContract{

    public interface MsgCenterView extends PresenterAware<MsgCenterPresenter>{

        UmengPush getMessage(int position);

        /**
         * Returns the ItemActions listener defined in MsgCenterAty, letting the presenter reach
         * the screen's item callbacks.
         */
        MsgCenterAty.ItemActions getListener();

        void clearMessages();

        int getMessageCount();

        void showMessages(List<? extends UmengPush> line);

        void showEmpty();

        UserInfoAdapter getMessageAdapter();

    }

    /**
     * Positions passed to onItemClick and onItemChecked match those used by the view's getMessage.
     */
    public interface MsgCenterPresenter extends BaseView{
        void onItemClick(int position);

        void selectAll(boolean selected);

        void onItemChecked(boolean selected, int position);

        void setEditMode(boolean isInEditMode);

        void deleteChecked();

        void markAllRead();

        /**
         * onPageStart and onPageEnd are paired calls around the screen being shown.
         */
        void onPageStart();

        void onPageEnd();
    }
}
