package com.fenrelia.evvorix.fragment;

import com.fenrelia.evvorix.R;
import com.fenrelia.evvorix.utils.NavigationUtils;

/**
 * Titles of the live tab's channel pages. Only the page under the live title loads the channel
 * list (LiveChannelPresenter.start).
 */
public final class ChannelTitle {
    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {
        }

        public String getLiveTitle() {
            return NavigationUtils.getStringById(R.string.live_channel);
        }
    }
}
