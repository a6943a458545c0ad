/*
 * Built from a ColumnListModule, this component injects a ColumnListAty and hands out
 * CouponDataComponent builders, so the CouponDataFragment's component is created through it.
 */
package com.fenrelia.evvorix.di.component;

import com.fenrelia.evvorix.activity.ColumnListAty;
import com.fenrelia.evvorix.di.module.ColumnListModule;

public interface ColumnListComponent {
    void inject(ColumnListAty columnListAty);

    // ----------Component定义的其他接口----------
    /* 返回值是 ColumnListAty 内部页面使用到的子Component */
    CouponDataComponent.Builder getCouponDataSubcomponent();

    // ----------内部Builder对象----------
    // 在Builder对象内部, 有获取当前Component对象的方法
    interface Builder {
        Builder module(ColumnListModule module);

        ColumnListComponent build();
    }
}
