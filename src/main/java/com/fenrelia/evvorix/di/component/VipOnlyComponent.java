/*
 * Built from a VipOnlyModule, this component injects a VipOnlyAty and hands out VipRecordComponent
 * builders, through which the VipOnlyFragment's component is created.
 */
package com.fenrelia.evvorix.di.component;

import com.fenrelia.evvorix.activity.VipOnlyAty;
import com.fenrelia.evvorix.di.module.VipOnlyModule;

public interface VipOnlyComponent {
    // 返回值是 VipOnlyAty 内部页面使用到的子Component
    VipRecordComponent.Builder getVipRecordSubcomponent();

    void inject(VipOnlyAty vipOnlyAty);

    // ----------内部接口----------
    interface Builder {
        Builder module(VipOnlyModule vipOnlyModule);
        // 返回值是 与VipOnlyAty相关的Component对象
        VipOnlyComponent build();
    }
}
