/*
 * Forwards the isPlayable and isSupported checks unchanged to the shared PlatformSupport.INSTANCE
 * object and returns its answers.
 */
package com.fenrelia.evvorix.base.compat;

import com.fenrelia.evvorix.base.platform.statusbar.PlatformSupport;

public final class PlatformCompat {
    public boolean isPlayable() {
        return PlatformSupport.INSTANCE.isPlayable();
    }
    public boolean isSupported(){
        return PlatformSupport.INSTANCE.isSupported();
    }
}
