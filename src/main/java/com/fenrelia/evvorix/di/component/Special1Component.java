/*
 * Contract for injecting a Special1Aty, built by chaining module with a Special1AtyModule from di2
 * and then calling build.
 */
package com.fenrelia.evvorix.di.component;

import com.fenrelia.evvorix.activity.Special1Aty;
import com.fenrelia.evvorix.di2.Special1AtyModule;

public interface Special1Component {
    void inject(Special1Aty special1Aty);

    // ----------内部Builder对象----------
    // 在Builder对象内部, 有获取当前Component对象的方法
    interface Builder {
        Builder module(Special1AtyModule special1AtyModule);

        Special1Component build();
    }
}
