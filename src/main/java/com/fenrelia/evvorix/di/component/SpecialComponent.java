/*
 * Injects a SpecialAty; its Builder chains module with a SpecialModule and then build to produce
 * the SpecialComponent.
 */
package com.fenrelia.evvorix.di.component;

import com.fenrelia.evvorix.activity.SpecialAty;
import com.fenrelia.evvorix.di.module.SpecialModule;

public interface SpecialComponent {
    void inject(SpecialAty specialAty);

    // ----------内部Builder对象----------
    // 在Builder对象内部, 有获取当前Component对象的方法
    interface Builder {
        Builder module(SpecialModule specialModule);

        SpecialComponent build();
    }
}
