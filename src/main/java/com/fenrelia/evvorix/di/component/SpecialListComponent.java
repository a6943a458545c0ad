/*
 * Contract for injecting a SpecialListAty, built by chaining module with a SpecialListModule from
 * di2 and then calling build.
 */
package com.fenrelia.evvorix.di.component;

import com.fenrelia.evvorix.activity.SpecialListAty;
import com.fenrelia.evvorix.di2.SpecialListModule;

public interface SpecialListComponent {
    void inject(SpecialListAty specialListAty);

    // ----------内部Builder对象----------
    // 在Builder对象内部, 有获取当前Component对象的方法
    interface Builder {
        Builder module(SpecialListModule specialListModule);

        SpecialListComponent build();
    }
}
