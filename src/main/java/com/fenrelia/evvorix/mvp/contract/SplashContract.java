package com.fenrelia.evvorix.mvp.contract;

import com.fenrelia.evvorix.base.mvp.BaseContract;

/**
 * Splash screen: shows the cached splash advert, or hides it.
 */
public final class SplashContract {

    public interface Presenter extends BaseContract.Presenter {
    }

    public interface View2 {
        void setPresenter(Presenter presenter);
        void showAd(String url);
        void hideAd();
    }

    private SplashContract() {
    }
}
