/*
 * Contract for injecting a MsgDescInfoAty; the Builder takes a MsgDescInfoModule and returns
 * itself for chaining, and build produces the component.
 */
package com.fenrelia.evvorix.di.component;

import com.fenrelia.evvorix.activity.MsgDescInfoAty;
import com.fenrelia.evvorix.di.module.MsgDescInfoModule;

public interface MsgDescInfoComponent {
    void inject(MsgDescInfoAty msgDescInfoAty);

    // ----------内部Builder对象----------
    // 在Builder对象内部, 有获取当前Component对象的方法
    interface Builder {
        Builder module(MsgDescInfoModule msgDescInfoModule);

        MsgDescInfoComponent build();
    }
}
