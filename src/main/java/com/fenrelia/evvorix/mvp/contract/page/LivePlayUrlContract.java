/*
 * Defines the view and presenter interfaces for fetching a live play URL. The presenter is asked
 * with four string inputs, and the view receives either the result with an asset id, or an error
 * text with its Throwable.
 */
package com.fenrelia.evvorix.mvp.contract.page;

import com.fenrelia.evvorix.base.presenter.PresenterAware;
import com.fenrelia.evvorix.base.view.BaseView;

import swl.com.requestframe.cyhd.response.GetLivePlayUrlV2Result;

public final class LivePlayUrlContract {

    public interface LivePlayUrlView extends PresenterAware<LivePlayUrlPresenter>{

        void showError(String response, Throwable e);

        void hideLoading();

        /**
         * The asset id travels with the result so the view knows which asset the URL belongs to.
         */
        void showPlayUrl(GetLivePlayUrlV2Result result, String mAssetId);

    }

    public interface LivePlayUrlPresenter extends BaseView{
        /**
         * Takes the server, play code, URL type and portal host as separate strings; their formats
         * are set by the implementation.
         */
        void requestPlayUrl(String slbUrl, String playCode, String urlType, String portalHostUrl);
    }
}
