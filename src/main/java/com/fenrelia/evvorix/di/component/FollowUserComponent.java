/*
 * Contract for injecting a FollowUserAty: pass a FollowUserModule to the Builder's module method,
 * then call build to obtain the component.
 */
package com.fenrelia.evvorix.di.component;

import com.fenrelia.evvorix.activity.FollowUserAty;
import com.fenrelia.evvorix.di.module.FollowUserModule;

public interface FollowUserComponent {
    void inject(FollowUserAty followUserAty);

    // ----------内部Builder对象----------
    // 在Builder对象内部, 有获取当前Component对象的方法
    interface Builder {
        Builder module(FollowUserModule followUserModule);

        FollowUserComponent build();
    }
}
