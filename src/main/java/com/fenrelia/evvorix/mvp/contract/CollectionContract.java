/*
 * Declares the collection page's presenter and a view extending FavoriteEditView, with show and
 * hide calls for the video, topic and discovery tabs.
 */
package com.fenrelia.evvorix.mvp.contract;

import com.fenrelia.evvorix.base.mvp.BaseContract;
import com.fenrelia.evvorix.mvp.contract.favorite.FavoriteEditView;

/**
 * The collection with its video, topic and discovery tabs.
 */
public final class CollectionContract {

    public interface Presenter extends BaseContract.Presenter {
    }

    public interface View extends FavoriteEditView {
        void setPresenter(Presenter presenter);
        void onTabChanged(int page);
        void resetSettingText();
        void showVideo();
        void hideVideo();
        void showTopic();
        void hideTopic();
        void showDiscovery();
        void hideDiscovery();
        /**
         * hasContent and getCurrentPage both work by page index, the same int that onTabChanged
         * receives.
         */
        boolean hasContent(int page);
        int getCurrentPage();
    }

    private CollectionContract() {
    }
}
