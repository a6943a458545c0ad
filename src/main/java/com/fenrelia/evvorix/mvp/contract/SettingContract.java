/*
 * Declares the settings presenter and a view with a no-op setPresenter default and calls for cache
 * size, channel, language, version and badges. Setters and show calls come in pairs for cache
 * size, language and version, each taking a String.
 */
package com.fenrelia.evvorix.mvp.contract;

import com.fenrelia.evvorix.base.mvp.BaseContract;

/**
 * The settings page.
 */
public final class SettingContract {

    public interface SettingPresenterContract extends BaseContract.Presenter {
    }

    public interface SettingView {
        /** The view needs nothing from its presenter by default. */
        default void setPresenter(Object presenter) {
        }
        void setCacheSize(String size);
        void setChannel(String channel);
        void setLanguage(String language);
        void setVersion(String version);
        void setVersionName(String versionName);
        void showDebugEntry();
        void showVerifiedBadge();
        void bindClickListeners();
        void showEditPwdLayout();
        void showVersion(String version);
        void showNewVersionBadge();
        void showCacheSize(String size);
        void showLanguage(String language);
        /**
         * showNetworkState and showLoadState are the only calls here taking a boolean rather than
         * a String or nothing.
         */
        void showNetworkState(boolean enabled);
        void showLoadState(boolean enabled);
    }

    private SettingContract() {
    }
}
