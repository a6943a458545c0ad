/*
 * Contract for injecting a UserCenterAty: pass a UserCenterModule from di2 to module, then call
 * build for the component.
 */
package com.fenrelia.evvorix.di.component;

import com.fenrelia.evvorix.di2.UserCenterModule;
import com.fenrelia.evvorix.mine.activity.UserCenterAty;

public interface UserCenterComponent {
    void inject(UserCenterAty userCenterAty);

    // ----------内部Builder对象----------
    // 在Builder对象内部, 有获取当前Component对象的方法
    interface Builder {
        Builder module(UserCenterModule userCenterModule);

        UserCenterComponent build();
    }
}
