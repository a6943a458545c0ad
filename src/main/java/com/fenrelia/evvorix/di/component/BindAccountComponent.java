/*
 * Injects a BindAccountAty; the Builder takes a BindAccountModule and returns itself so the call
 * can be chained, and build yields this component.
 */
package com.fenrelia.evvorix.di.component;

import com.fenrelia.evvorix.di.module.BindAccountModule;
import com.fenrelia.evvorix.mine.activity.BindAccountAty;

public interface BindAccountComponent {
    void inject(BindAccountAty bindAccountAty);

    // ----------内部Builder对象----------
    // 在Builder对象内部, 有获取当前Component对象的方法
    interface Builder {
        Builder module(BindAccountModule viewModule);

        BindAccountComponent build();
    }
}
