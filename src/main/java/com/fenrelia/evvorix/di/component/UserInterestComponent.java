/*
 * Contract for injecting a UserInterestAty, built by chaining module with a UserInterestModule
 * from di2 and then calling build.
 */
package com.fenrelia.evvorix.di.component;

import com.fenrelia.evvorix.activity.UserInterestAty;
import com.fenrelia.evvorix.di2.UserInterestModule;

public interface UserInterestComponent {
    void inject(UserInterestAty userInterestAty);

    // ----------内部Builder对象----------
    // 在Builder对象内部, 有获取当前Component对象的方法
    interface Builder {
        Builder module(UserInterestModule userInterestModule);

        UserInterestComponent build();
    }
}
