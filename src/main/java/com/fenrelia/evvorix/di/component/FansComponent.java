/*
 * Injects a FansAty; its Builder chains module with a FansModule and then build to produce the
 * component.
 */
package com.fenrelia.evvorix.di.component;

import com.fenrelia.evvorix.activity.FansAty;
import com.fenrelia.evvorix.di.module.FansModule;

public interface FansComponent {
    void inject(FansAty fansAty);

    // ----------内部Builder对象----------
    // 在Builder对象内部, 有获取当前Component对象的方法
    interface Builder {
        Builder module(FansModule fansModule);

        FansComponent build();
    }
}
