// Stand-in for EasyRefreshLayout (com.ajguan.library), not served by Maven Central: the refresh states.
package com.ajguan.library;

public enum State {
    RESET, PULL, REFRESHING, COMPLETE
}
