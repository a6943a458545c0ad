/*
 * Injects a UserPolicyAty; the Builder takes a UserPolicyModule from di2 and chains into build to
 * create the component.
 */
package com.fenrelia.evvorix.di.component;

import com.fenrelia.evvorix.activity.UserPolicyAty;
import com.fenrelia.evvorix.di2.UserPolicyModule;

public interface UserPolicyComponent {
    void inject(UserPolicyAty userPolicyAty);

    // ----------内部Builder对象----------
    // 在Builder对象内部, 有获取当前Component对象的方法
    interface Builder {
        Builder module(UserPolicyModule userPolicyModule);

        UserPolicyComponent build();
    }
}
