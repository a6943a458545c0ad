/*
 * Injects a PayStatusAty; the Builder chains module with a PayStatusModule and then build to
 * create the PayStatusComponent.
 */
package com.fenrelia.evvorix.di.component;

import com.fenrelia.evvorix.activity.PayStatusAty;
import com.fenrelia.evvorix.di.module.PayStatusModule;

public interface PayStatusComponent {
    void inject(PayStatusAty payStatusAty);

    // ----------内部Builder对象----------
    // 在Builder对象内部, 有获取当前Component对象的方法
    interface Builder {
        Builder module(PayStatusModule payStatusModule);

        PayStatusComponent build();
    }
}
