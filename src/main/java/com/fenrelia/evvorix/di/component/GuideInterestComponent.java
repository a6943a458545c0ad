/*
 * Lets a GuideInterestAty be injected; its Builder takes a GuideInterestModule and returns itself
 * for chaining, and build yields the GuideInterestComponent.
 */
package com.fenrelia.evvorix.di.component;

import com.fenrelia.evvorix.activity.GuideInterestAty;
import com.fenrelia.evvorix.di.module.GuideInterestModule;

public interface GuideInterestComponent {
    void inject(GuideInterestAty guideInterestAty);

    // ----------内部Builder对象----------
    // 在Builder对象内部, 有获取当前Component对象的方法
    interface Builder {
        Builder module(GuideInterestModule guideInterestModule);

        GuideInterestComponent build();
    }
}
