/*
 * Injects a StartAdPagerAty; its Builder takes a StartAdPagerModule from di2 and chains into
 * build.
 */
package com.fenrelia.evvorix.di.component;

import com.fenrelia.evvorix.activity.StartAdPagerAty;
import com.fenrelia.evvorix.di2.StartAdPagerModule;

public interface StartAdPagerComponent {
    void inject(StartAdPagerAty startAdPagerAty);

    // ----------内部Builder----------
    interface Builder {
        Builder module(StartAdPagerModule module);

        StartAdPagerComponent build();
    }
}
