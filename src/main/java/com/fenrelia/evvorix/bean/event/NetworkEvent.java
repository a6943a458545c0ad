/*
 * Event wrapping one NetState value from its nested enum (NO_NET, WIFI or MOBILE); the constructor
 * sets it, and getMState and setMState read and replace it.
 */
package com.fenrelia.evvorix.bean.event;

public final class NetworkEvent {
    public enum NetState {
        NO_NET,
        WIFI,
        MOBILE
    }

    private NetState mState;

    public NetworkEvent(NetState state) {
        this.mState = state;
    }

    public final NetState getMState() {
        return mState;
    }

    public final void setMState(NetState netState) {
        this.mState = netState;
    }
}
