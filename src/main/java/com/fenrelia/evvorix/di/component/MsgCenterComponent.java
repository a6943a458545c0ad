/*
 * Injects a MsgCenterAty and, through getUserSubcomponent, supplies UserComponent builders for the
 * UserInfoFragment component; its own Builder takes a MsgCenterModule.
 */
package com.fenrelia.evvorix.di.component;

import com.fenrelia.evvorix.activity.MsgCenterAty;
import com.fenrelia.evvorix.di.module.MsgCenterModule;

public interface MsgCenterComponent {
    void inject(MsgCenterAty personalCenterAty);

    UserComponent.Builder getUserSubcomponent();

    // ----------内部Builder对象----------
    // 在Builder对象内部, 有获取当前Component对象的方法
    interface Builder {
        Builder module(MsgCenterModule msgCenterModule);

        MsgCenterComponent build();
    }
}
