// Stand-in for EasyRefreshLayout (com.ajguan.library), not served by Maven Central: what a refresh header shows.
package com.ajguan.library;

public interface IRefreshHeader {
    void reset();

    void pull();

    void refreshing();

    void onPositionChange(float currentPos, float lastPos, float refreshPos, boolean isTouch, State state);

    void complete();
}
