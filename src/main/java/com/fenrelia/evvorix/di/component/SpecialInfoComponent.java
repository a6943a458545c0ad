/*
 * Lets a SpecialInfoAty be injected; its Builder takes a SpecialInfoModule and returns itself for
 * chaining, and build yields the SpecialInfoComponent.
 */
package com.fenrelia.evvorix.di.component;

import com.fenrelia.evvorix.activity.SpecialInfoAty;
import com.fenrelia.evvorix.di.module.SpecialInfoModule;

public interface SpecialInfoComponent {
    void inject(SpecialInfoAty specialInfoAty);

    // ----------内部Builder对象----------
    // 在Builder对象内部, 有获取当前Component对象的方法
    interface Builder {
        Builder module(SpecialInfoModule specialInfoModule);

        SpecialInfoComponent build();
    }
}
