package com.fenrelia.evvorix.base.platform.statusbar;

import android.os.Build;

/**
 * What the running platform allows for the status bar.
 */
public final class PlatformSupport {
    public static final PlatformSupport INSTANCE = new PlatformSupport();

    /** The status bar can be made translucent (KitKat and later). */
    public boolean isPlayable() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
    }

    /** Only translucency is available, so a colour needs a view behind it (KitKat only). */
    public boolean isSupported() {
        return isPlayable() && Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP;
    }

    private PlatformSupport() {
    }
}
