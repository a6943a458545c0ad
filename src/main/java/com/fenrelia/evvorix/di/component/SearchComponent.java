/*
 * Injects a SearchAty; its Builder chains module with a SearchModule and then build to produce the
 * component.
 */
package com.fenrelia.evvorix.di.component;

import com.fenrelia.evvorix.activity.SearchAty;
import com.fenrelia.evvorix.di.module.SearchModule;

public interface SearchComponent {
    void inject(SearchAty searchAty);

    // ----------内部Builder对象----------
    // 在Builder对象内部, 有获取当前Component对象的方法
    interface Builder {
        Builder module(SearchModule searchModule);

        SearchComponent build();
    }
}
