/*
 * Built from a MalaysiaModule after MainAppComponent.getMalaysiaSubcomponent, it injects a
 * MalaysiaAty, and its own getMalaysiaSubcomponent returns a ProfileComponent builder for the
 * MalaysiaFragment component.
 */
package com.fenrelia.evvorix.di.component;

import com.fenrelia.evvorix.activity.MalaysiaAty;
import com.fenrelia.evvorix.di.module.MalaysiaModule;

public interface MalaysiaComponent {
    /* 返回值是 MalaysiaAty 内部页面使用到的子Component */
    ProfileComponent.Builder getMalaysiaSubcomponent();

    void inject(MalaysiaAty malaysiaAty);

    // ----------内部接口----------
    interface Builder {
        // 返回值是 与 MalaysiaAty相关的Component对象
        MalaysiaComponent build();

        Builder module(MalaysiaModule malaysiaModule);
    }
}
