/*
 * Re-exports the live package's LiveChannelView under this contract, adding no members.
 */
package com.fenrelia.evvorix.mvp.contract;


/**
 * Live channels.
 */
public final class LiveChannelContract {

    public interface LiveChannelView extends com.fenrelia.evvorix.mvp.contract.live.LiveChannelView {
    }

    private LiveChannelContract() {
    }
}
