/*
 * Built from a RankModule, this component injects a RankAty and hands out RecordsPayComponent
 * builders, through which the RankFragment's component is created.
 */
package com.fenrelia.evvorix.di.component;

import com.fenrelia.evvorix.activity.RankAty;
import com.fenrelia.evvorix.di.module.RankModule;

public interface RankComponent {
    // 返回值是 RankAty 内部页面使用到的子Component
    RecordsPayComponent.Builder getRecordsPaySubcomponent();

    void inject(RankAty rankAty);

    // ----------内部接口----------
    interface Builder {
        Builder module(RankModule rankModule);
        // 返回值是 与 RankAty相关的Component对象
        RankComponent build();
    }
}
