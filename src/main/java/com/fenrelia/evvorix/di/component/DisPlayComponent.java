/*
 * Obtained from MainAppComponent.getDisPlaySubcomponent and built with a DisPlayModule, it injects
 * a DisPlayAty and hands out DataComponent builders for the DisplayItemFragment component beneath
 * it.
 */
package com.fenrelia.evvorix.di.component;

import com.fenrelia.evvorix.activity.DisPlayAty;
import com.fenrelia.evvorix.di.module.DisPlayModule;

public interface DisPlayComponent {
    void inject(DisPlayAty disPlayAty);

    // ----------Component定义的其他接口----------
    /* 返回值是 DisPlayAty 内部页面使用到的子Component */
    DataComponent.Builder getDataSubcomponent();

    // ----------内部Builder对象----------
    // 在Builder对象内部, 有获取当前Component对象的方法
    interface Builder {
        Builder module(DisPlayModule disPlayModule);

        DisPlayComponent build();
    }
}
