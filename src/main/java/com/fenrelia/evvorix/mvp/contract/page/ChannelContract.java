/*
 * Defines the view and presenter interfaces for a channel list screen. The view reports its
 * channel count and title, and is told to show channels, a refreshing state, an empty state or to
 * hide loading.
 */
package com.fenrelia.evvorix.mvp.contract.page;

import com.fenrelia.evvorix.base.presenter.PresenterAware;
import com.fenrelia.evvorix.base.view.BaseView;

import java.util.List;

import swl.com.requestframe.cyhd.response.ChannelList;

public final class ChannelContract {

    public interface ChannelView extends PresenterAware<ChannelPresenter>{

        /**
         * Lets the caller read how many channels the view currently holds.
         */
        int getChannelCount();

        void showRefreshing();

        String getTitle();

        void showChannels(List<? extends ChannelList> channels);

        void showEmpty();

        void hideLoading();

    }

    public interface ChannelPresenter extends BaseView {
    }
}
