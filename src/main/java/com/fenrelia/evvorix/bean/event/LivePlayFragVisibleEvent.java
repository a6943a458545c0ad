/*
 * Mutable event carrying one int value, set by the constructor and read or overwritten through
 * getVisible and setVisible.
 */
package com.fenrelia.evvorix.bean.event;

public final class LivePlayFragVisibleEvent {
    private int visible;

    public LivePlayFragVisibleEvent(int visible) {
        this.visible = visible;
    }

    public final int getVisible() {
        return visible;
    }

    public final void setVisible(int visible) {
        this.visible = visible;
    }
}
