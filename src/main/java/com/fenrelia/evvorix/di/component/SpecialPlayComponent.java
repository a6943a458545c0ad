/*
 * Contract for injecting a SpecialPlayAty, built by chaining module with a SpecialPlayModule from
 * di2 and then calling build.
 */
package com.fenrelia.evvorix.di.component;

import com.fenrelia.evvorix.activity.SpecialPlayAty;
import com.fenrelia.evvorix.di2.SpecialPlayModule;

public interface SpecialPlayComponent {
    void inject(SpecialPlayAty specialPlayAty);

    // ----------内部Builder对象----------
    // 在Builder对象内部, 有获取当前Component对象的方法
    interface Builder {
        Builder module(SpecialPlayModule specialPlayModule);

        SpecialPlayComponent build();
    }
}
