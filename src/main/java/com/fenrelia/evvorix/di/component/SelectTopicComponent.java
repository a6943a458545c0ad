/*
 * Contract for injecting a SelectTopicAty, built by chaining module with a SelectTopicModule from
 * the di2 package and then calling build.
 */
package com.fenrelia.evvorix.di.component;

import com.fenrelia.evvorix.activity.SelectTopicAty;
import com.fenrelia.evvorix.di2.SelectTopicModule;

public interface SelectTopicComponent {
    void inject(SelectTopicAty selectTopicAty);

    // ----------内部Builder对象----------
    // 在Builder对象内部, 有获取当前Component对象的方法
    interface Builder {
        Builder module(SelectTopicModule selectTopicModule);

        SelectTopicComponent build();
    }
}
