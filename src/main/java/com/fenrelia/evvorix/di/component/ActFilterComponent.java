/*
 * Contract for injecting an ActFilterAty, built by chaining module with an ActFilterAtyModule from
 * the di2 package and then calling build.
 */
package com.fenrelia.evvorix.di.component;

import com.fenrelia.evvorix.activity.ActFilterAty;
import com.fenrelia.evvorix.di2.ActFilterAtyModule;

public interface ActFilterComponent {
    void inject(ActFilterAty actFilterAty);

    // ----------内部Builder对象----------
    // 在Builder对象内部, 有获取当前Component对象的方法
    interface Builder {
        Builder module(ActFilterAtyModule actFilterAtyModule);

        ActFilterComponent build();
    }
}
