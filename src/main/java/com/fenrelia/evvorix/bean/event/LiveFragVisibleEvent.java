/*
 * Mutable event carrying one boolean flag: the constructor sets it, getVisible reads it and
 * setVisible can replace it after creation.
 */
package com.fenrelia.evvorix.bean.event;

/**
 * @描述 描述 LiveFragment 是否可见
 */
public final class LiveFragVisibleEvent {
    private boolean visible;

    public LiveFragVisibleEvent(boolean visible) {
        this.visible = visible;
    }

    public final boolean getVisible() {
        return visible;
    }

    public final void setVisible(boolean visible) {
        this.visible = visible;
    }
}
