/*
 * Built from a VipModule, this component injects a VipAty and hands out two child builders:
 * VipPayComponent for the VipFragment and TaskComponent for the TvPackageFragment.
 */
package com.fenrelia.evvorix.di.component;

import com.fenrelia.evvorix.di.module.VipModule;
import com.fenrelia.evvorix.mine.activity.VipAty;

public interface VipComponent {
    VipPayComponent.Builder getVipPaySubcomponent();
    TaskComponent.Builder getTaskSubcomponent();

    void inject(VipAty vipAty);

    // ----------内部Builder对象----------
    // 在Builder对象内部, 有获取当前Component对象的方法
    interface Builder {
        Builder module(VipModule vipModule);

        VipComponent build();
    }
}
