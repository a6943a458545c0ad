/*
 * Lets a SelectNationAty be injected; its Builder takes a SelectNationModule and returns itself
 * for chaining, and build yields the component.
 */
package com.fenrelia.evvorix.di.component;

import com.fenrelia.evvorix.activity.SelectNationAty;
import com.fenrelia.evvorix.di.module.SelectNationModule;

public interface SelectNationComponent {
    void inject(SelectNationAty selectNationAty);

    // ----------内部Builder对象----------
    // 在Builder对象内部, 有获取当前Component对象的方法
    interface Builder {
        Builder module(SelectNationModule selectNationModule);

        SelectNationComponent build();
    }
}
