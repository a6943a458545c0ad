/*
 * Contract for injecting a PlayOfflineAty: hand a PlayOfflineModule to the Builder's chainable
 * module method, then call build to get the component.
 */
package com.fenrelia.evvorix.di.component;

import com.fenrelia.evvorix.activity.PlayOfflineAty;
import com.fenrelia.evvorix.di.module.PlayOfflineModule;

public interface PlayOfflineComponent {
    void inject(PlayOfflineAty playOfflineAty);

    // ----------内部Builder对象----------
    // 在Builder对象内部, 有获取当前Component对象的方法
    interface Builder {
        Builder module(PlayOfflineModule playOfflineModule);

        PlayOfflineComponent build();
    }
}
